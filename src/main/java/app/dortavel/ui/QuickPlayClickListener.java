package app.dortavel.ui;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;

import java.util.HashMap;

public final class QuickPlayClickListener implements View.OnClickListener {
    public final DortaVel translation;

    public QuickPlayClickListener(DortaVel translation) {
        this.translation = translation;
    }

    @Override
    public final void onClick(View it) {
        DortaVel translation = this.translation;
        // If source speech is playing, the click only stops it.
        if (translation.isSourceSpeaking) {
            translation.sourceSpeech.stop();
            translation.isSourceSpeaking = false;
            return;
        } else if (translation.isTargetSpeaking) {
            translation.targetSpeech.stop();
            translation.isTargetSpeaking = false;
            String text = translation.clipboardText;
            HashMap params = new HashMap();
            params.put("utteranceId", "UniqueID");
            // Queue mode 0 flushes anything pending. Every call reuses the utterance id
            // "UniqueID".
            translation.sourceSpeech.speak(text, 0, params);
        } else {
            String text = translation.clipboardText;
            HashMap params = new HashMap();
            params.put("utteranceId", "UniqueID");
            translation.sourceSpeech.speak(text, 0, params);
        }

    }
}
