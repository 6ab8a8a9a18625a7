/*
 * Does the background work of updateBookmarkItem. It writes isBookmarked as the favorite flag of
 * the rows matching primaryId through the translation DAO. create copies the view model, id and
 * flag into a fresh instance for each run, and invoke runs it at once.
 */
package app.input.viewmodel.coroutines;

import kotlin.ResultKt;

import com.alvolor.all.language.speech.text.translator.database.AppDataBase;

import app.database.dao.TranslationDaoImpl;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.activities.input.viewModel.InputViewModel$updateBookmarkItem$1", f = "InputViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateBookmarkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InputViewModel viewModel;
    public final String primaryId;
    public final boolean isBookmarked;

    public UpdateBookmarkCoroutine(InputViewModel inputViewModel, String primaryId, boolean isBookmarked, Continuation completion) {
        super(2, completion);
        this.viewModel = inputViewModel;
        this.primaryId = primaryId;
        this.isBookmarked = isBookmarked;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UpdateBookmarkCoroutine(this.viewModel, this.primaryId, this.isBookmarked, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((UpdateBookmarkCoroutine) (Object) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TranslationDaoImpl dao;
        // A failed resume value is rethrown here, before any database work is done.
        ResultKt.throwOnFailure(obj);
        AppDataBase appDataBase = this.viewModel.database;
        // The database is read from the view model when the body runs. If it or its DAO is null,
        // the update is skipped and the coroutine finishes with Unit without raising an error.
        if (!(appDataBase == null || (dao = appDataBase.translationDao()) == null)) {
            dao.updateFavoriteByPrimaryId(this.primaryId, this.isBookmarked);
        }
        return Unit.INSTANCE;
    }
}
