/*
 * A suspend lambda for a coroutine that clears the saved translation history through the main
 * screen's app database. create builds a new instance tied to the given continuation. invoke and
 * invokeSuspend each run the same delete: the first runs it directly, and the second runs it when
 * the coroutine is resumed. The database field is read at run time, and a null database or null
 * DAO turns the call into a no-op that still returns Unit.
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

@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.activities.MainActivity$deleteAllTranslationHistory$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteHistoryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public DeleteHistoryLambda(MainActivity mainActivity, Continuation continuation) {
        // The 2 is the arity of this lambda: a receiver plus the continuation.
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new DeleteHistoryLambda(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        TranslationDaoImpl translationDao;
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        MainActivity mainActivity = this.activity;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        AppDataBase appDataBase = mainActivity.appDataBase;
        if (!(appDataBase == null || (translationDao = appDataBase.translationDao()) == null)) {
            translationDao.deleteAll();
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TranslationDaoImpl translationDao;
        // A failed resume result is rethrown before any row is deleted.
        ResultKt.throwOnFailure(obj);
        AppDataBase appDataBase = this.activity.appDataBase;
        if (!(appDataBase == null || (translationDao = appDataBase.translationDao()) == null)) {
            translationDao.deleteAll();
        }
        return Unit.INSTANCE;
    }
}
