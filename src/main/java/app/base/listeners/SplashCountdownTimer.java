/*
 * A pausable countdown bound to the splash screen, built from a total duration and a tick interval
 * that are passed to the base timer.
 */
package app.base.listeners;

import app.utils.PausableCountDownTimer;

import com.alvolor.all.language.speech.text.translator.activities.SplashActivity;

public final class SplashCountdownTimer extends PausableCountDownTimer {
    public final SplashActivity activity;

    public SplashCountdownTimer(SplashActivity splashActivity, long initialMillis, long millisInFuture, long intervalMillis) {
        super(millisInFuture, intervalMillis);
        this.activity = splashActivity;
    }
}
