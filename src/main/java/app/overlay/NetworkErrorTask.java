package app.overlay;

import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService.TranslateCallback;

/**
 * Shows the network error text in one of two panels, then hides that panel 1000 ms later.
 */
public final class NetworkErrorTask implements Runnable {
        public final boolean mode;
        public final TranslateCallback self;

        public NetworkErrorTask(TranslateCallback self, boolean mode) {
            this.self = self;
            this.mode = mode;
        }

        @Override
        public final void run() {
            boolean mode = this.mode;
            final TouchTranslatorService touchTranslatorService = self.service;
            String network_error = touchTranslatorService.getResources().getString(R.string.network_error);
            // mode true means the searching panel. mode false means the translation panel.
            if (mode) {
                // 8 is View.GONE, which stops the spinner and frees its space for the message.
                touchTranslatorService.searchingProgress.setVisibility(8);
                touchTranslatorService.searchingTextView.setText(network_error);
                touchTranslatorService.searchingTextView.setTextColor(ContextCompat.getColor(touchTranslatorService, R.color.error_color));
                // new Handler() binds to the current thread's Looper, so this must run on a thread
                // that has one, such as the main thread.
                new Handler().postDelayed(new HideSecondaryRunnable(touchTranslatorService), 1000);
                return;
            }
            touchTranslatorService.translateProgress.setVisibility(8);
            touchTranslatorService.translatedTextView.setText(network_error);
            touchTranslatorService.translatedTextView.setTextColor(ContextCompat.getColor(touchTranslatorService, R.color.error_color));
            new Handler().postDelayed(new HidePrimaryRunnable(touchTranslatorService), 1000);
        }
    }
