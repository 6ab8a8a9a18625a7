package app.base.listeners;

import kotlin.jvm.functions.Function1;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

/**
 * Adapts a one-argument callback to CameraTranslation.onTextRecognized. The argument must be a
 * String or the cast fails; the result is always null.
 */
public final class OcrTextCallback implements Function1 {
    public final CameraTranslation this$0;

    public OcrTextCallback(CameraTranslation cameraTranslation) {
        this.this$0 = cameraTranslation;
    }

    @Override
    public final Object invoke(Object it) {
        this.this$0.onTextRecognized((String) it);
        return null;
    }
}
