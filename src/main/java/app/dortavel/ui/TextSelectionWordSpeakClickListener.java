/*
 * Toggles spoken playback of the selected text through the activity's wordTts engine. A click
 * while word speech plays only stops it. A click while translation speech plays stops
 * translationTts first and then speaks the selected text, and any other click just speaks it. This
 * listener only ever sets isWordSpeaking to false; TextSelectionWordSpeakStartRunnable sets it to
 * true.
 */
package app.dortavel.ui;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.TextSelectionActivity;

import java.util.HashMap;

public final class TextSelectionWordSpeakClickListener implements View.OnClickListener {
    public final TextSelectionActivity activity;

    public TextSelectionWordSpeakClickListener(TextSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        if (activity.isWordSpeaking) {
            activity.wordTts.stop();
            activity.isWordSpeaking = false;
            return;
        } else if (activity.isTranslationSpeaking) {
            activity.translationTts.stop();
            activity.isTranslationSpeaking = false;
            String text = activity.selectedText;
            HashMap params = new HashMap();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "UniqueID");
            // QUEUE_FLUSH drops pending speech. Every call reuses the utterance id "UniqueID".
            activity.wordTts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
        } else {
            // This makes the same speak request as the translation branch, with no engine to stop
            // first.
            String text = activity.selectedText;
            HashMap params = new HashMap();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "UniqueID");
            activity.wordTts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
        }

    }
}
