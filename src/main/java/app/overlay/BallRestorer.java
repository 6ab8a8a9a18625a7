/*
 * Puts the floating ball back to its normal ic_ball icon and reapplies searchBallParams to the
 * window manager when searchBallView is still present. The body matches BallResetTask.
 * DelayedBallTask schedules it 500 ms after a drag has been snapped to the edge.
 */
package app.overlay;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class BallRestorer implements Runnable {
    public final  TouchTranslatorService service;
        public BallRestorer(TouchTranslatorService service) {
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
