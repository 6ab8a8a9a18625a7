/*
 * Handles a click on DortaVel's source speaker. Playing source speech is stopped. Otherwise any
 * playing target speech is silenced and clipboardText is spoken with sourceSpeech.
 */
package app.dortavel.ui;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;

import java.util.HashMap;

public final class QuickWordSpeakClickListener implements View.OnClickListener {
    public final DortaVel activity;

    public QuickWordSpeakClickListener(DortaVel activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // If source speech is playing, the click only stops it.
        if (activity.isSourceSpeaking) {
            activity.sourceSpeech.stop();
            activity.isSourceSpeaking = false;
            // The return ensures a stopping click never restarts speech.
            return;
        } else if (activity.isTargetSpeaking) {
            // Target speech is stopped, and its flag cleared right away, before sourceSpeech
            // starts, so the two engines do not play together.
            activity.targetSpeech.stop();
            activity.isTargetSpeaking = false;
            String text = activity.clipboardText;
            // This raw HashMap feeds the older speak(String, int, HashMap) overload.
            HashMap params = new HashMap();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "UniqueID");
            // QUEUE_FLUSH drops anything pending. Every call reuses the utterance id
            // "UniqueID".
            activity.sourceSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params);
        } else {
            String text = activity.clipboardText;
            HashMap params = new HashMap();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "UniqueID");
            // isSourceSpeaking is not set here; QuickWordSpeakStartRunnable sets it once the
            // engine reports the start.
            activity.sourceSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params);
        }

    }
}
