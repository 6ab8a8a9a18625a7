package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.database.model.HistoryItem;
import x.t.e0.a;
import x.t.u;

/**
 * Uses the same row mapping as TranslationListCallable, but call() makes no c(), n() or f() calls
 * around the read.
 */
public class TranslationQueryCallable implements Callable<List<HistoryItem>> {
    public final TranslationDaoImpl dao;
    public final u statement;

    public TranslationQueryCallable(TranslationDaoImpl translationDaoImpl, u query) {
        this.dao = translationDaoImpl;
        this.statement = query;
    }

    /**
     * h() is left to collection time so the statement survives repeated call() runs.
     */
    @Override
    public void finalize() {
        this.statement.h();
    }

    @Override
    public List<HistoryItem> call() {
        // The cursor is opened outside the try, so if a.c throws there is nothing to close.
        Cursor cursor = a.c(dao.__db, statement, false, null);
        List<HistoryItem> list;
        try {
            int idIndex = x.r.a.j(cursor, "id");
            int inputWordIndex = x.r.a.j(cursor, "input_word");
            int translatedWordIndex = x.r.a.j(cursor, "translated_word");
            int favoriteIndex = x.r.a.j(cursor, "isFavorite");
            int srcLangIndex = x.r.a.j(cursor, "srcLang");
            int targetLangIndex = x.r.a.j(cursor, "targetLang");
            int srcCodeIndex = x.r.a.j(cursor, "srcCode");
            int trCodeIndex = x.r.a.j(cursor, "trCode");
            int primaryIdIndex = x.r.a.j(cursor, "primaryId");
            int inputSrcIndex = x.r.a.j(cursor, "input_src");
            int selectedIndex = x.r.a.j(cursor, "isSelected");
            // The list is sized to the row count. No rows gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                HistoryItem historyItem = new HistoryItem();
                historyItem.id = cursor.getInt(idIndex);
                historyItem.inputWord = cursor.isNull(inputWordIndex) ? null : cursor.getString(inputWordIndex);
                historyItem.translatedWord = cursor.isNull(translatedWordIndex) ? null : cursor.getString(translatedWordIndex);
                // Any nonzero integer reads as true, for both isFavorite and isSelected.
                historyItem.isFavorite = cursor.getInt(favoriteIndex) != 0;
                historyItem.srcLang = cursor.isNull(srcLangIndex) ? null : cursor.getString(srcLangIndex);
                historyItem.targetLang = cursor.isNull(targetLangIndex) ? null : cursor.getString(targetLangIndex);
                historyItem.srcCode = cursor.isNull(srcCodeIndex) ? null : cursor.getString(srcCodeIndex);
                historyItem.trCode = cursor.isNull(trCodeIndex) ? null : cursor.getString(trCodeIndex);
                historyItem.primaryId = cursor.isNull(primaryIdIndex) ? null : cursor.getString(primaryIdIndex);
                historyItem.inputSrc = cursor.isNull(inputSrcIndex) ? null : cursor.getString(inputSrcIndex);
                historyItem.isSelected = cursor.getInt(selectedIndex) != 0;
                list.add(historyItem);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
