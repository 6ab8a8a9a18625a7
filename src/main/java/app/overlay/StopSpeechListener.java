package app.overlay;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

/**
 * Close button for the result popup.
 */
public final class StopSpeechListener implements View.OnClickListener {
    public final TouchTranslatorService self;

    public StopSpeechListener(TouchTranslatorService self) {
        this.self = self;
    }

    @Override
    public final void onClick(View it) {
        final TouchTranslatorService touchTranslatorService = this.self;
        // Speech stops first, so audio does not outlive the hidden popup. Resetting isSpeaking
        // makes the next speak toggle start fresh.
        if (touchTranslatorService.isSpeaking) {
            touchTranslatorService.textToSpeech.stop();
            touchTranslatorService.isSpeaking = false;
        }

        touchTranslatorService.translatedView.setVisibility(View.INVISIBLE);
        touchTranslatorService.moreIcon.setVisibility(View.GONE);
    }
}
