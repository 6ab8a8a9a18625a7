package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.R;

public final class QuickTtsStartRunnable implements Runnable {
    public final QuickTtsProgressListener owner;

    public QuickTtsStartRunnable(QuickTtsProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        QuickTtsProgressListener listener = this.owner;
        listener.owner.translation.speakTranslationIcon.setImageResource(R.drawable.ic_stop_black);
        // Here the translation speaker icon changes before the flag. QuickTtsFinishRunnable and
        // QuickTtsStopRunnable reverse both.
        listener.owner.translation.isTargetSpeaking = true;
    }
}
