/*
 * Runnable that shows message as a short toast using the service's application context. It must
 * run on a thread with a looper, such as the main thread when posted through a main Handler.
 */
package app.overlay;

import android.widget.Toast;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class ToastTask implements Runnable {
        public final String message;
        public final TouchTranslatorService service;

        public ToastTask(TouchTranslatorService service, String message) {
            this.service = service;
            this.message = message;
        }

        @Override
        public final void run() {
            // The app context avoids tying the toast to a window.
            Toast.makeText(this.service.appContext, this.message, Toast.LENGTH_SHORT).show();
        }
    }
