/*
 * Runnable that schedules a BallResetTask on the main looper 500 ms after it runs.
 * DragTouchListener posts it after starting the 200 ms slide animation, so the icon reset comes
 * once the slide has finished.
 */
package app.overlay;

import android.os.Handler;
import android.os.Looper;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class DelayedOverlayTask implements Runnable {
        public final TouchTranslatorService service;

        public DelayedOverlayTask(TouchTranslatorService service) {
            this.service = service;
        }

        @Override
        public final void run() {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new BallResetTask(service), 500);
        }
    }
