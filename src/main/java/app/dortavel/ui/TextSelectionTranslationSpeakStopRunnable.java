package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.TextSelectionActivity;

public final class TextSelectionTranslationSpeakStopRunnable implements Runnable {
    public final TextSelectionTranslationProgressListener owner;

    public TextSelectionTranslationSpeakStopRunnable(TextSelectionTranslationProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TextSelectionTranslationProgressListener listener = owner;
        TextSelectionActivity activity = listener.owner.activity;
        // This ends in the same state as TextSelectionTranslationSpeakDoneRunnable, so an interrupted
        // utterance resets the button like a finished one.
        activity.isTranslationSpeaking = false;
        activity.translationSpeakerButton.setImageResource(R.drawable.ic_speaker_black);
    }
}
