package app.conversation.adapter;

import android.graphics.Bitmap;

import y.d.a.s.w.q0;
import y.d.a.w.d;
import y.d.a.w.h.g;

/**
 * Both callbacks only check their arguments and return false. They take no action on success or
 * failure.
 */
public final class FlagLoadListener implements d {
   @Override
   public boolean b(q0 e, Object model, g target, boolean isFirstResource) {
      a0.o.b.d.e(model, "model");
      a0.o.b.d.e(target, "target");
      return false;
   }

   @Override
   public boolean a(Object resource, Object model, g target, y.d.a.s.a dataSource, boolean isFirstResource) {
      a0.o.b.d.e((Bitmap) resource, "resource");
      a0.o.b.d.e(model, "model");
      a0.o.b.d.e(target, "target");
      a0.o.b.d.e(dataSource, "dataSource");
      return false;
   }
}
