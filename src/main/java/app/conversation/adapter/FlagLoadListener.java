/*
 * A Glide listener for flag loads that checks its arguments for null and then returns false from
 * both callbacks. Returning false lets Glide go on to show the bitmap, or run its own failure
 * handling, just as it would with no listener attached.
 */
package app.conversation.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

public final class FlagLoadListener implements RequestListener {
   @Override
   public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
      // e may be null and is not checked; model and target must be non-null.
      Intrinsics.checkNotNullParameter(model, "model");
      Intrinsics.checkNotNullParameter(target, "target");
      return false;
   }

   @Override
   public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
      // The cast throws ClassCastException for a resource that is not a Bitmap, before the null
      // check runs.
      Intrinsics.checkNotNullParameter((Bitmap) resource, "resource");
      Intrinsics.checkNotNullParameter(model, "model");
      Intrinsics.checkNotNullParameter(target, "target");
      Intrinsics.checkNotNullParameter(dataSource, "dataSource");
      return false;
   }
}
