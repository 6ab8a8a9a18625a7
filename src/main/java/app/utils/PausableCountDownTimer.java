/*
 * Wraps a CountDownTimer that can be paused and resumed. It starts paused, and each resume starts
 * a new SplashTickTimer for the remaining time, which that timer updates on every tick.
 */
package app.utils;

import android.os.CountDownTimer;

public abstract class PausableCountDownTimer {
    public final long interval;
    public boolean paused = true;
    public long remaining;
    public CountDownTimer timer = null;

    public PausableCountDownTimer(long remaining, long interval) {
        this.interval = interval;
        this.remaining = remaining;
    }

    public void pause() {
        if (!this.paused) {
            this.timer.cancel();
            this.paused = true;
            return;
        }
        // Pausing while already paused throws, including before the first resume, when timer is
        // still null.
        throw new IllegalStateException("CountDownTimerPausable is already in pause state, start counter before pausing it.");
    }

    public final synchronized PausableCountDownTimer resume() {
        if (this.paused) {
            (this.timer = new SplashTickTimer(this, this.remaining, this.interval)).start();
            this.paused = false;
        }
        return this;
    }
}
