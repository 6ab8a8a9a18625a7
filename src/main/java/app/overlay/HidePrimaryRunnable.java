package app.overlay;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class HidePrimaryRunnable implements Runnable {
    public final TouchTranslatorService service;

    public HidePrimaryRunnable(TouchTranslatorService touchTranslatorService) {
        this.service = touchTranslatorService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Hides the translated-text view; nothing here stops speech, unlike
        // StopAnimationClickListener.
        service.translatedView.setVisibility(8);
    }
}
