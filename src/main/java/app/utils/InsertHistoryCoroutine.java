/*
 * A coroutine step that saves one HistoryItem through the database's translation DAO. The context
 * and item are captured at construction, create copies them onto a new completion, and invoke or
 * invokeSuspend runs the insert once per call.
 */
package app.utils;

import kotlin.ResultKt;

import android.content.Context;

import app.database.model.HistoryItem;

import com.alvolor.all.language.speech.text.translator.database.AppDataBase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.utilities.ExtensionsKt$insertTranslationHistory$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class InsertHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final HistoryItem historyItem;

    public InsertHistoryCoroutine(Context context, HistoryItem historyItem, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.historyItem = historyItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new InsertHistoryCoroutine(this.context, this.historyItem, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        Context context = this.context;
        HistoryItem historyItem = this.historyItem;
        // invoke runs the same body as invokeSuspend directly. A change to one must be made in the
        // other too.
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        // Unit is never a failed result, so this check does not throw.
        ResultKt.throwOnFailure(unit);
        // The database instance is looked up from context on each run. The insert's outcome is not
        // returned; the step yields Unit.
        AppDataBase.getInstance(context).translationDao().insert(historyItem);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown first, and then no insert happens. An exception thrown by
        // insert leaves invokeSuspend and ends the coroutine with that failure.
        ResultKt.throwOnFailure(result);
        AppDataBase.getInstance(this.context).translationDao().insert(this.historyItem);
        return Unit.INSTANCE;
    }
}
