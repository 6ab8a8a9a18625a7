package app.database.dao;

import com.alvolor.all.language.speech.text.translator.models.ConversationModel;

import x.t.e;
import x.t.q;
import x.v.a.f;

/**
 * Binds one ConversationModel into the insert from c(). Each parameter index must match that
 * column's position in the column list.
 */
public class ConversationInsertionAdapter extends e<ConversationModel> {

    public ConversationInsertionAdapter(ConversationDaoImpl conversationDaoImpl, q database) {
        super(database);
    }

    @Override
    public String c() {
        // nullif(?, 0) turns an id of 0 into NULL, so a model whose id is still 0 goes in without
        // an explicit id. OR ABORT makes a constraint conflict fail the insert.
        return "INSERT OR ABORT INTO `conversation` (`id`,`inputWord`,`translatedWord`,`origin`,`translatedWordLangCode`,`translatedWordLangName`,`translatedWordCountryCode`,`inputWordLangCode`,`inputWordLangName`,`inputWordCountryCode`,`speaking`,`groupPair`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Indexes follow the column order in c(). For example, groupPair is the twelfth column, so it
     * binds at 12. A null string always takes the A branch and never reaches o.
     */
    @Override
    public void e(f statement, ConversationModel conversationModel) {
        statement.U(1, (long) conversationModel.getId());
        if (conversationModel.getInputWord() == null) {
            statement.A(2);
        } else {
            statement.o(2, conversationModel.getInputWord());
        }
        if (conversationModel.getTranslatedWord() == null) {
            statement.A(3);
        } else {
            statement.o(3, conversationModel.getTranslatedWord());
        }
        if (conversationModel.getOrigin() == null) {
            statement.A(4);
        } else {
            statement.o(4, conversationModel.getOrigin());
        }
        if (conversationModel.getTranslatedWordLangCode() == null) {
            statement.A(5);
        } else {
            statement.o(5, conversationModel.getTranslatedWordLangCode());
        }
        if (conversationModel.getTranslatedWordLangName() == null) {
            statement.A(6);
        } else {
            statement.o(6, conversationModel.getTranslatedWordLangName());
        }
        if (conversationModel.getTranslatedWordCountryCode() == null) {
            statement.A(7);
        } else {
            statement.o(7, conversationModel.getTranslatedWordCountryCode());
        }
        if (conversationModel.getInputWordLangCode() == null) {
            statement.A(8);
        } else {
            statement.o(8, conversationModel.getInputWordLangCode());
        }
        if (conversationModel.getInputWordLangName() == null) {
            statement.A(9);
        } else {
            statement.o(9, conversationModel.getInputWordLangName());
        }
        if (conversationModel.getInputWordCountryCode() == null) {
            statement.A(10);
        } else {
            statement.o(10, conversationModel.getInputWordCountryCode());
        }
        // speaking is an int, so it is bound without a null check.
        statement.U(11, (long) conversationModel.getSpeaking());
        if (conversationModel.getGroupPair() == null) {
            statement.A(12);
        } else {
            statement.o(12, conversationModel.getGroupPair());
        }
    }
}
