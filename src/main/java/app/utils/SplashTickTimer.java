/*
 * Drives the splash screen countdown. Each tick records the time left in its owner, and the splash
 * activity moves on either at the first tick after readyToProceed is set or when the count
 * finishes. The owner must be a SplashCountdownTimer, or the casts throw.
 */
package app.utils;

import android.os.CountDownTimer;

import com.alvolor.all.language.speech.text.translator.activities.SplashActivity;

import app.base.listeners.SplashCountdownTimer;

public class SplashTickTimer extends CountDownTimer {
    public final PausableCountDownTimer owner;

    public SplashTickTimer(PausableCountDownTimer pausableCountDownTimer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = pausableCountDownTimer;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        SplashCountdownTimer splashCountdownTimer = (SplashCountdownTimer) this.owner;
        LanguageUtils.proceedToNext(splashCountdownTimer.activity, "splash");
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        this.owner.remaining = millisUntilFinished;
        SplashCountdownTimer splashCountdownTimer = (SplashCountdownTimer) this.owner;
        splashCountdownTimer.activity.tickPending = true;
        if (splashCountdownTimer.activity.readyToProceed) {
            splashCountdownTimer.activity.tickPending = false;
            if (splashCountdownTimer.activity.countDownTimer != null) {
                // When countDownTimer is the owner running this tick, pausing cancels it, so
                // onFinish does not also call proceedToNext.
                splashCountdownTimer.activity.countDownTimer.pause();
            }
            LanguageUtils.proceedToNext(splashCountdownTimer.activity, "splash");
        }
    }
}
