package app.adapters;

import android.graphics.Bitmap;

import a0.o.b.d;

import y.d.a.s.w.q0;
import y.d.a.w.h.g;

// Image request listener that leaves both outcomes to the default handling.
public final class NullImageRequestListener implements y.d.a.w.d {

    @Override
    public boolean a(Object resource, Object model, g target, y.d.a.s.a dataSource, boolean isFirstResource) {
        d.e((Bitmap) resource, "resource");
        d.e(model, "model");
        d.e(target, "target");
        d.e(dataSource, "dataSource");
        return false;
    }

    @Override
    public boolean b(q0 e, Object model, g target, boolean isFirstResource) {
        d.e(model, "model");
        d.e(target, "target");
        return false;
    }
}
