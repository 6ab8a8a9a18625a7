package app.overlay;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class StopAnimationClickListener implements View.OnClickListener {
    public final TouchTranslatorService service;

    public StopAnimationClickListener(TouchTranslatorService touchTranslatorService) {
        this.service = touchTranslatorService;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TouchTranslatorService service = this.service;
        // Stops speech only while speaking. The flag is cleared so later clicks skip stop().
        if (service.isSpeaking) {
            service.textToSpeech.stop();
            service.isSpeaking = false;
        }
        service.translatedView.setVisibility(4);
    }
}
