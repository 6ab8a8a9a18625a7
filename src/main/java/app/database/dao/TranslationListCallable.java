package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.database.model.HistoryItem;
import x.t.e0.a;
import x.t.u;

/**
 * Maps each row of the statement's result to a HistoryItem, keeping cursor order.
 */
public class TranslationListCallable implements Callable<List<HistoryItem>> {
    public final TranslationDaoImpl dao;
    public final u statement;

    public TranslationListCallable(TranslationDaoImpl translationDaoImpl, u query) {
        this.dao = translationDaoImpl;
        this.statement = query;
    }

    /**
     * h() is left to finalize rather than call(), so repeated calls can reuse the statement.
     */
    @Override
    public void finalize() {
        this.statement.h();
    }

    @Override
    public List<HistoryItem> call() {
        dao.__db.c();
        List<HistoryItem> list;
        try {
            Cursor cursor = a.c(dao.__db, statement, false, null);
            try {
                // Indexes are resolved by column name once. Stored names such as input_word,
                // translated_word and input_src differ from the field names.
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
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    HistoryItem historyItem = new HistoryItem();
                    historyItem.id = cursor.getInt(idIndex);
                    historyItem.inputWord = cursor.isNull(inputWordIndex) ? null : cursor.getString(inputWordIndex);
                    historyItem.translatedWord = cursor.isNull(translatedWordIndex) ? null : cursor.getString(translatedWordIndex);
                    // isFavorite and isSelected are stored as integers: any nonzero value reads as
                    // true and 0 reads as false.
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
                // This is skipped if a row fails to read. The cursor still closes before f() runs.
                dao.__db.n();
            } finally {
                cursor.close();
            }
        } finally {
            dao.__db.f();
        }
        return list;
    }
}
