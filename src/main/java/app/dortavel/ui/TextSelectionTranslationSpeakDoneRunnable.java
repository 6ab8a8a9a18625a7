package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.R;

public final class TextSelectionTranslationSpeakDoneRunnable implements Runnable {
    public final TextSelectionTranslationProgressListener owner;

    public TextSelectionTranslationSpeakDoneRunnable(TextSelectionTranslationProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.activity.translationSpeakerButton.setImageResource(R.drawable.ic_speaker_black);
        // The flag is cleared after the icon changes, so the next translation speak click
        // speaks instead of
        // only stopping.
        owner.owner.activity.isTranslationSpeaking = false;
    }
}
