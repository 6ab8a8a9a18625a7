/*
 * Marks the owner's DortaVel as speaking source text and swaps the word speaker icon to the stop
 * image. QuickWordSpeakDoneRunnable and QuickWordSpeakStopRunnable undo both changes when speech
 * ends.
 */
package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel.SourceSpeechListener;

public final class QuickWordSpeakStartRunnable implements Runnable {
    public final SourceSpeechListener owner;

    public QuickWordSpeakStartRunnable(SourceSpeechListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DortaVel activity = this.owner.activity;
        activity.isSourceSpeaking = true;
        activity.speakWordIcon.setImageResource(R.drawable.ic_stop_black);
    }
}
