/*
 * Passes a Bitmap delivered through a one-argument callback to the camera screen's gallery image
 * handler; the cast fails if the argument is not a Bitmap.
 */
package app.base.listeners;

import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

public final class GalleryImageCallback implements Function1 {
    public final CameraTranslation camera;

    public GalleryImageCallback(CameraTranslation cameraTranslation) {
        this.camera = cameraTranslation;
    }

    @Override
    public final Object invoke(Object obj) {
        this.camera.fetchImageFromGallery((Bitmap) obj);
        return null;
    }
}
