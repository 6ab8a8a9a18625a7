package app.bookmark.viewmodel;

import a0.l.o.a.e;

import com.alvolor.all.language.speech.text.translator.database.AppDataBase;

import app.database.dao.ActivityHelper;
import app.database.dao.TranslationDaoImpl;

@e(c = "com.alvolor.all.language.speech.text.translator.activities.bookmark.viewModel.BookMarkViewModel$updateItem$1", f = "BookMarkViewModel.kt", l = {}, m = "invokeSuspend")
public final class BookmarkUpdateAction extends a0.l.o.a.h implements a0.o.a.c {
    public final BookmarkViewModel viewModel;
    public final String itemId;

    @Override
    public final Object c(Object p1, Object continuation) {
        a0.l.e completion = (a0.l.e)continuation;
        a0.o.b.d.e(completion, "completion");
        completion.a();
        return g(a0.j.a);
    }

    @Override
    public final Object g(Object obj) {
        TranslationDaoImpl recentLangDao;
        // This check runs first, so a thrown failure leaves the database untouched.
        ActivityHelper.throwOnFailure(obj);
        AppDataBase appDataBase = viewModel.database;
        // A null database or DAO makes this a no-op rather than an error.
        if ((appDataBase != null) && (recentLangDao = appDataBase.recentLangDao()) != null) {
            // It always passes false, so this action only ever clears the favorite flag for
            // itemId. The returned int is discarded.
            new Integer(recentLangDao.updateFavoriteByPrimaryId(itemId, false));
        }
        return a0.j.a;
    }

    public BookmarkUpdateAction(BookmarkViewModel tp, String it, a0.l.e eVar) {
        super(2, eVar);
        this.viewModel = tp;
        this.itemId = it;
    }

    @Override
    public final a0.l.e e(Object value, a0.l.e completion) {
        a0.o.b.d.e(completion, "completion");
        return new BookmarkUpdateAction(this.viewModel, this.itemId, completion);
    }
}
