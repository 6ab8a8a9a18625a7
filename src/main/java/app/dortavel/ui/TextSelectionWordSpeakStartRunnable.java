/*
 * Records that word speech has begun by setting isWordSpeaking and showing the stop icon on the
 * word speaker button. The next word speaker click then stops playback.
 */
package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.TextSelectionActivity.WordSpeechListener;

public final class TextSelectionWordSpeakStartRunnable implements Runnable {
    public final WordSpeechListener owner;

    public TextSelectionWordSpeakStartRunnable(WordSpeechListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.isWordSpeaking = true;
        owner.activity.wordSpeakerButton.setImageResource(R.drawable.ic_stop_black);
    }
}
