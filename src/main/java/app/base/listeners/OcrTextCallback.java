/*
 * Casts its argument to String and forwards it to CameraTranslation.onTextRecognized, returning
 * null; a non-String argument throws ClassCastException.
 */
package app.base.listeners;

import kotlin.jvm.functions.Function1;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

public final class OcrTextCallback implements Function1 {
    public final CameraTranslation camera;

    public OcrTextCallback(CameraTranslation cameraTranslation) {
        this.camera = cameraTranslation;
    }

    @Override
    public final Object invoke(Object it) {
        this.camera.onTextRecognized((String) it);
        return null;
    }
}
