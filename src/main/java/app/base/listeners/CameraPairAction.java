/*
 * Adapts a two-argument callback to the camera screen's translation display, casting both
 * arguments to String and passing them in the order received.
 */
package app.base.listeners;

import kotlin.jvm.functions.Function2;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

public final class CameraPairAction implements Function2 {
    public final CameraTranslation camera;

    public CameraPairAction(CameraTranslation cameraTranslation) {
        this.camera = cameraTranslation;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        this.camera.showTranslation((String) first, (String) second);
        return null;
    }
}
