/*
 * Bridges Animator listener events to an AnimationHelper.AnimationCallback, passing the view given
 * at construction. Start, end and cancel are forwarded, repeat is ignored, and the callbacks'
 * boolean results are discarded.
 */
package app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final AnimationHelper.AnimationCallback callback;
    public final View view;

    public AnimatorCallbackAdapter(AnimationHelper.AnimationCallback animationCallback, View view) {
        this.callback = animationCallback;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        this.callback.onAnimationCancel(this.view);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.callback.onAnimationEnd(this.view);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        this.callback.onAnimationStart(this.view);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }
}
