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
public final class DecodeBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DecodeBitmapCoroutine2 holder;

    // The arity 2 passed to super matches invoke(scope, continuation).
    public DecodeBitmapCoroutine(DecodeBitmapCoroutine2 decodeBitmapCoroutine2, Continuation completion) {
        super(2, completion);
        this.holder = decodeBitmapCoroutine2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new DecodeBitmapCoroutine(this.holder, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        DecodeBitmapCoroutine2 decodeBitmapCoroutine2 = this.holder;
        // invoke runs the same body as invokeSuspend directly. A change to one must be made in the
        // other too.
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // A null in holder's element is passed to block unchanged. The cast does not reject null.
        decodeBitmapCoroutine2.block.invoke((Bitmap) decodeBitmapCoroutine2.bitmapHolder.element);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        DecodeBitmapCoroutine2 decodeBitmapCoroutine2 = this.holder;
        decodeBitmapCoroutine2.block.invoke((Bitmap) decodeBitmapCoroutine2.bitmapHolder.element);
        return Unit.INSTANCE;
    }
}
