package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.R;

public final class TextSelectionTranslationSpeakStartRunnable implements Runnable {
    public final TextSelectionTranslationProgressListener owner;

    public TextSelectionTranslationSpeakStartRunnable(TextSelectionTranslationProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.activity.translationSpeakerButton.setImageResource(R.drawable.ic_stop_black);
        // The flag set here makes the next translation speak click stop translationTts instead of
        // speaking.
        owner.owner.activity.isTranslationSpeaking = true;
    }
}
