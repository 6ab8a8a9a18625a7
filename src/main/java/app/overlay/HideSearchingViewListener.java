/*
 * Click handler that hides the searching panel with INVISIBLE, so the panel keeps its layout space
 * instead of collapsing as with GONE.
 */
package app.overlay;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class HideSearchingViewListener implements View.OnClickListener {
    public final TouchTranslatorService service;

    public HideSearchingViewListener(TouchTranslatorService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        this.service.searchingView.setVisibility(View.INVISIBLE);
    }
}
