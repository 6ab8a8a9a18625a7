package app.base.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.MainActivity;

public final class DrawerToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;

        // Opens the start drawer when it is closed, else closes it
        DrawerLayout layout = (DrawerLayout) activity._$_findCachedViewById(R.id.drawerLayout);
        // With no start drawer, isDrawerOpen is false and this first branch is taken, which then
        // throws IllegalArgumentException instead of doing nothing.
        if (!layout.isDrawerOpen(GravityCompat.START)) {
            // The layout is looked up again by id in each branch; all three lookups use the same
            // R.id.drawerLayout.
            DrawerLayout drawerLayout = (DrawerLayout) activity._$_findCachedViewById(R.id.drawerLayout);
            drawerLayout.openDrawer(GravityCompat.START);
        } else {
            ((DrawerLayout) activity._$_findCachedViewById(R.id.drawerLayout)).closeDrawer(GravityCompat.START);
        }

    }

    public DrawerToggleListener(MainActivity activity) {
        this.activity = activity;
    }

}
