/*
 * Supplies the shared delete for one conversation row. ConversationDaoImpl.deleteById binds the id
 * into its single placeholder before executing it.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public class ConversationDeleteByIdQuery extends SharedSQLiteStatement {

    public ConversationDeleteByIdQuery(ConversationDaoImpl conversationDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM conversation WHERE id LIKE ?";
    }
}
