package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel.SourceSpeechListener;

public final class QuickSpeakIdleRunnable implements Runnable {
    public final SourceSpeechListener owner;

    public QuickSpeakIdleRunnable(SourceSpeechListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DortaVel translation = this.owner.translation;
        // This is identical to QuickSpeakStopRunnable. Keep both in step so that every way speech
        // ends resets the flag and the icon.
        translation.isSourceSpeaking = false;
        translation.speakWordIcon.setImageResource(R.drawable.ic_speaker_black);
    }
}
