package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.R;

public final class QuickTranslationSpeakDoneRunnable implements Runnable {
    public final QuickTranslationProgressListener owner;

    public QuickTranslationSpeakDoneRunnable(QuickTranslationProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        QuickTranslationProgressListener listener = this.owner;
        // The flag must end false, or the next click on QuickTranslationSpeakClickListener only stops target
        // speech.
        listener.owner.activity.speakTranslationIcon.setImageResource(R.drawable.ic_speaker_black);
        listener.owner.activity.isTargetSpeaking = false;
    }
}
