/*
 * Pairs a callback interface for animation start, end and cancel with a helper that loads the zoom
 * animation resource on each call and starts it on the given view.
 */
package app.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvolor.all.language.speech.text.translator.R;

public abstract class AnimationHelper {
    public interface AnimationCallback {
        boolean onAnimationCancel(View view);

        boolean onAnimationEnd(View view);

        boolean onAnimationStart(View view);
    }

    public static void startZoomAnimation(Context ctx, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.zoomin_out));
    }
}
