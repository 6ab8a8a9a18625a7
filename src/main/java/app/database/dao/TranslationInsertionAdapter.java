/*
 * Maps a HistoryItem's public fields onto one row of the translation table for
 * TranslationDaoImpl.insert. Room compiles the SQL from createQuery() and calls bind() once per
 * item.
 */
package app.database.dao;

import app.database.model.HistoryItem;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds one HistoryItem into the insert from createQuery(). Each index must match the column's
 * position in that statement.
 */
public class TranslationInsertionAdapter extends EntityInsertionAdapter<HistoryItem> {

    public TranslationInsertionAdapter(TranslationDaoImpl translationDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) inserts NULL for an id of 0: an item with id 0 gets NULL, while id 5 stays
        // 5. The snake_case column names here must match the names the query callables look up.
        return "INSERT OR ABORT INTO `translation` (`id`,`input_word`,`translated_word`,`isFavorite`,`srcLang`,`targetLang`,`srcCode`,`trCode`,`primaryId`,`input_src`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, HistoryItem historyItem) {
        // id binds with no null case. Each string field is copied to a local first, so the null
        // test and the bind see the same value.
        statement.bindLong(1, historyItem.id);
        String inputWord = historyItem.inputWord;
        if (inputWord == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, inputWord);
        }
        String translatedWord = historyItem.translatedWord;
        if (translatedWord == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, translatedWord);
        }
        // Both booleans, isFavorite here and isSelected at index 11, are stored as 1 or 0. The
        // readers turn any nonzero value back into true.
        statement.bindLong(4, historyItem.isFavorite ? 1 : 0);
        String srcLang = historyItem.srcLang;
        if (srcLang == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, srcLang);
        }
        String targetLang = historyItem.targetLang;
        if (targetLang == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, targetLang);
        }
        String srcCode = historyItem.srcCode;
        if (srcCode == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, srcCode);
        }
        String trCode = historyItem.trCode;
        if (trCode == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, trCode);
        }
        String primaryId = historyItem.primaryId;
        if (primaryId == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, primaryId);
        }
        String inputSrc = historyItem.inputSrc;
        if (inputSrc == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, inputSrc);
        }
        statement.bindLong(11, historyItem.isSelected ? 1 : 0);
    }
}
