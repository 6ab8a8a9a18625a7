package app.overlay;

import android.animation.ValueAnimator;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

/**
 * Moves the ball vertically on each animation frame.
 */
public final class YPositionUpdater implements ValueAnimator.AnimatorUpdateListener {
        public final TouchTranslatorService self;

        public YPositionUpdater(TouchTranslatorService self) {
            this.self = self;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator it) {
            // The animator is built with ofInt, so the value is an Integer. y only applies after
            // updateViewLayout.
            this.self.searchBallParams.y = (Integer) it.getAnimatedValue();
            View searchBallView = this.self.searchBallView;
            // The update is skipped if the ball view is gone.
            if (searchBallView != null) {
                this.self.windowManager.updateViewLayout(searchBallView, this.self.searchBallParams);
            }
        }
    }
