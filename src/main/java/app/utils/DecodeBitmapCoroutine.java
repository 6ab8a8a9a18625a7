package app.utils;

import android.graphics.Bitmap;

import app.database.dao.ActivityHelper;

@a0.l.o.a.e(c = "com.alvolor.all.language.speech.text.translator.utilities.ExtensionsKt$decodeBitMap$1$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class DecodeBitmapCoroutine extends a0.l.o.a.h implements a0.o.a.c {
    public final DecodeBitmapCoroutine2 holder;

    // The arity 2 passed to super matches c(scope, continuation).
    public DecodeBitmapCoroutine(DecodeBitmapCoroutine2 decodeBitmapCoroutine2, a0.l.e completion) {
        super(2, completion);
        this.holder = decodeBitmapCoroutine2;
    }

    @Override
    public final a0.l.e<a0.j> e(Object obj, a0.l.e<?> completion) {
        a0.o.b.d.e(completion, "completion");
        return (a0.l.e<a0.j>) (a0.l.e) new DecodeBitmapCoroutine(this.holder, completion);
    }

    @Override // a0.o.a.c
    public final Object c(Object scope, Object continuation) {
        a0.l.e completion = (a0.l.e) continuation;
        a0.o.b.d.e(completion, "completion");
        DecodeBitmapCoroutine2 decodeBitmapCoroutine2 = this.holder;
        // c runs the same body as g directly. A change to one must be made in the other too.
        completion.a();
        a0.j unit = a0.j.a;
        ActivityHelper.throwOnFailure(unit);
        // A null in holder's m is passed to block unchanged. The cast does not reject null.
        decodeBitmapCoroutine2.block.d((Bitmap) decodeBitmapCoroutine2.bitmapHolder.m);
        return unit;
    }

    @Override
    public final Object g(Object $result) {
        ActivityHelper.throwOnFailure($result);
        DecodeBitmapCoroutine2 decodeBitmapCoroutine2 = this.holder;
        decodeBitmapCoroutine2.block.d((Bitmap) decodeBitmapCoroutine2.bitmapHolder.m);
        return a0.j.a;
    }
}
