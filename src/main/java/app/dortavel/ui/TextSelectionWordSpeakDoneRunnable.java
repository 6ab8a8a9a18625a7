/*
 * Resets the word speech state after playback ends. isWordSpeaking becomes false and the word
 * speaker button shows the speaker icon again, so the next click speaks instead of stopping.
 */
package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.TextSelectionActivity.WordSpeechListener;

public final class TextSelectionWordSpeakDoneRunnable implements Runnable {
    public final WordSpeechListener owner;

    public TextSelectionWordSpeakDoneRunnable(WordSpeechListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.isWordSpeaking = false;
        owner.activity.wordSpeakerButton.setImageResource(R.drawable.ic_speaker_black);
    }
}
