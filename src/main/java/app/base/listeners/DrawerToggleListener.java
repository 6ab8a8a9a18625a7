package app.base.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.MainActivity;

public final class DrawerToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        int zeroValue = MainActivity.ZERO_VALUE;

        // 8388611 is Gravity.START: opens the start drawer when it is closed, else closes it
        DrawerLayout layout = (DrawerLayout) activity._$_findCachedViewById(R.id.drawerLayout);
        View drawerView = layout.e(8388611);
        // With no start drawer, drawerView is null and this first branch is taken, which then
        // throws IllegalArgumentException instead of doing nothing.
        if (drawerView != null ? !layout.m(drawerView) : true) {
            // The layout is looked up again by id in each branch; all three lookups use the same
            // R.id.drawerLayout.
            DrawerLayout drawerLayout = (DrawerLayout) activity._$_findCachedViewById(R.id.drawerLayout);
            View startDrawer = drawerLayout.e(8388611);
            if (startDrawer != null) {
                drawerLayout.p(startDrawer, true);
            } else {
                StringBuilder message = new StringBuilder("No drawer view found with gravity ");
                message.append(DrawerLayout.j(8388611));
                throw new IllegalArgumentException(message.toString());
            }
        } else {
            ((DrawerLayout) activity._$_findCachedViewById(R.id.drawerLayout)).b(8388611);
        }

    }

    public DrawerToggleListener(MainActivity activity) {
        this.activity = activity;
    }

}
