/*
 * Runs as a coroutine body launched from MainActivity. create copies the activity, id and flag
 * into a fresh instance for each start. invoke and invokeSuspend both read
 * MainActivity.appDataBase at run time and call updateFavoriteById(id, flag) on its translation
 * DAO. Neither body suspends, and a null database or DAO leaves the row unchanged without an
 * error.
 */
package app.base.listeners;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.database.dao.TranslationDaoImpl;

import com.alvolor.all.language.speech.text.translator.activities.MainActivity;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;

/**
 * Coroutine body that writes the favorite flag of one translation row, identified by id, through
 * the recent-language DAO.
 */
@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.activities.MainActivity$updateDatabaseItem$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class UpdateDatabaseItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // flag and id are fixed at construction, so writing a different value needs a new coroutine
    // instance.
    public final boolean flag;
    public final int id;
    public final MainActivity activity;

    public UpdateDatabaseItemCoroutine(MainActivity mainActivity, int id, boolean flag, Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
        this.id = id;
        this.flag = flag;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new UpdateDatabaseItemCoroutine(this.activity, this.id, this.flag, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        MainActivity mainActivity = this.activity;
        int id = this.id;
        boolean flag = this.flag;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        // Unit is not a failure result, so this check cannot throw here.
        ResultKt.throwOnFailure(unit);
        AppDataBase appDataBase = mainActivity.appDataBase;
        if (appDataBase != null) {
            TranslationDaoImpl recentLangDao = appDataBase.translationDao();
            if (recentLangDao != null) {
                // Whatever updateFavoriteById returns, the coroutine returns Unit.
                new Integer(recentLangDao.updateFavoriteById(id, flag));
            }
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A coroutine resumed with a failure rethrows it here, before the database is touched.
        ResultKt.throwOnFailure(result);
        AppDataBase appDataBase = this.activity.appDataBase;
        if (appDataBase != null) {
            TranslationDaoImpl recentLangDao = appDataBase.translationDao();
            if (recentLangDao != null) {
                new Integer(recentLangDao.updateFavoriteById(this.id, this.flag));
            }
        }
        return Unit.INSTANCE;
    }
}
