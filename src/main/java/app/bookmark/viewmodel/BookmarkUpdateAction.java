/*
 * Clears the favorite flag of one stored translation, found by its primary id, as a Kotlin suspend
 * lambda. invoke ignores its first argument and calls invokeSuspend directly with Unit, without
 * going through create. create builds a fresh instance for a new completion that shares the same
 * view model and id. The work reads the view model's database field, asks it for the translation
 * DAO, and skips the update when either of them is null.
 */
package app.bookmark.viewmodel;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.alvolor.all.language.speech.text.translator.database.AppDataBase;

import app.database.dao.TranslationDaoImpl;

@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.activities.bookmark.viewModel.BookMarkViewModel$updateItem$1", f = "BookMarkViewModel.kt", l = {}, m = "invokeSuspend")
public final class BookmarkUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookmarkViewModel viewModel;
    public final String itemId;

    @Override
    public final Object invoke(Object p1, Object continuation) {
        Continuation completion = (Continuation)continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TranslationDaoImpl recentLangDao;
        // throwOnFailure rethrows a failed result before any database write happens.
        ResultKt.throwOnFailure(obj);
        AppDataBase appDataBase = viewModel.database;
        if ((appDataBase != null) && (recentLangDao = appDataBase.translationDao()) != null) {
            // Passing false clears the favorite flag. The int the DAO returns is boxed and then
            // discarded.
            new Integer(recentLangDao.updateFavoriteByPrimaryId(itemId, false));
        }
        return Unit.INSTANCE;
    }

    public BookmarkUpdateAction(BookmarkViewModel viewModel, String itemId, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.itemId = itemId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return new BookmarkUpdateAction(this.viewModel, this.itemId, completion);
    }
}
