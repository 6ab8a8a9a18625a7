package app.dortavel.ui;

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
        TextSelectionActivity activity = this.activity;
        // If word speech is playing, the click only stops it.
        if (activity.isWordSpeaking) {
            activity.wordTts.stop();
            activity.isWordSpeaking = false;
            return;
        } else if (activity.isTranslationSpeaking) {
            // Translation speech is stopped before wordTts starts, so this click never leaves both
            // engines playing.
            activity.translationTts.stop();
            activity.isTranslationSpeaking = false;
            String text = activity.selectedText;
            HashMap params = new HashMap();
            params.put("utteranceId", "UniqueID");
            // Queue mode 0 flushes pending speech. Every call reuses the utterance id "UniqueID".
            activity.wordTts.speak(text, 0, params);
        } else {
            String text = activity.selectedText;
            HashMap params = new HashMap();
            params.put("utteranceId", "UniqueID");
            activity.wordTts.speak(text, 0, params);
        }

    }
}
