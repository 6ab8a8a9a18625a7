package app.overlay;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class HideTranslatedViewRunnable implements Runnable {
    public final TouchTranslatorService service;

    public HideTranslatedViewRunnable(TouchTranslatorService service) {
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Hides the translated-text view; nothing here stops speech, unlike
        // HideResultClickListener.
        service.translatedView.setVisibility(View.GONE);
    }
}
