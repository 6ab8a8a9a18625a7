/*
 * Runnable that shows the network-error string in red in one of the service's two overlay panels
 * and hides that panel one second later. The service is taken from the given TranslateCallback,
 * and isContentEditable chooses the panel.
 */
package app.overlay;

import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService.TranslateCallback;

public final class NetworkErrorTask implements Runnable {
        public final boolean isContentEditable;
        public final TranslateCallback callback;

        public NetworkErrorTask(TranslateCallback callback, boolean isContentEditable) {
            this.callback = callback;
            this.isContentEditable = isContentEditable;
        }

        @Override
        public final void run() {
            final TouchTranslatorService service = callback.service;
            String networkError = service.getResources().getString(R.string.network_error);
            // An editable field's text uses the searching panel; other text the translation panel.
            if (isContentEditable) {
                // GONE stops the spinner and frees its space for the message.
                service.searchingProgress.setVisibility(View.GONE);
                service.searchingTextView.setText(networkError);
                service.searchingTextView.setTextColor(ContextCompat.getColor(service, R.color.error_color));
                // Handler() binds to the running thread's looper, so this task must run on a
                // looper thread such as the main thread. The 1000 ms delay keeps the message on
                // screen before HideSearchingViewRunnable runs.
                new Handler().postDelayed(new HideSearchingViewRunnable(service), 1000);
                // The early return leaves the translation panel untouched.
                return;
            }
            // For non-editable text the same steps apply to the translation panel, followed by
            // HideTranslatedViewRunnable after 1000 ms.
            service.translateProgress.setVisibility(View.GONE);
            service.translatedTextView.setText(networkError);
            service.translatedTextView.setTextColor(ContextCompat.getColor(service, R.color.error_color));
            new Handler().postDelayed(new HideTranslatedViewRunnable(service), 1000);
        }
    }
