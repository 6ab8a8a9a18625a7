package app.overlay;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class RemoveViewClickListener implements View.OnClickListener {
    public final TouchTranslatorService service;

    public RemoveViewClickListener(TouchTranslatorService touchTranslatorService) {
        this.service = touchTranslatorService;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // menuView must currently be attached to windowManager, or removeView throws.
        TouchTranslatorService service = this.service;
        service.windowManager.removeView(service.menuView);
    }
}
