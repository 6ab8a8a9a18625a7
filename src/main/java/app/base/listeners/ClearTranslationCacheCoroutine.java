/*
 * Deletes all rows through AppDataBase's translation DAO and then clears the activity's cache
 * directory through SettingsActivity.deleteRecursively, as a coroutine body launched from
 * SettingsActivity. create binds a fresh instance to the same activity. invoke and invokeSuspend
 * each perform both steps in that order without suspending. The two steps are independent: a
 * missing database skips only the first, and a cache failure does not bring back deleted rows.
 */
package app.base.listeners;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.alvolor.all.language.speech.text.translator.activities.SettingsActivity;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;

import app.database.dao.TranslationDaoImpl;

import java.io.File;
import java.util.Objects;

@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.activities.SettingsActivity$deleteTranslationHistory$1", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearTranslationCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsActivity activity;

    public ClearTranslationCacheCoroutine(SettingsActivity settingsActivity, Continuation completion) {
        super(2, completion);
        this.activity = settingsActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new ClearTranslationCacheCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        SettingsActivity settingsActivity = this.activity;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        // Unit is not a failure result, so this check cannot throw here.
        ResultKt.throwOnFailure(unit);
        // With a null database or DAO no rows are deleted, but the cache directory is still handed
        // to deleteRecursively.
        AppDataBase appDataBase = settingsActivity.appDataBase;
        if (appDataBase != null) {
            TranslationDaoImpl translationDao = appDataBase.translationDao();
            if (translationDao != null) {
                translationDao.deleteAll();
            }
        }
        Objects.requireNonNull(settingsActivity);
        // Any Exception from reading, checking or deleting the cache directory is printed and
        // swallowed, so the coroutine still completes with Unit.
        try {
            File cacheDir = settingsActivity.getCacheDir();
            Intrinsics.checkNotNullExpressionValue(cacheDir, "context.cacheDir");
            settingsActivity.deleteRecursively(cacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A coroutine resumed with a failure rethrows it here, before either deletion runs.
        ResultKt.throwOnFailure(result);
        AppDataBase appDataBase = this.activity.appDataBase;
        if (appDataBase != null) {
            TranslationDaoImpl translationDao = appDataBase.translationDao();
            if (translationDao != null) {
                translationDao.deleteAll();
            }
        }
        SettingsActivity settingsActivity = this.activity;
        Objects.requireNonNull(settingsActivity);
        try {
            File cacheDir = settingsActivity.getCacheDir();
            Intrinsics.checkNotNullExpressionValue(cacheDir, "context.cacheDir");
            settingsActivity.deleteRecursively(cacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
