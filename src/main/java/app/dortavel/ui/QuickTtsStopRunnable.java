package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;

public final class QuickTtsStopRunnable implements Runnable {
    public final QuickTtsProgressListener owner;

    public QuickTtsStopRunnable(QuickTtsProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        QuickTtsProgressListener listener = this.owner;
        DortaVel translation = listener.owner.translation;
        // This ends in the same state as QuickTtsFinishRunnable: isTargetSpeaking is false and the
        // speaker icon shows, so the speak button starts speech again.
        translation.isTargetSpeaking = false;
        translation.speakTranslationIcon.setImageResource(R.drawable.ic_speaker_black);
    }
}
