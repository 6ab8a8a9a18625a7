package app.utils;

import androidx.lifecycle.LiveData;

import app.database.dao.ActivityHelper;

@a0.l.o.a.e(c = "com.alvolor.all.language.speech.text.translator.utilities.ExtensionsKt$getTranslationHistory$1$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class HistoryListCoroutine extends a0.l.o.a.h implements a0.o.a.c {
    public final GetTranslationHistoryCoroutine host;
    public final a0.o.b.h liveDataRef;

    // liveDataRef is filled before this runs. Both c and g read its m field at delivery time.
    public HistoryListCoroutine(GetTranslationHistoryCoroutine getTranslationHistoryCoroutine, a0.o.b.h liveDataRef, a0.l.e completion) {
        super(2, completion);
        this.host = getTranslationHistoryCoroutine;
        this.liveDataRef = liveDataRef;
    }

    @Override
    public final a0.l.e<a0.j> e(Object obj, a0.l.e<?> completion) {
        a0.o.b.d.e(completion, "completion");
        return (a0.l.e<a0.j>) (a0.l.e) new HistoryListCoroutine(this.host, this.liveDataRef, completion);
    }

    @Override // a0.o.a.c
    public final Object c(Object scope, Object continuation) {
        a0.l.e completion = (a0.l.e) continuation;
        a0.o.b.d.e(completion, "completion");
        GetTranslationHistoryCoroutine getTranslationHistoryCoroutine = this.host;
        a0.o.b.h liveDataRef = this.liveDataRef;
        // c runs the same body as g directly. A change to one must be made in the other too.
        completion.a();
        a0.j unit = a0.j.a;
        ActivityHelper.throwOnFailure(unit);
        a0.o.a.b block = getTranslationHistoryCoroutine.block;
        LiveData liveData = (LiveData) liveDataRef.m;
        a0.o.b.d.d(liveData, "liveDataList");
        // block receives the LiveData object itself, not the values it holds.
        block.d(liveData);
        return unit;
    }

    @Override
    public final Object g(Object $result) {
        ActivityHelper.throwOnFailure($result);
        // Same delivery as in c. Any later values reach observers through the LiveData.
        a0.o.a.b block = this.host.block;
        LiveData liveData = (LiveData) this.liveDataRef.m;
        a0.o.b.d.d(liveData, "liveDataList");
        block.d(liveData);
        return a0.j.a;
    }
}
