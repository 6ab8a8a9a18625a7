package app.utils;

import app.database.dao.ActivityHelper;

@a0.l.o.a.e(c = "com.alvolor.all.language.speech.text.translator.utilities.ExtensionsKt$getisHistoryStared$1$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class StarredStatusCoroutine extends a0.l.o.a.h implements a0.o.a.c {
    public final IsHistoryStaredCoroutine host;
    public final a0.o.b.f statusRef;

    // statusRef holds the starred flag, read when the result is delivered rather than when this is
    // built.
    public StarredStatusCoroutine(IsHistoryStaredCoroutine isHistoryStaredCoroutine, a0.o.b.f statusRef, a0.l.e completion) {
        super(2, completion);
        this.host = isHistoryStaredCoroutine;
        this.statusRef = statusRef;
    }

    @Override
    public final a0.l.e<a0.j> e(Object obj, a0.l.e<?> completion) {
        a0.o.b.d.e(completion, "completion");
        return (a0.l.e<a0.j>) (a0.l.e) new StarredStatusCoroutine(this.host, this.statusRef, completion);
    }

    @Override // a0.o.a.c
    public final Object c(Object scope, Object continuation) {
        a0.l.e completion = (a0.l.e) continuation;
        a0.o.b.d.e(completion, "completion");
        IsHistoryStaredCoroutine isHistoryStaredCoroutine = this.host;
        a0.o.b.f statusRef = this.statusRef;
        // c runs the same body as g directly. A change to one must be made in the other too.
        completion.a();
        a0.j unit = a0.j.a;
        ActivityHelper.throwOnFailure(unit);
        // The boolean is boxed because block takes an Object.
        isHistoryStaredCoroutine.block.d(Boolean.valueOf(statusRef.m));
        return unit;
    }

    @Override
    public final Object g(Object $result) {
        ActivityHelper.throwOnFailure($result);
        this.host.block.d(Boolean.valueOf(this.statusRef.m));
        return a0.j.a;
    }
}
