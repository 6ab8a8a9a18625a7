/*
 * Wraps the camera screen's result clearing as a no-argument callback that returns null once the
 * results are cleared.
 */
package app.base.listeners;

import kotlin.jvm.functions.Function0;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

public final class CameraResetAction implements Function0 {
    public final CameraTranslation camera;

    public CameraResetAction(CameraTranslation cameraTranslation) {
        this.camera = cameraTranslation;
    }

    @Override
    public final Object invoke() {
        this.camera.clearResults();
        return null;
    }
}
