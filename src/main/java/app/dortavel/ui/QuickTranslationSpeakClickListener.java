package app.dortavel.ui;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;

public final class QuickTranslationSpeakClickListener implements View.OnClickListener {
    public final DortaVel activity;

    public QuickTranslationSpeakClickListener(DortaVel activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // If source is playing, stop it and speak the translation instead. If target is playing,
        // the click only stops it. This is the reverse of QuickWordSpeakClickListener.
        if (activity.isSourceSpeaking) {
            activity.sourceSpeech.stop();
            activity.isSourceSpeaking = false;
            activity.speakTranslation();
        } else if (activity.isTargetSpeaking) {
            activity.targetSpeech.stop();
            activity.isTargetSpeaking = false;
        } else {
            activity.speakTranslation();
        }

    }
}
