/*
 * Supplies the shared statement that deletes every conversation row. ConversationDaoImpl acquires
 * it, executes it in a transaction, then releases it.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public class ConversationDeleteAllQuery extends SharedSQLiteStatement {

    public ConversationDeleteAllQuery(ConversationDaoImpl conversationDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM conversation";
    }
}
