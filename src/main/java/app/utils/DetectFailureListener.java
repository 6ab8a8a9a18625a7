/*
 * Passes the localized message of a failed Play services task to onError. Of the constructor
 * arguments, only onError is stored.
 */
package app.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DetectFailureListener implements OnFailureListener {
    public final Function1 onError;

    public DetectFailureListener(Activity activity, Bitmap bitmap, String languageCode, Function1 onDetected, Function2 onSameLanguage, Function1 onError) {
        this.onError = onError;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        Function1 onError = this.onError;
        Intrinsics.checkNotNullExpressionValue(exc, "it");
        // getLocalizedMessage can return null when the exception has no message, so onError may
        // receive null.
        onError.invoke(exc.getLocalizedMessage());
    }
}
