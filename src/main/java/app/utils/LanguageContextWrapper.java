/*
 * Builds contexts whose resources use a chosen language. wrap picks that language from a saved
 * preference, falling back to the device default or "en". createLocaleContext sets it as the
 * process-wide default Locale and returns a new configuration context, leaving the passed
 * context's own resources unchanged.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;

import java.util.LinkedHashSet;
import java.util.Locale;

public class LanguageContextWrapper {
    public final SharedPreferences prefs;

    public LanguageContextWrapper(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Falls back to "en" unless the current default language is in LanguageUtils.languageCodes. A saved
     * "language_key" overrides both.
     */
    public Context wrap(Context context) {
        String language = "en";
        // Locale.getDefault is process-wide and createLocaleContext overwrites it, so after one
        // call a later wrap sees the chosen language as the default. Example: after
        // updateLocale(ctx, "fr"), with "fr" in languageCodes and no saved key, wrap picks "fr".
        for (String supported : LanguageUtils.languageCodes) {
            if (supported.equals(Locale.getDefault().getLanguage())) {
                language = Locale.getDefault().getLanguage();
            }
        }
        return createLocaleContext(context, this.prefs.getString("language_key", language));
    }

    /** Applies the chosen language to the process default and to a context for it. */
    public Context updateLocale(Context context, String language) {
        return createLocaleContext(context, language);
    }

    public final Context createLocaleContext(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The chosen locale goes first, then the existing default list. The LinkedHashSet
            // keeps first-seen order and drops repeats. Example: choosing fr with defaults en_US
            // and fr gives fr, en_US.
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            linkedHashSet.add(locale);
            LocaleList defaultLocales = LocaleList.getDefault();
            for (int i = 0; i < defaultLocales.size(); i++) {
                linkedHashSet.add(defaultLocales.get(i));
            }
            configuration.setLocales(new LocaleList((Locale[]) linkedHashSet.toArray(new Locale[0])));
            return context.createConfigurationContext(configuration);
        }
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
