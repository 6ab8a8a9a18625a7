package app.utils;

import kotlin.ResultKt;

import android.graphics.Bitmap;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.utilities.ExtensionsKt$decodeBitMap$1$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class DeliverBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadBitmapCoroutine host;

    // The arity 2 passed to super matches invoke(scope, continuation).
    public DeliverBitmapCoroutine(LoadBitmapCoroutine loadBitmapCoroutine, Continuation completion) {
        super(2, completion);
        this.host = loadBitmapCoroutine;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new DeliverBitmapCoroutine(this.host, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        LoadBitmapCoroutine loadBitmapCoroutine = this.host;
        // invoke runs the same body as invokeSuspend directly. A change to one must be made in the
        // other too.
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // A null in bitmapHolder's element is passed to block unchanged. The cast does not reject null.
        loadBitmapCoroutine.block.invoke((Bitmap) loadBitmapCoroutine.bitmapHolder.element);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LoadBitmapCoroutine loadBitmapCoroutine = this.host;
        loadBitmapCoroutine.block.invoke((Bitmap) loadBitmapCoroutine.bitmapHolder.element);
        return Unit.INSTANCE;
    }
}
