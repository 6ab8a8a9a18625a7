/*
 * A click closes the service's translation result: speech still playing is stopped first, then the
 * translated view and the more icon are hidden.
 */
package app.overlay;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class CloseResultListener implements View.OnClickListener {
    public final TouchTranslatorService service;

    public CloseResultListener(TouchTranslatorService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View it) {
        // Only speech in progress is stopped, and clearing isSpeaking keeps the flag in step with
        // that.
        if (service.isSpeaking) {
            service.textToSpeech.stop();
            service.isSpeaking = false;
        }

        // INVISIBLE keeps the translated view's space in the layout, while GONE takes the icon out
        // of it.
        service.translatedView.setVisibility(View.INVISIBLE);
        service.moreIcon.setVisibility(View.GONE);
    }
}
