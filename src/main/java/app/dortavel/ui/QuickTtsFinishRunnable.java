package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.R;

public final class QuickTtsFinishRunnable implements Runnable {
    public final QuickTtsProgressListener owner;

    public QuickTtsFinishRunnable(QuickTtsProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        QuickTtsProgressListener listener = this.owner;
        // The flag must end false, or the next click on QuickSpeakClickListener only stops target
        // speech.
        listener.owner.translation.speakTranslationIcon.setImageResource(R.drawable.ic_speaker_black);
        listener.owner.translation.isTargetSpeaking = false;
    }
}
