package app.base.listeners;

import android.graphics.Bitmap;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

public final class GalleryImageCallback implements a0.o.a.b {
    public final CameraTranslation camera;

    public GalleryImageCallback(CameraTranslation cameraTranslation) {
        this.camera = cameraTranslation;
    }

    @Override
    public final Object d(Object obj) {
        this.camera.fetchImageFromGallery((Bitmap) obj);
        return null;
    }
}
