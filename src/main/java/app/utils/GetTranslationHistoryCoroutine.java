/*
 * Fetches the observable translation list off the main thread and delivers it on the main thread,
 * as a two-step coroutine launched by LanguageUtils.observeHistory on the IO dispatcher. The label
 * field marks the query as done, so when withContext suspends and the coroutine later resumes, it
 * only checks for failure and returns Unit.
 */
package app.utils;

import android.content.Context;

import com.alvolor.all.language.speech.text.translator.database.AppDataBase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Takes the live list of all translations from the database, then hands it to block on the main
 * thread (HistoryListCoroutine).
 */
@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.utilities.ExtensionsKt$getTranslationHistory$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class GetTranslationHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Function1 block;
    // Starts at 0 and is set to 1 before the query, so any resume skips straight to returning
    // Unit.
    private int label;

    public GetTranslationHistoryCoroutine(Context context, Function1 block, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.block = block;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GetTranslationHistoryCoroutine(context, block, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance for this launch and runs its first step at once, with Unit as
        // the result.
        return ((GetTranslationHistoryCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Ref.ObjectRef liveDataRef = new Ref.ObjectRef();
            // Uses the application context the caller passed. The reference is boxed in an
            // ObjectRef so HistoryListCoroutine can read it.
            liveDataRef.element = AppDataBase.getInstance(context).translationDao().observeAllTranslations();
            Object done = BuildersKt.withContext(Dispatchers.getMain(), new HistoryListCoroutine(this, liveDataRef, null), this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}
