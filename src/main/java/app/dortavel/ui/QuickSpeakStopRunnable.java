package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel.SourceSpeechListener;

public final class QuickSpeakStopRunnable implements Runnable {
    public final SourceSpeechListener owner;

    public QuickSpeakStopRunnable(SourceSpeechListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DortaVel translation = this.owner.translation;
        // This ends in the same state as QuickSpeakIdleRunnable: the flag is cleared and the
        // speaker icon restored, so the next click speaks again.
        translation.isSourceSpeaking = false;
        translation.speakWordIcon.setImageResource(R.drawable.ic_speaker_black);
    }
}
