/*
 * Casts its argument to Bitmap and passes it to CameraTranslation.fetchImageFromSource, returning
 * null; a non-Bitmap argument throws ClassCastException, while null passes through.
 */
package app.base.listeners;

import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

public final class ImageFetchCallback implements Function1 {
    public final CameraTranslation camera;

    public ImageFetchCallback(CameraTranslation cameraTranslation) {
        this.camera = cameraTranslation;
    }

    @Override
    public final Object invoke(Object it) {
        this.camera.fetchImageFromSource((Bitmap) it);
        return null;
    }
}
