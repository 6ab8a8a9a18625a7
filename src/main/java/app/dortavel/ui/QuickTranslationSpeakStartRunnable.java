/*
 * Runs on the UI thread when the translation utterance starts. It shows the stop icon and marks
 * target speech as playing, so QuickTranslationSpeakClickListener's next click stops it rather
 * than speaking again.
 */
package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.R;

public final class QuickTranslationSpeakStartRunnable implements Runnable {
    public final QuickTranslationProgressListener owner;

    public QuickTranslationSpeakStartRunnable(QuickTranslationProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        QuickTranslationProgressListener listener = this.owner;
        listener.owner.activity.speakTranslationIcon.setImageResource(R.drawable.ic_stop_black);
        // Here the translation speaker icon changes before the flag.
        // QuickTranslationSpeakDoneRunnable and QuickTranslationSpeakStopRunnable reverse both.
        listener.owner.activity.isTargetSpeaking = true;
    }
}
