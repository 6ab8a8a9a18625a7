/*
 * Animates a fraction from 0 to 1 every 1.5 seconds, repeating forever. On each frame it redraws a
 * centred circle whose radius grows and whose alpha falls with that fraction. startRippleAnimation
 * does nothing while an animator exists, stopRippleAnimation cancels and drops it, and detaching
 * from the window stops it too.
 */
package com.alvolor.all.language.speech.text.translator.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A layout that draws a ripple pulsing out from its centre, behind its children, while animated.
 */
public class RipplePulseLayout extends RelativeLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;

    public RipplePulseLayout(Context context) {
        this(context, null);
    }

    public RipplePulseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x66FFFFFF);
        // ViewGroups skip onDraw by default; without this the circle would never be drawn.
        setWillNotDraw(false);
    }

    public void startRippleAnimation() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator != null) {
            // At fraction 0.5 in a 200 by 100 view, the alpha is 51 (half of 0x66, which is 102)
            // and the radius is 50, half of the larger side's half.
            paint.setAlpha((int) (0x66 * (1f - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.max(getWidth(), getHeight()) / 2f * fraction, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRippleAnimation();
        super.onDetachedFromWindow();
    }
}
