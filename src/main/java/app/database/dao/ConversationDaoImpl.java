/*
 * Runs the writes and the live read for the conversation table through one RoomDatabase. The
 * constructor builds an insertion adapter and two shared delete statements bound to that database.
 * Each write method first checks that it is not inside a suspending transaction, then runs in its
 * own transaction and releases any shared statement it acquired. The read returns LiveData fed by
 * ConversationListCallable.
 */
package app.database.dao;

import androidx.lifecycle.LiveData;

import com.alvolor.all.language.speech.text.translator.models.ConversationModel;

import java.util.List;


import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ConversationDaoImpl {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ConversationModel> __insertionAdapterOfConversationModel;
    /**
     * Room compiles these shared statements and reuses them across calls, so every acquire() below
     * is paired with a release() on both the success path and the failure path.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllConversations;
    public final SharedSQLiteStatement __preparedStmtOfDeleteConversationById;

    public ConversationDaoImpl(RoomDatabase database) {
        this.__db = database;
        __insertionAdapterOfConversationModel = new ConversationInsertionAdapter(this, database);
        __preparedStmtOfDeleteAllConversations = new ConversationDeleteAllQuery(this, database);
        __preparedStmtOfDeleteConversationById = new ConversationDeleteByIdQuery(this, database);
    }

    /**
     * If executeUpdateDelete throws, the catch ends the transaction without marking it successful,
     * so the delete rolls back. It then releases the statement and rethrows. The success path
     * reaches the same two calls after the try.
     */
    public void deleteAllConversations() {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfDeleteAllConversations.acquire();
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } catch (Throwable throwable) {
            __db.endTransaction();
            __preparedStmtOfDeleteAllConversations.release(statement);
            throw throwable;
        }
        __db.endTransaction();
        // release the shared statement so it can be reused
        __preparedStmtOfDeleteAllConversations.release(statement);
    }

    /**
     * The adapter binds the model and executes its INSERT OR ABORT. A conflict throws before
     * setTransactionSuccessful, so the finally rolls the insert back.
     */
    public void insert(ConversationModel conversationModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfConversationModel.insert(conversationModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Room reruns the callable each time the conversation table is invalidated, so observers get a
     * fresh full list after every write. The query is acquired once here and held by the callable.
     */
    public LiveData<List<ConversationModel>> getAllConversations() {
        return __db.getInvalidationTracker().createLiveData(new String[]{"conversation"}, true,
                new ConversationListCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM conversation", 0)));
    }

    public void deleteById(int id) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfDeleteConversationById.acquire();
        // The id fills the single placeholder before the transaction opens. The finally releases
        // the statement whether or not the delete succeeded.
        statement.bindLong(1, id);
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteConversationById.release(statement);
        }
    }
}
