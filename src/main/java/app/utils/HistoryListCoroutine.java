/*
 * A coroutine step that hands the LiveData held in liveDataRef to its host's block. create copies
 * the step onto a new completion, keeping the same host and reference. invoke and invokeSuspend
 * both run the body, which checks that the LiveData is not null and then calls block once with it.
 */
package app.utils;

import kotlin.ResultKt;

import androidx.lifecycle.LiveData;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.utilities.ExtensionsKt$getTranslationHistory$1$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class HistoryListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies only block; liveDataRef carries the value.
    public final GetTranslationHistoryCoroutine host;
    public final Ref.ObjectRef liveDataRef;

    // liveDataRef is filled before this runs. Both invoke and invokeSuspend read its element field
    // at delivery time.
    public HistoryListCoroutine(GetTranslationHistoryCoroutine getTranslationHistoryCoroutine, Ref.ObjectRef liveDataRef, Continuation completion) {
        super(2, completion);
        this.host = getTranslationHistoryCoroutine;
        this.liveDataRef = liveDataRef;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Copies are given the same liveDataRef object, so a value filled in after creation is
        // still seen by the copy.
        return (Continuation<Unit>) (Continuation) new HistoryListCoroutine(this.host, this.liveDataRef, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        GetTranslationHistoryCoroutine getTranslationHistoryCoroutine = this.host;
        Ref.ObjectRef liveDataRef = this.liveDataRef;
        // invoke runs the same body as invokeSuspend directly. A change to one must be made in the
        // other too.
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        // Unit is never a failed result, so this check does not throw.
        ResultKt.throwOnFailure(unit);
        Function1 block = getTranslationHistoryCoroutine.block;
        LiveData liveData = (LiveData) liveDataRef.element;
        // A null element throws here, before block is reached, so block never receives null.
        Intrinsics.checkNotNullExpressionValue(liveData, "liveDataList");
        block.invoke(liveData);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, and block is then not called.
        ResultKt.throwOnFailure(result);
        // Same delivery as in invoke. Any later values reach observers through the LiveData.
        Function1 block = this.host.block;
        LiveData liveData = (LiveData) this.liveDataRef.element;
        Intrinsics.checkNotNullExpressionValue(liveData, "liveDataList");
        block.invoke(liveData);
        return Unit.INSTANCE;
    }
}
