/*
 * Runnable that schedules a BallRestorer on the main looper 500 ms after it runs.
 * DragTouchListener posts it with zero delay when a drag ends, so the icon reset still waits half
 * a second.
 */
package app.overlay;

import android.os.Handler;
import android.os.Looper;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class DelayedBallTask implements Runnable {
            public final TouchTranslatorService service;

        public DelayedBallTask(TouchTranslatorService service) {
            this.service = service;
        }

        @Override
        public final void run() {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new BallRestorer(service), 500);
        }
    }
