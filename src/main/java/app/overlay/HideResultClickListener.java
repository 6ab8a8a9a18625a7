/*
 * Closes the translation result: any speech in progress is stopped and its flag cleared, then the
 * translated view is made INVISIBLE, so it keeps its layout space.
 */
package app.overlay;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class HideResultClickListener implements View.OnClickListener {
    public final TouchTranslatorService service;

    public HideResultClickListener(TouchTranslatorService service) {
        this.service = service;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (service.isSpeaking) {
            service.textToSpeech.stop();
            service.isSpeaking = false;
        }
        service.translatedView.setVisibility(View.INVISIBLE);
    }
}
