package ads.inter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Objects;

public final class ChildImageListener implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public void onChildViewAdded(View parent, View child) {
        // Only ImageView children are reshaped, but every added child, image or not, is logged
        // below.
        if (child instanceof ImageView) {
            ImageView imageView = (ImageView) child;
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The class lookups guard against null, so a null parent or child still logs.
        String message = "parent " + (parent != null ? parent.getClass() : null) + " child " + (child != null ? child.getClass() : null);
        // The message has no format arguments.
        Object[] args = new Object[0];
        // dispatch the message to every planted log tree
        Objects.requireNonNull(f0.a.b.c);
        f0.a.a[] trees = f0.a.b.b;
        for (f0.a.a tree : trees) {
            tree.b(message, args);
        }
    }

    /**
     * Removals are ignored.
     */
    @Override
    public void onChildViewRemoved(View parent, View child) {

    }
}
