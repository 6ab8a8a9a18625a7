package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel.SourceSpeechListener;

public final class QuickWordSpeakStopRunnable implements Runnable {
    public final SourceSpeechListener owner;

    public QuickWordSpeakStopRunnable(SourceSpeechListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DortaVel activity = this.owner.activity;
        // This ends in the same state as QuickWordSpeakDoneRunnable: the flag is cleared and the
        // speaker icon restored, so the next click speaks again.
        activity.isSourceSpeaking = false;
        activity.speakWordIcon.setImageResource(R.drawable.ic_speaker_black);
    }
}
