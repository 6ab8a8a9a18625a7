/*
 * Runnable that schedules BallResetRunnable 500 ms later. It uses the running thread's own looper,
 * not the main looper, so it must run on a thread that has one.
 */
package app.overlay;

import android.os.Handler;
import android.os.Looper;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class DelayedRelayTask implements Runnable {
        public final TouchTranslatorService service;

        public DelayedRelayTask(TouchTranslatorService service) {
            this.service = service;
        }

        @Override
        public final void run() {
            Handler handler = new Handler(Looper.myLooper());
            handler.postDelayed(new BallResetRunnable(service), 500);
        }
    }
