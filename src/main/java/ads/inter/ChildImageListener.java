/*
 * Adjusts views added to a watched ViewGroup: an ImageView child is set to keep its aspect ratio
 * and crop-fill its bounds, and every addition is logged with the parent and child classes, while
 * removals are ignored.
 */
package ads.inter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import timber.log.Timber;

public final class ChildImageListener implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ImageView imageView = (ImageView) child;
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // A null parent or child prints as "null" in the message rather than throwing.
        String message = "parent " + (parent != null ? parent.getClass() : null) + " child " + (child != null ? child.getClass() : null);
        // dispatch the message to every planted log tree
        Timber.d(message);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {

    }
}
