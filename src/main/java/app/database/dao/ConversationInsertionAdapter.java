/*
 * Turns a ConversationModel into one row of the conversation table. Room compiles the SQL from
 * createQuery() and calls bind() for each entity before executing it, and
 * ConversationDaoImpl.insert wraps that in a transaction. String fields pass through a null check,
 * while id and speaking are bound directly as longs.
 */
package app.database.dao;

import com.alvolor.all.language.speech.text.translator.models.ConversationModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds one ConversationModel into the insert from createQuery(). Each parameter index must match
 * that column's position in the column list.
 */
public class ConversationInsertionAdapter extends EntityInsertionAdapter<ConversationModel> {

    public ConversationInsertionAdapter(ConversationDaoImpl conversationDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL: a new model with id 0 inserts NULL for id,
        // while id 7 inserts 7. OR ABORT makes a conflicting row throw instead of replacing or
        // skipping it.
        return "INSERT OR ABORT INTO `conversation` (`id`,`inputWord`,`translatedWord`,`origin`,`translatedWordLangCode`,`translatedWordLangName`,`translatedWordCountryCode`,`inputWordLangCode`,`inputWordLangName`,`inputWordCountryCode`,`speaking`,`groupPair`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Indexes follow the column order in createQuery(). For example, groupPair is the twelfth
     * column, so it binds at 12. A null string always takes bindNull and never reaches bindString.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, ConversationModel conversationModel) {
        // id and speaking go through bindLong with no null case. Every other column takes bindNull
        // when its getter returns null.
        statement.bindLong(1, conversationModel.getId());
        // Each string getter is called twice, once for the null test and once to bind, so the
        // bound value is whatever the second call returns.
        if (conversationModel.getInputWord() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, conversationModel.getInputWord());
        }
        if (conversationModel.getTranslatedWord() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, conversationModel.getTranslatedWord());
        }
        if (conversationModel.getOrigin() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, conversationModel.getOrigin());
        }
        if (conversationModel.getTranslatedWordLangCode() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, conversationModel.getTranslatedWordLangCode());
        }
        if (conversationModel.getTranslatedWordLangName() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, conversationModel.getTranslatedWordLangName());
        }
        if (conversationModel.getTranslatedWordCountryCode() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, conversationModel.getTranslatedWordCountryCode());
        }
        if (conversationModel.getInputWordLangCode() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, conversationModel.getInputWordLangCode());
        }
        if (conversationModel.getInputWordLangName() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, conversationModel.getInputWordLangName());
        }
        if (conversationModel.getInputWordCountryCode() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, conversationModel.getInputWordCountryCode());
        }
        // speaking binds at 11 as a number, and ConversationListCallable reads it back with
        // getInt.
        statement.bindLong(11, conversationModel.getSpeaking());
        if (conversationModel.getGroupPair() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, conversationModel.getGroupPair());
        }
    }
}
