/*
 * Removes the overlay menu view from the service's window manager when the close control is
 * clicked. Both objects are read from fields of the running service at click time.
 */
package app.overlay;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class CloseMenuClickListener implements View.OnClickListener {
    public final TouchTranslatorService service;

    public CloseMenuClickListener(TouchTranslatorService service) {
        this.service = service;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // menuView must currently be attached to windowManager, or removeView throws.
        service.windowManager.removeView(service.menuView);
    }
}
