package app.database.dao;

import app.database.model.HistoryItem;
import x.t.e;
import x.t.q;
import x.v.a.f;

/**
 * Binds one HistoryItem into the insert from c(). Each index must match the column's position in
 * that statement.
 */
public class TranslationInsertionAdapter extends e<HistoryItem> {

    public TranslationInsertionAdapter(TranslationDaoImpl translationDaoImpl, q database) {
        super(database);
    }

    @Override
    public String c() {
        // nullif(?, 0) sends an id of 0 as NULL. OR ABORT makes a constraint conflict fail the
        // insert.
        return "INSERT OR ABORT INTO `translation` (`id`,`input_word`,`translated_word`,`isFavorite`,`srcLang`,`targetLang`,`srcCode`,`trCode`,`primaryId`,`input_src`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void e(f statement, HistoryItem historyItem) {
        statement.U(1, (long) historyItem.id);
        String inputWord = historyItem.inputWord;
        if (inputWord == null) {
            statement.A(2);
        } else {
            statement.o(2, inputWord);
        }
        String translatedWord = historyItem.translatedWord;
        if (translatedWord == null) {
            statement.A(3);
        } else {
            statement.o(3, translatedWord);
        }
        // Booleans are stored as 1 or 0, and readers treat any nonzero value as true.
        statement.U(4, (long) (historyItem.isFavorite ? 1 : 0));
        String srcLang = historyItem.srcLang;
        if (srcLang == null) {
            statement.A(5);
        } else {
            statement.o(5, srcLang);
        }
        String targetLang = historyItem.targetLang;
        if (targetLang == null) {
            statement.A(6);
        } else {
            statement.o(6, targetLang);
        }
        String srcCode = historyItem.srcCode;
        if (srcCode == null) {
            statement.A(7);
        } else {
            statement.o(7, srcCode);
        }
        String trCode = historyItem.trCode;
        if (trCode == null) {
            statement.A(8);
        } else {
            statement.o(8, trCode);
        }
        String primaryId = historyItem.primaryId;
        if (primaryId == null) {
            statement.A(9);
        } else {
            statement.o(9, primaryId);
        }
        String inputSrc = historyItem.inputSrc;
        if (inputSrc == null) {
            statement.A(10);
        } else {
            statement.o(10, inputSrc);
        }
        statement.U(11, (long) (historyItem.isSelected ? 1 : 0));
    }
}
