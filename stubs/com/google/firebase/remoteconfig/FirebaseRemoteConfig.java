package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (not served by the registry): the values are the in-app
 * defaults read from the defaults XML resource (defaultsMap / entry / key, value); there is no
 * server, so a fetch completes at once and changes nothing.
 */
public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private volatile Map<String, String> defaults = Collections.emptyMap();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** Uses the application context of the default FirebaseApp, which the app initialises. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /** The settings only steer server fetches, and there is no server. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Replaces the defaults with the entries of the given XML resource. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        XmlResourceParser parser = null;
        try {
            parser = context.getResources().getXml(resourceId);
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText().trim();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        parsed.put(key, value != null ? value : "");
                    }
                    tag = null;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException | Resources.NotFoundException e) {
            Log.e(TAG, "Could not read the defaults XML " + resourceId, e);
            return Tasks.forException(e);
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        defaults = Collections.unmodifiableMap(parsed);
        return Tasks.forResult(null);
    }

    /**
     * Completes at once. The result tells whether fetched values were activated; with no server
     * nothing is fetched, so it is false and the defaults stay in force.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    /** The default value as a boolean; a missing key or a value that is not a boolean gives false. */
    public boolean getBoolean(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return false;
        }
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }

    /** The default value as text; a missing key gives the empty string. */
    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }
}
