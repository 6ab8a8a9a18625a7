/*
 * Looks up one translation's starred flag by primaryId in a background coroutine, launched by
 * LanguageUtils.loadBookmarkColor on the IO dispatcher, and delivers the boolean on the main
 * thread. The label field keeps the database read to a single call even when withContext suspends
 * and the coroutine resumes.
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
 * Reads whether the translation is starred, then hands the flag to block on the main thread
 * (StarredStatusCoroutine).
 */
@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.utilities.ExtensionsKt$getisHistoryStared$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class IsHistoryStarredCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    // Callers build this as the input text followed by the source and target language names, as
    // showTranslation does.
    public final String primaryId;
    public final Function1 block;
    // 0 on the first pass and 1 afterwards, so resuming never repeats the query.
    private int label;

    public IsHistoryStarredCoroutine(Context context, String primaryId, Function1 block, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.primaryId = primaryId;
        this.block = block;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new IsHistoryStarredCoroutine(context, primaryId, block, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IsHistoryStarredCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed back on resume, including one thrown by StarredStatusCoroutine
        // on the main thread.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Ref.BooleanRef statusRef = new Ref.BooleanRef();
            // The boolean is boxed in a BooleanRef so the nested coroutine can read it from a
            // field.
            statusRef.element = AppDataBase.getInstance(context).translationDao().isFavorite(primaryId);
            Object done = BuildersKt.withContext(Dispatchers.getMain(), new StarredStatusCoroutine(this, statusRef, null), this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}
