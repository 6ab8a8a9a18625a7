/*
 * Hides the service's searching view with GONE, so unlike INVISIBLE it also stops taking space in
 * the layout.
 */
package app.overlay;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class HideSearchingViewRunnable implements Runnable {
    public final TouchTranslatorService service;

    public HideSearchingViewRunnable(TouchTranslatorService service) {
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        service.searchingView.setVisibility(View.GONE);
    }
}
