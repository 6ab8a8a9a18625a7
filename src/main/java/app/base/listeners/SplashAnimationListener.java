/*
 * Waits for the splash animation to finish, then shows the logo and schedules the move off the
 * splash screen. The wait is a fixed 2000 ms when offline or premium, and the delay given at
 * construction otherwise.
 */
package app.base.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.database.dao.ActivityHelper;
import app.utils.LanguageUtils;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.SplashActivity;

public final class SplashAnimationListener implements Animation.AnimationListener {
    public final SplashActivity activity;
    public final long delayMillis;

    public SplashAnimationListener(SplashActivity splashActivity, long delay) {
        this.activity = splashActivity;
        this.delayMillis = delay;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        ConstraintLayout constraintLayout = (ConstraintLayout) this.activity._$_findCachedViewById(R.id.logo_layout);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "logo_layout");
        constraintLayout.setVisibility(View.VISIBLE);
        // Either condition alone picks the fixed wait; for example, a premium user who is online
        // still gets 2000 ms, not delayMillis.
        if (!ActivityHelper.isNetworkAvailable(this.activity) || LanguageUtils.isPremium(this.activity)) {
            SplashActivity.scheduleNavigation(this.activity, 2000L);
        } else {
            SplashActivity.scheduleNavigation(this.activity, this.delayMillis);
        }
    }

    /**
     * Repeat and start need no action; their checks only reject a null animation.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
