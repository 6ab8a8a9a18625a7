package app.base.listeners;

import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

public final class ImageFetchCallback implements Function1 {
    public final CameraTranslation this$0;

    public ImageFetchCallback(CameraTranslation cameraTranslation) {
        this.this$0 = cameraTranslation;
    }

    @Override
    public final Object invoke(Object it) {
        this.this$0.fetchImageFromSource((Bitmap) it);
        return null;
    }
}
