package app.base.listeners;

import android.hardware.Camera;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

import java.util.Objects;

public final class PictureCallbackHandler implements Camera.PictureCallback {
    public final CameraTranslation this$0;

    public PictureCallbackHandler(CameraTranslation cameraTranslation) {
        this.this$0 = cameraTranslation;
    }

    @Override
    public final void onPictureTaken(byte[] bArr, Camera camera) {
        CameraTranslation $receiver = this.this$0;
        Objects.requireNonNull($receiver);
        new Thread(new PictureProcessingTask($receiver, bArr, camera)).start();
    }
}
