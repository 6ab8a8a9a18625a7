package app.overlay;

import android.os.Handler;
import android.os.Looper;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

/**
 * Schedules BallResetTask 500 ms later on the main thread.
 */
public final class DelayedOverlayTask implements Runnable {
        public final TouchTranslatorService self;

        public DelayedOverlayTask(TouchTranslatorService self) {
            this.self = self;
        }

        @Override
        public final void run() {
            final TouchTranslatorService touchTranslatorService = this.self;
            // Uses the main Looper, so the reset runs on the UI thread whichever thread runs this
            // task.
            Handler resetBallIcon = new Handler(Looper.getMainLooper());
            resetBallIcon.postDelayed(new BallResetTask(touchTranslatorService), 500);
        }
    }
