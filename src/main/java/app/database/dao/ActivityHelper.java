package app.database.dao;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.lang.ref.WeakReference;

/**
 * Checks the screens share: the network, the accessibility service, and the screen created last.
 */
public final class ActivityHelper {
    /** The screen created last. */
    public static WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityHelper() {
    }

    /** Registers a screen once it is created. */
    public static void init(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when the app's text-reading accessibility service is switched on in the settings. */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return enabled != null && enabled.contains(context.getPackageName() + "/com.alvolor.all.language.speech.text.translator.services.RecognizeTextService");
    }
}
