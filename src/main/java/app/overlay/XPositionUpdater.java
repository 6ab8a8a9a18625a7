/*
 * Animator listener that writes each animated int into searchBallParams.x and reapplies the params
 * to the window. The layout call is skipped when the ball view is null. DragTouchListener uses it
 * to slide the ball to x = 0 over 200 ms. The animator must be int-valued, because the cast to
 * Integer fails for other value types.
 */
package app.overlay;

import android.animation.ValueAnimator;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class XPositionUpdater implements ValueAnimator.AnimatorUpdateListener {
        public final TouchTranslatorService service;

        public XPositionUpdater(TouchTranslatorService service) {
            this.service = service;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator it) {
            this.service.searchBallParams.x = (Integer) it.getAnimatedValue();
            View searchBallView = this.service.searchBallView;
            if (searchBallView != null) {
                this.service.windowManager.updateViewLayout(searchBallView, this.service.searchBallParams);
            }
        }
    }
