/*
 * Animator listener that writes each animated int into searchBallParams.y and reapplies the params
 * to the window when the ball view exists. DragTouchListener pairs it with XPositionUpdater for
 * its 200 ms slide. The animator must come from ValueAnimator.ofInt for the Integer cast to hold.
 */
package app.overlay;

import android.animation.ValueAnimator;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class YPositionUpdater implements ValueAnimator.AnimatorUpdateListener {
        public final TouchTranslatorService service;

        public YPositionUpdater(TouchTranslatorService service) {
            this.service = service;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator it) {
            this.service.searchBallParams.y = (Integer) it.getAnimatedValue();
            View searchBallView = this.service.searchBallView;
            if (searchBallView != null) {
                this.service.windowManager.updateViewLayout(searchBallView, this.service.searchBallParams);
            }
        }
    }
