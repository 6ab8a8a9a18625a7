package app.base;

import a0.o.b.d;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.alvolor.all.language.speech.text.translator.TranslateAllApplication;

import java.util.Objects;

import x.b.c.q;

import app.database.dao.ActivityHelper;
import app.utils.LanguageContextWrapper;

/**
 * Base for activities whose base context is passed through TranslateAllApplication.localeManager
 * before attaching, so resources follow that wrapper's configuration.
 */
public abstract class BaseLocaleActivity extends q {
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            Context baseContext = getBaseContext();
            d.d(baseContext, "baseContext");
            Resources resources = baseContext.getResources();
            d.d(resources, "baseContext.resources");
            // Replaces the whole override with the base context's configuration, which carries the
            // wrapped locale, then restores only uiMode so the caller's night-mode setting
            // survives.
            overrideConfiguration.setTo(resources.getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context base) {
        Objects.requireNonNull(TranslateAllApplication.Companion);
        LanguageContextWrapper languageContextWrapper = TranslateAllApplication.localeManager;
        // With no localeManager, null is handed to the superclass instead of base.
        super.attachBaseContext(languageContextWrapper != null ? languageContextWrapper.wrap(base) : null);
        y.h.b.d.a.e.a.b(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate so the activity is fully created when it is registered.
        ActivityHelper.onActivityCreated(this);
    }
}
