package app.database.dao;

import com.alvolor.all.language.speech.text.translator.models.ConversationModel;

import java.util.concurrent.atomic.AtomicBoolean;

import x.t.a0_2;
import x.t.e;
import x.t.q;
import x.v.a.f;

/**
 * Each adapter and query is built once here and kept in a final field, so their statements are
 * shared by all calls on this DAO.
 */
public final class ConversationDaoImpl {
    public final q __db;
    public final e<ConversationModel> __insertionAdapterOfConversationModel;
    public final a0_2 __preparedStmtOfDeleteAllConversations;
    public final a0_2 __preparedStmtOfDeleteConversationById;

    public ConversationDaoImpl(q database) {
        this.__db = database;
        __insertionAdapterOfConversationModel = new ConversationInsertionAdapter(this, database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        __preparedStmtOfDeleteAllConversations = new ConversationDeleteAllQuery(this, database);
        __preparedStmtOfDeleteConversationById = new ConversationDeleteByIdQuery(this, database);
    }

    public void deleteAllConversations() {
        __db.b();
        f statement = __preparedStmtOfDeleteAllConversations.a();
        __db.c();
        try {
            statement.s();
            __db.n();
        } catch (Throwable throwable) {
            __db.f();
            __preparedStmtOfDeleteAllConversations.d(statement);
            throw throwable;
        }
        __db.f();
        // release the shared statement so it can be reused
        a0_2 query = __preparedStmtOfDeleteAllConversations;
        if (statement == query.c) {
            query.a_3.set(false);
        }
    }
}
