package app.dortavel.ui;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.TextSelectionActivity;

public final class TextSelectionTranslationSpeakClickListener implements View.OnClickListener {
    public final TextSelectionActivity activity;

    public TextSelectionTranslationSpeakClickListener(TextSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        TextSelectionActivity activity = this.activity;
        // If word speech is playing, stop it and speak the translation. If translation speech is
        // playing, only stop it. This reverses TextSelectionWordSpeakClickListener.
        if (activity.isWordSpeaking) {
            activity.wordTts.stop();
            activity.isWordSpeaking = false;
            activity.speakTranslatedText();
        } else if (activity.isTranslationSpeaking) {
            activity.translationTts.stop();
            activity.isTranslationSpeaking = false;
        } else {
            activity.speakTranslatedText();
        }

    }
}
