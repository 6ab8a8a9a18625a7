/*
 * Camera picture callback that moves JPEG handling off the camera callback.
 */
package app.base.listeners;

import android.hardware.Camera;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

import java.util.Objects;

public final class PictureCallbackHandler implements Camera.PictureCallback {
    public final CameraTranslation camera;

    public PictureCallbackHandler(CameraTranslation cameraTranslation) {
        this.camera = cameraTranslation;
    }

    @Override
    public final void onPictureTaken(byte[] jpeg, Camera camera) {
        CameraTranslation cameraTranslation = this.camera;
        Objects.requireNonNull(cameraTranslation);
        // Each picture starts its own thread running PictureProcessingTask with the JPEG bytes and
        // the camera, so onPictureTaken returns at once.
        new Thread(new PictureProcessingTask(cameraTranslation, jpeg, camera)).start();
    }
}
