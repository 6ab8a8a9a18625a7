package app.utils;

import android.app.Activity;
import android.graphics.Bitmap;

public final class DetectFailureListener implements y.h.b.b.m.f {
    public final a0.o.a.b onError;

    /**
     * Only onError is kept. The other arguments are accepted and ignored.
     */
    public DetectFailureListener(Activity activity, Bitmap bitmap, String languageCode, a0.o.a.b onDetected, a0.o.a.c onSameLanguage, a0.o.a.b onError) {
        this.onError = onError;
    }

    @Override // y.h.b.b.m.f
    public final void b(Exception exc) {
        a0.o.a.b onError = this.onError;
        a0.o.b.d.d(exc, "it");
        // getLocalizedMessage() can be null, and that null is passed on to onError.
        onError.d(exc.getLocalizedMessage());
    }
}
