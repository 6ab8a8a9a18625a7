/*
 * Kotlin one-argument callback that casts its argument to String, hands it to the camera screen's
 * handleText, and returns null; a non-String argument throws ClassCastException.
 */
package app.base.listeners;

import kotlin.jvm.functions.Function1;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

public final class CameraTextListener implements Function1 {
    public final CameraTranslation camera;

    public CameraTextListener(CameraTranslation camera) {
        this.camera = camera;
    }

    @Override
    public final Object invoke(Object obj) {
        camera.handleText((String) obj);
        return null;
    }

}
