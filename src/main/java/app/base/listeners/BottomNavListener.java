package app.base.listeners;

import android.Manifest;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alvolor.all.language.speech.text.translator.R;
import com.nabinbhandari.android.permissions.Permissions;
import com.alvolor.all.language.speech.text.translator.activities.MainActivity;

/**
 * Handles the main screen's bottom tabs.
 */
public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    /** The document tab loads and opens the document module once storage may be read; the translation tab is this screen. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.tab_document) {
            Permissions.check(activity, Manifest.permission.READ_EXTERNAL_STORAGE, null, new ModuleLaunchPermissionHandler(activity));
            return false;
        }
        return true;
    }
}
