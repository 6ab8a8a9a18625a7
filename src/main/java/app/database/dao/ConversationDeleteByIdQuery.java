package app.database.dao;

import x.t.a0_2;
import x.t.q;

public class ConversationDeleteByIdQuery extends a0_2 {

    public ConversationDeleteByIdQuery(ConversationDaoImpl conversationDaoImpl, q database) {
        super(database);
    }

    @Override
    public String c() {
        // The match uses LIKE, so % and _ in the bound value act as wildcards.
        return "DELETE FROM conversation WHERE id LIKE ?";
    }
}
