/*
 * Loads every row of a held translation query into HistoryItem objects inside one transaction.
 * call() opens the transaction, runs the query, looks up the eleven columns by name, then builds
 * one item per row. The cursor closes and the transaction ends on every path before the list is
 * returned. The row mapping matches TranslationLiveQueryCallable and TranslationQueryCallable.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.database.model.HistoryItem;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public class TranslationListCallable implements Callable<List<HistoryItem>> {
    /**
     * dao gives access to the shared RoomDatabase. statement is the acquired query that each
     * call() runs again.
     */
    public final TranslationDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public TranslationListCallable(TranslationDaoImpl translationDaoImpl, RoomSQLiteQuery query) {
        this.dao = translationDaoImpl;
        this.statement = query;
    }

    /**
     * release() is left to finalize rather than call(), so repeated calls can reuse the statement.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<HistoryItem> call() {
        // beginTransaction() precedes the outer try, so endTransaction() in its finally runs only
        // once the transaction has actually opened.
        dao.__db.beginTransaction();
        List<HistoryItem> list;
        try {
            // false skips copying the cursor, and null supplies no cancellation signal.
            Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
            try {
                // A missing column makes getColumnIndexOrThrow throw. The transaction is then left
                // unmarked and ends after the cursor closes.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int inputWordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "input_word");
                int translatedWordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translated_word");
                int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                int srcLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "srcLang");
                int targetLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "targetLang");
                int srcCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "srcCode");
                int trCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trCode");
                int primaryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "primaryId");
                int inputSrcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "input_src");
                int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                // The list is presized to the row count. No rows gives an empty list.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    HistoryItem historyItem = new HistoryItem();
                    // id is read with getInt and has no null check. String columns keep SQL NULL
                    // as null. isFavorite and isSelected become true for any nonzero value: 1
                    // gives true and 0 gives false.
                    historyItem.id = cursor.getInt(idIndex);
                    historyItem.inputWord = cursor.isNull(inputWordIndex) ? null : cursor.getString(inputWordIndex);
                    historyItem.translatedWord = cursor.isNull(translatedWordIndex) ? null : cursor.getString(translatedWordIndex);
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
                // This is skipped if a row fails to read. The cursor still closes before endTransaction().
                dao.__db.setTransactionSuccessful();
            } finally {
                cursor.close();
            }
        } finally {
            dao.__db.endTransaction();
        }
        return list;
    }
}
