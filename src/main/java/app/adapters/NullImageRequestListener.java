/*
 * Receives Glide's load outcome for each flag image. Both callbacks only check their non-null
 * arguments and return false, which marks the event as not consumed. Glide therefore still places
 * the loaded bitmap into the target, or runs its own failure handling.
 */
package app.adapters;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

// Image request listener that leaves both outcomes to the default handling.
public final class NullImageRequestListener implements RequestListener {

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast throws ClassCastException for any request that does not decode to a Bitmap.
        // LanguageAdapter requests asBitmap for this reason.
        Intrinsics.checkNotNullParameter((Bitmap) resource, "resource");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // The exception argument is not checked, since Glide may pass null for it.
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        return false;
    }
}
