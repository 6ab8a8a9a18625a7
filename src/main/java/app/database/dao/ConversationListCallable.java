/*
 * Reads every row of the conversation query into ConversationModel objects for the LiveData built
 * in ConversationDaoImpl.getAllConversations. Each call() opens a transaction, runs the held
 * query, resolves all column indexes by name, and then copies each row field by field. The list is
 * returned only after the cursor has closed and the transaction has ended.
 */
package app.database.dao;

import android.database.Cursor;

import com.alvolor.all.language.speech.text.translator.models.ConversationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public class ConversationListCallable implements Callable<List<ConversationModel>> {
    /**
     * dao gives access to the shared RoomDatabase. statement is the acquired query, which runs
     * again on each call().
     */
    public final ConversationDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ConversationListCallable(ConversationDaoImpl conversationDaoImpl, RoomSQLiteQuery query) {
        this.dao = conversationDaoImpl;
        this.statement = query;
    }

    /**
     * release() is left to finalize rather than call(), so the same statement can be run by
     * repeated calls.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<ConversationModel> call() {
        // beginTransaction() comes first, and endTransaction() always runs last, even if opening the
        // cursor throws.
        dao.__db.beginTransaction();
        List<ConversationModel> list;
        try {
            // false tells DBUtil not to copy the cursor, and null supplies no cancellation signal.
            Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
            try {
                // Indexes are looked up by name once per call, before the loop. A missing column
                // makes getColumnIndexOrThrow throw, which skips setTransactionSuccessful and
                // still closes the cursor.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int inputWordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputWord");
                int translatedWordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translatedWord");
                int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
                int translatedWordLangCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translatedWordLangCode");
                int translatedWordLangNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translatedWordLangName");
                int translatedWordCountryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translatedWordCountryCode");
                int inputWordLangCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputWordLangCode");
                int inputWordLangNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputWordLangName");
                int inputWordCountryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputWordCountryCode");
                int speakingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "speaking");
                int groupPairIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupPair");
                // getCount() presizes the list. An empty table yields an empty list, not null, and
                // the transaction is still marked successful.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    ConversationModel conversationModel = new ConversationModel();
                    // id and speaking have no isNull check and go straight through getInt. Each
                    // string column is checked first, so a SQL NULL stays null in the model
                    // instead of being read as a string.
                    conversationModel.setId(cursor.getInt(idIndex));
                    conversationModel.setInputWord(cursor.isNull(inputWordIndex) ? null : cursor.getString(inputWordIndex));
                    conversationModel.setTranslatedWord(cursor.isNull(translatedWordIndex) ? null : cursor.getString(translatedWordIndex));
                    conversationModel.setOrigin(cursor.isNull(originIndex) ? null : cursor.getString(originIndex));
                    conversationModel.setTranslatedWordLangCode(cursor.isNull(translatedWordLangCodeIndex) ? null : cursor.getString(translatedWordLangCodeIndex));
                    conversationModel.setTranslatedWordLangName(cursor.isNull(translatedWordLangNameIndex) ? null : cursor.getString(translatedWordLangNameIndex));
                    conversationModel.setTranslatedWordCountryCode(cursor.isNull(translatedWordCountryCodeIndex) ? null : cursor.getString(translatedWordCountryCodeIndex));
                    conversationModel.setInputWordLangCode(cursor.isNull(inputWordLangCodeIndex) ? null : cursor.getString(inputWordLangCodeIndex));
                    conversationModel.setInputWordLangName(cursor.isNull(inputWordLangNameIndex) ? null : cursor.getString(inputWordLangNameIndex));
                    conversationModel.setInputWordCountryCode(cursor.isNull(inputWordCountryCodeIndex) ? null : cursor.getString(inputWordCountryCodeIndex));
                    conversationModel.setSpeaking(cursor.getInt(speakingIndex));
                    conversationModel.setGroupPair(cursor.isNull(groupPairIndex) ? null : cursor.getString(groupPairIndex));
                    // Rows keep the cursor's order. The query has no ORDER BY, so the order is
                    // whatever SQLite returns.
                    list.add(conversationModel);
                }
                // This is reached only after every row is read. If reading throws, it is skipped,
                // the cursor still closes, and then endTransaction() runs.
                dao.__db.setTransactionSuccessful();
            } finally {
                cursor.close();
            }
        } finally {
            dao.__db.endTransaction();
        }
        // list is always assigned when execution reaches this line, because any exception before
        // the loop ends leaves call() through the finally blocks instead.
        return list;
    }
}
