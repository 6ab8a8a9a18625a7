/*
 * Gives subclass activities a context wrapped by the application's localeManager and keeps that
 * context's configuration when an override is applied. attachBaseContext wraps the incoming
 * context and then installs SplitCompat for the activity. applyOverrideConfiguration copies the
 * base resources' configuration into any non-null override, keeping only the override's uiMode.
 * onCreate calls ActivityHelper.init after the superclass setup.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.alvolor.all.language.speech.text.translator.TranslateAllApplication;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;

import app.database.dao.ActivityHelper;
import app.utils.LanguageContextWrapper;

public abstract class BaseLocaleActivity extends AppCompatActivity {
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            Context baseContext = getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
            Resources resources = baseContext.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "baseContext.resources");
            // setTo overwrites all fields with the base configuration, so the uiMode saved above
            // is written back afterwards; without that step the override's UI mode would be lost.
            overrideConfiguration.setTo(resources.getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context base) {
        Objects.requireNonNull(TranslateAllApplication.Companion);
        LanguageContextWrapper languageContextWrapper = TranslateAllApplication.localeManager;
        super.attachBaseContext(languageContextWrapper != null ? languageContextWrapper.wrap(base) : null);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityHelper.init(this);
    }
}
