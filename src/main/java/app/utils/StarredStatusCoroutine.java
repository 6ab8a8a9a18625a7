/*
 * A coroutine step that boxes the boolean held in statusRef as a Boolean and hands it to its
 * host's block. create copies the step onto a new completion with the same host and reference, and
 * invoke or invokeSuspend runs the body. The boolean is read when the body runs, so a value set
 * after construction is still delivered.
 */
package app.utils;

import kotlin.ResultKt;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.utilities.ExtensionsKt$getisHistoryStared$1$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class StarredStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IsHistoryStarredCoroutine host;
    // The reference is shared with create's copies, not copied by value.
    public final Ref.BooleanRef statusRef;

    public StarredStatusCoroutine(IsHistoryStarredCoroutine isHistoryStarredCoroutine, Ref.BooleanRef statusRef, Continuation completion) {
        super(2, completion);
        this.host = isHistoryStarredCoroutine;
        this.statusRef = statusRef;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new StarredStatusCoroutine(this.host, this.statusRef, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        IsHistoryStarredCoroutine isHistoryStarredCoroutine = this.host;
        Ref.BooleanRef statusRef = this.statusRef;
        // invoke runs the same body as invokeSuspend directly. A change to one must be made in the
        // other too.
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        // Unit is never a failed result, so this check does not throw.
        ResultKt.throwOnFailure(unit);
        isHistoryStarredCoroutine.block.invoke(Boolean.valueOf(statusRef.element));
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before block is called. BooleanRef's element starts false,
        // so block gets false if nothing set it.
        ResultKt.throwOnFailure(result);
        this.host.block.invoke(Boolean.valueOf(this.statusRef.element));
        return Unit.INSTANCE;
    }
}
