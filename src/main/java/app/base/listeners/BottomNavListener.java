package app.base.listeners;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alvolor.all.language.speech.text.translator.activities.MainActivity;

/**
 * Holds only the activity; this class defines no callback method of its own.
 */
public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

}
