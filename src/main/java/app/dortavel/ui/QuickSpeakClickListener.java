package app.dortavel.ui;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;

public final class QuickSpeakClickListener implements View.OnClickListener {
    public final DortaVel translation;

    public QuickSpeakClickListener(DortaVel translation) {
        this.translation = translation;
    }

    @Override
    public final void onClick(View it) {
        DortaVel translation = this.translation;
        // If source is playing, stop it and speak the translation instead. If target is playing,
        // the click only stops it. This is the reverse of QuickPlayClickListener.
        if (translation.isSourceSpeaking) {
            translation.sourceSpeech.stop();
            translation.isSourceSpeaking = false;
            translation.speakTranslation();
        } else if (translation.isTargetSpeaking) {
            translation.targetSpeech.stop();
            translation.isTargetSpeaking = false;
        } else {
            translation.speakTranslation();
        }

    }
}
