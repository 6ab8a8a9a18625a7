package app.base.listeners;

import a0.j;
import a0.o.b.d;

import com.alvolor.all.language.speech.text.translator.activities.SettingsActivity;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;

import app.database.dao.ActivityHelper;
import app.database.dao.TranslationDaoImpl;

import java.io.File;
import java.util.Objects;

/**
 * Coroutine that wipes the translation table first, then the app's cache directory.
 */
@a0.l.o.a.e(c = "com.alvolor.all.language.speech.text.translator.activities.SettingsActivity$deleteTranslationHistory$1", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearTranslationCacheCoroutine extends a0.l.o.a.h implements a0.o.a.c {
    public final SettingsActivity this$0;

    public ClearTranslationCacheCoroutine(SettingsActivity settingsActivity, a0.l.e yVar) {
        super(2, yVar);
        this.this$0 = settingsActivity;
    }

    @Override
    public final a0.l.e<j> e(Object obj, a0.l.e<?> completion) {
        d.e(completion, "completion");
        // Fresh instance per launch, bound to the given completion.
        return (a0.l.e<j>) (a0.l.e) new ClearTranslationCacheCoroutine(this.this$0, completion);
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        a0.l.e completion = (a0.l.e) obj2;
        d.e(completion, "completion");
        SettingsActivity settingsActivity = this.this$0;
        completion.a();
        j unit = j.a;
        ActivityHelper.throwOnFailure(unit);
        AppDataBase appDataBase = settingsActivity.appDataBase;
        // A null database or DAO skips the table wipe, but the cache is still cleared.
        if (appDataBase != null) {
            TranslationDaoImpl recentLangDao = appDataBase.recentLangDao();
            if (recentLangDao != null) {
                recentLangDao.deleteAllTranslations();
            }
        }
        Objects.requireNonNull(settingsActivity);
        // Cache removal errors are only printed. The deleted rows stay deleted, and the coroutine
        // still completes normally.
        try {
            File cacheDir = settingsActivity.getCacheDir();
            d.d(cacheDir, "context.cacheDir");
            settingsActivity.deleteRecursively(cacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unit;
    }

    @Override
    public final Object g(Object $result) {
        ActivityHelper.throwOnFailure($result);
        AppDataBase appDataBase = this.this$0.appDataBase;
        if (appDataBase != null) {
            TranslationDaoImpl recentLangDao = appDataBase.recentLangDao();
            if (recentLangDao != null) {
                recentLangDao.deleteAllTranslations();
            }
        }
        SettingsActivity settingsActivity = this.this$0;
        Objects.requireNonNull(settingsActivity);
        try {
            File cacheDir = settingsActivity.getCacheDir();
            d.d(cacheDir, "context.cacheDir");
            settingsActivity.deleteRecursively(cacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return j.a;
    }
}
