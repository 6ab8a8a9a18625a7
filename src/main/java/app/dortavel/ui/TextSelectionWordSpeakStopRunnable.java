package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.TextSelectionActivity.WordSpeechListener;

public final class TextSelectionWordSpeakStopRunnable implements Runnable {
    public final WordSpeechListener owner;

    public TextSelectionWordSpeakStopRunnable(WordSpeechListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // This ends in the same state as TextSelectionWordSpeakDoneRunnable, so stopping and
        // finishing both let the next click speak again.
        owner.activity.isWordSpeaking = false;
        owner.activity.wordSpeakerButton.setImageResource(R.drawable.ic_speaker_black);
    }
}
