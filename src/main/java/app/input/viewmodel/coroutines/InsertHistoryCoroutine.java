/*
 * Does the background work of insertHistory. It builds a HistoryItem from the seven strings it was
 * created with, asks the translation DAO whether primaryId is already a favorite, copies that
 * answer into the item, and inserts it. create clones the captured arguments into a new instance
 * for each run, and invoke builds that instance and runs its body right away.
 */
package app.input.viewmodel.coroutines;

import kotlin.ResultKt;

import com.alvolor.all.language.speech.text.translator.database.AppDataBase;

import app.database.dao.TranslationDaoImpl;
import app.database.model.HistoryItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.activities.input.viewModel.InputViewModel$insertHistory$1", f = "InputViewModel.kt", l = {}, m = "invokeSuspend")
public final class InsertHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InputViewModel viewModel;
    public final String sourceText;
    public final String translatedText;
    public final String sourceLang;
    public final String targetLang;
    public final String sourceCode;
    public final String targetCode;
    public final String primaryId;

    public InsertHistoryCoroutine(InputViewModel inputViewModel, String sourceText, String translatedText, String sourceLang, String targetLang, String sourceCode, String targetCode, String primaryId, Continuation completion) {
        super(2, completion);
        this.viewModel = inputViewModel;
        this.sourceText = sourceText;
        this.translatedText = translatedText;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
        this.sourceCode = sourceCode;
        this.targetCode = targetCode;
        this.primaryId = primaryId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InsertHistoryCoroutine(this.viewModel, this.sourceText, this.translatedText, this.sourceLang, this.targetLang, this.sourceCode, this.targetCode, this.primaryId, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        InsertHistoryCoroutine coroutine = (InsertHistoryCoroutine) (Object) create(obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped, and invoke always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TranslationDaoImpl dao;
        TranslationDaoImpl lookupDao;
        // A failed resume value is rethrown here, before any row is built or written.
        ResultKt.throwOnFailure(obj);
        HistoryItem historyItem = new HistoryItem();
        historyItem.inputWord = this.sourceText;
        historyItem.translatedWord = this.translatedText;
        historyItem.srcLang = this.sourceLang;
        historyItem.targetLang = this.targetLang;
        historyItem.srcCode = this.sourceCode;
        historyItem.trCode = this.targetCode;
        historyItem.primaryId = this.primaryId;
        AppDataBase appDataBase = this.viewModel.database;
        // The favorite state is read before the insert, so the new item carries the star of a row
        // already stored under the same primaryId: if that row is a favorite, the lookup returns
        // true and the item is stored with isFavorite true. With no database or DAO, the field
        // stays null.
        historyItem.isFavorite = (appDataBase == null || (lookupDao = appDataBase.translationDao()) == null) ? null : Boolean.valueOf(lookupDao.isFavorite(this.primaryId));
        // With a null database or DAO nothing is inserted, and the coroutine still completes with
        // Unit.
        if (!(appDataBase == null || (dao = appDataBase.translationDao()) == null)) {
            dao.insert(historyItem);
        }
        return Unit.INSTANCE;
    }
}
