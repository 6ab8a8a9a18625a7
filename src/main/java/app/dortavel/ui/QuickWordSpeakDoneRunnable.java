package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel.SourceSpeechListener;

public final class QuickWordSpeakDoneRunnable implements Runnable {
    public final SourceSpeechListener owner;

    public QuickWordSpeakDoneRunnable(SourceSpeechListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DortaVel activity = this.owner.activity;
        // This is identical to QuickWordSpeakStopRunnable. Keep both in step so that every way speech
        // ends resets the flag and the icon.
        activity.isSourceSpeaking = false;
        activity.speakWordIcon.setImageResource(R.drawable.ic_speaker_black);
    }
}
