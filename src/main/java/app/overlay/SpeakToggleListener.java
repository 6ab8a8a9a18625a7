/*
 * Click handler that toggles speech. While speaking it stops TextToSpeech and clears isSpeaking;
 * otherwise it speaks the service's lastText.
 */
package app.overlay;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

import java.util.HashMap;

public final class SpeakToggleListener implements View.OnClickListener {
    public final TouchTranslatorService service;

    public SpeakToggleListener(TouchTranslatorService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View it) {
        if (service.isSpeaking) {
            service.textToSpeech.stop();
            service.isSpeaking = false;
        } else {
            HashMap params = new HashMap<String, String>();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "UniqueID");
            // QUEUE_FLUSH drops any queued utterance first. This branch leaves isSpeaking
            // unchanged, and every utterance uses the same fixed id.
            service.textToSpeech.speak(service.lastText, TextToSpeech.QUEUE_FLUSH, params);
        }
    }
}
