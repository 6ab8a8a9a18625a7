/*
 * Writes values to the default shared preferences through one lazily made instance. The first
 * context passed to getInstance is kept and later contexts are ignored. Each write is saved with
 * apply, which does not wait for the disk.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Objects;

public class PrefsHelper {
    public static PrefsHelper instance;
    public final SharedPreferences prefs;

    public PrefsHelper(Context ctx) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public static PrefsHelper getInstance(Context ctx) {
        if (instance == null) {
            instance = new PrefsHelper(ctx);
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        this.prefs.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = this.prefs.edit().putString(key, value);
        // A null value throws here, after putString but before apply, so nothing is saved.
        Objects.requireNonNull(value);
        editor.apply();
    }
}
