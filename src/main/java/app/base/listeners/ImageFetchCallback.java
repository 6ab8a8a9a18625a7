package app.base.listeners;

import android.graphics.Bitmap;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

public final class ImageFetchCallback implements a0.o.a.b {
    public final CameraTranslation this$0;

    public ImageFetchCallback(CameraTranslation cameraTranslation) {
        this.this$0 = cameraTranslation;
    }

    @Override
    public final Object d(Object it) {
        this.this$0.fetchImageFromSource((Bitmap) it);
        return null;
    }
}
