package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;

import app.utils.AnimationHelper;

public class QuickMoreIconZoomRunnable implements Runnable {
    public final DortaVel activity;

    public QuickMoreIconZoomRunnable(DortaVel activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Animates copyIcon of the DortaVel captured at construction. The runnable holds
        // that activity until it runs.
        AnimationHelper.startZoomAnimation(this.activity, this.activity.copyIcon);
    }
}
