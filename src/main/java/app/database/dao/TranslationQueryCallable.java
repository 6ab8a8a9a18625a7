/*
 * Backs the LiveData from TranslationDaoImpl.getFavorite, turning each run of its held,
 * already-bound query into a fresh list of HistoryItem objects. call() opens a cursor, resolves
 * the eleven column indexes by name, builds one item per row, and closes the cursor in a finally
 * before returning.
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

/**
 * Uses the same row mapping as TranslationListCallable, but call() opens no transaction around the
 * read.
 */
public class TranslationQueryCallable implements Callable<List<HistoryItem>> {
    /**
     * dao provides the RoomDatabase. statement carries the isFavorite value bound in getFavorite,
     * so every rerun filters on that same value.
     */
    public final TranslationDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public TranslationQueryCallable(TranslationDaoImpl translationDaoImpl, RoomSQLiteQuery query) {
        this.dao = translationDaoImpl;
        this.statement = query;
    }

    /**
     * release() is left to collection time so the statement survives repeated call() runs.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<HistoryItem> call() {
        // The cursor is opened outside the try, so if DBUtil.query throws there is nothing to close.
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        List<HistoryItem> list;
        try {
            // An absent column makes getColumnIndexOrThrow throw. The finally still closes the
            // cursor, and no list is returned.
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
            // The list is presized to the row count. When no row has the requested isFavorite
            // value, the result is an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                HistoryItem historyItem = new HistoryItem();
                // id has no null check. isFavorite and isSelected map any nonzero value to true,
                // so getFavorite(1) yields items whose isFavorite is true. String columns keep
                // NULL as null.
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
        } finally {
            cursor.close();
        }
        // A new ArrayList is built on each call, so separate reruns never hand back the same list
        // object.
        return list;
    }
}
