package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;

public final class QuickTranslationSpeakStopRunnable implements Runnable {
    public final QuickTranslationProgressListener owner;

    public QuickTranslationSpeakStopRunnable(QuickTranslationProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        QuickTranslationProgressListener listener = this.owner;
        DortaVel activity = listener.owner.activity;
        // This ends in the same state as QuickTranslationSpeakDoneRunnable: isTargetSpeaking is false and the
        // speaker icon shows, so the speak button starts speech again.
        activity.isTargetSpeaking = false;
        activity.speakTranslationIcon.setImageResource(R.drawable.ic_speaker_black);
    }
}
