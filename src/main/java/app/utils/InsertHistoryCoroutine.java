package app.utils;

import android.content.Context;

import app.database.dao.ActivityHelper;
import app.database.entity.HistoryItem;

import com.alvolor.all.language.speech.text.translator.database.AppDataBase;

@a0.l.o.a.e(c = "com.alvolor.all.language.speech.text.translator.utilities.ExtensionsKt$insertTranslationHistory$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class InsertHistoryCoroutine extends a0.l.o.a.h implements a0.o.a.c {
    public final Context context;
    public final HistoryItem historyItem;

    // context and historyItem are captured once. Each run inserts the same item.
    public InsertHistoryCoroutine(Context context, HistoryItem historyItem, a0.l.e completion) {
        super(2, completion);
        this.context = context;
        this.historyItem = historyItem;
    }

    @Override
    public final a0.l.e<a0.j> e(Object obj, a0.l.e<?> completion) {
        a0.o.b.d.e(completion, "completion");
        return (a0.l.e<a0.j>) (a0.l.e) new InsertHistoryCoroutine(this.context, this.historyItem, completion);
    }

    @Override // a0.o.a.c
    public final Object c(Object scope, Object continuation) {
        a0.l.e completion = (a0.l.e) continuation;
        a0.o.b.d.e(completion, "completion");
        Context context = this.context;
        HistoryItem historyItem = this.historyItem;
        // c runs the same body as g directly. A change to one must be made in the other too.
        completion.a();
        a0.j unit = a0.j.a;
        ActivityHelper.throwOnFailure(unit);
        // Whatever the DAO's conflict rule does, running this twice calls insert twice with the
        // same item.
        AppDataBase.getInstance(context).recentLangDao().insert(historyItem);
        return unit;
    }

    @Override
    public final Object g(Object $result) {
        ActivityHelper.throwOnFailure($result);
        AppDataBase.getInstance(this.context).recentLangDao().insert(this.historyItem);
        return a0.j.a;
    }
}
