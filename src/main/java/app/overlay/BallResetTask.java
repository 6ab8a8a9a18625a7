/*
 * Restores the floating ball's normal ic_ball icon, then reapplies the service's stored
 * searchBallParams through the window manager. The relayout is skipped when the ball view is null,
 * for example after the ball was removed. DelayedOverlayTask schedules it 500 ms after a drag ends
 * with the snap animation.
 */
package app.overlay;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class BallResetTask implements Runnable {
        public final TouchTranslatorService service;

        public BallResetTask(TouchTranslatorService service) {
            this.service = service;
        }

        @Override
        public final void run() {
            this.service.ballIcon.setImageResource(R.mipmap.ic_ball);
            View searchBallView = this.service.searchBallView;
            if (searchBallView != null) {
                this.service.windowManager.updateViewLayout(searchBallView, this.service.searchBallParams);
            }
        }
    }
