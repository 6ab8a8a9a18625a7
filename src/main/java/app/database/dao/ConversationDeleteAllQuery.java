package app.database.dao;

import x.t.a0_2;
import x.t.q;

public class ConversationDeleteAllQuery extends a0_2 {

    public ConversationDeleteAllQuery(ConversationDaoImpl conversationDaoImpl, q database) {
        super(database);
    }

    @Override
    public String c() {
        // There is no WHERE clause, so every row of conversation is removed.
        return "DELETE FROM conversation";
    }
}
