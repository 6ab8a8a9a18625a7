package app.bookmark.viewmodel;

import a0.l.o.a.e;

import androidx.lifecycle.LiveData;

import app.database.dao.ActivityHelper;

@e(c = "com.alvolor.all.language.speech.text.translator.activities.bookmark.viewModel.BookMarkViewModel$getBookmark$1$1", f = "BookMarkViewModel.kt", l = {}, m = "invokeSuspend")
public final class BookmarkLoadAction extends a0.l.o.a.h implements a0.o.a.c {
    public final BookmarkLoader viewModel;
    public final a0.o.b.h liveDataHolder;

    @Override
    public final Object c(Object p1, Object continuation) {
        a0.l.e completion = (a0.l.e)continuation;
        a0.o.b.d.e(completion, "completion");
        completion.a();
        return g(a0.j.a);
    }

    @Override
    public final Object g(Object obj) {
        // throwOnFailure goes first so a thrown failure skips onResult. The holder's m must be a
        // LiveData, or the cast below throws.
        ActivityHelper.throwOnFailure(obj);
        // Hands the loaded LiveData to the loader's callback.
        viewModel.onResult.d((LiveData) this.liveDataHolder.m);
        return a0.j.a;
    }

    public BookmarkLoadAction(BookmarkLoader tp, a0.o.b.h hVar, a0.l.e eVar) {
        super(2, eVar);
        this.viewModel = tp;
        this.liveDataHolder = hVar;
    }

    @Override
    public final a0.l.e e(Object value, a0.l.e completion) {
        a0.o.b.d.e(completion, "completion");
        // The fresh instance shares viewModel and holder with this one. Only the completion
        // changes, and value is ignored.
        return new BookmarkLoadAction(this.viewModel, this.liveDataHolder, completion);
    }
}
