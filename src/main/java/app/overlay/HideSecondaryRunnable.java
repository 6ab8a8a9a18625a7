package app.overlay;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class HideSecondaryRunnable implements Runnable {
    public final TouchTranslatorService service;

    public HideSecondaryRunnable(TouchTranslatorService touchTranslatorService) {
        this.service = touchTranslatorService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Hides the searching view; it stays hidden until something makes it visible again.
        service.searchingView.setVisibility(8);
    }
}
