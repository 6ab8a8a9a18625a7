package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;

import app.utils.AnimationHelper;

public class DortaVelHelperRunnable implements Runnable {
    public final DortaVel translation;

    public DortaVelHelperRunnable(DortaVel translation) {
        this.translation = translation;
    }

    @Override
    public void run() {
        // Animates copyIcon of the DortaVel captured at construction. The runnable holds
        // that activity until it runs.
        AnimationHelper.startZoomAnimation(this.translation, this.translation.copyIcon);
    }
}
