package app.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.database.model.HistoryItem;
import x.t.a0_2;
import x.t.e;
import x.t.e0.a;
import x.t.q;
import x.t.u;
import x.v.a.f;

/**
 * The final fields hold one insertion adapter and three queries, each built once, so every call on
 * this DAO shares their statements.
 */
public final class TranslationDaoImpl {
    public final a0_2 __preparedStmtOfDeleteAll;
    public final a0_2 __preparedStmtOfUpdateFavoriteById;
    public final a0_2 __preparedStmtOfUpdateFavoriteByPrimaryId;
    public final e<HistoryItem> __insertionAdapterOfHistoryItem;
    public final q __db;

    public TranslationDaoImpl(q database) {
        this.__db = database;
        __insertionAdapterOfHistoryItem = new TranslationInsertionAdapter(this, database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        __preparedStmtOfUpdateFavoriteByPrimaryId = new TranslationUpdateFavoriteByPrimaryIdQuery(this, database);
        __preparedStmtOfUpdateFavoriteById = new TranslationUpdateFavoriteByIdQuery(this, database);
        __preparedStmtOfDeleteAll = new TranslationDeleteAllQuery(this, database);
        new AtomicBoolean(false);
    }

    public void deleteAll() {
        __db.b();
        f statement = __preparedStmtOfDeleteAll.a();
        __db.c();
        try {
            statement.s();
            __db.n();
        } catch (Throwable throwable) {
            __db.f();
            __preparedStmtOfDeleteAll.d(statement);
            throw throwable;
        }
        __db.f();
        // release the shared statement so it can be reused
        a0_2 query = __preparedStmtOfDeleteAll;
        if (statement == query.c) {
            query.a_3.set(false);
        }
    }

    public LiveData<List<HistoryItem>> observeAllTranslations() {
        // Rows come back highest id first. The SQL has no parameters, hence the 0 passed to u.g.
        return this.__db.e.b(new String[]{"translation"}, true, new TranslationLiveQueryCallable(this, u.g("SELECT * FROM translation ORDER BY id DESC", 0)));
    }

    public void insert(HistoryItem historyItem) {
        __db.b();
        // f() always runs, but n() is reached only if the insert returns. OR ABORT makes a
        // constraint conflict throw out of f(historyItem).
        __db.c();
        try {
            __insertionAdapterOfHistoryItem.f(historyItem);
            __db.n();
        } finally {
            __db.f();
        }
    }

    public boolean isFavorite(String primaryId) {
        // Returns false when no row matches. With several matches only the first row counts, and
        // without ORDER BY which row comes first is unspecified. LIKE makes % and _ wildcards.
        u query = u.g("SELECT isFavorite FROM translation WHERE primaryId LIKE ? ", 1);
        if (primaryId == null) {
            query.A(1);
        } else {
            query.o(1, primaryId);
        }
        __db.b();
        __db.c();
        boolean favorite;
        try {
            favorite = false;
            Cursor cursor = a.c(__db, query, false, null);
            try {
                if (cursor.moveToFirst()) {
                    favorite = cursor.getInt(0) != 0;
                }
                __db.n();
            } finally {
                cursor.close();
                // This query is built per call, so h() runs right after the cursor closes instead
                // of in a finalize.
                query.h();
            }
        } finally {
            __db.f();
        }
        return favorite;
    }

    public int updateFavoriteById(int id, boolean favorite) {
        __db.b();
        f statement = __preparedStmtOfUpdateFavoriteById.a();
        // Parameter order follows the SQL in TranslationUpdateFavoriteByIdQuery: the flag first,
        // then the id.
        statement.U(1, (long) (favorite ? 1 : 0));
        statement.U(2, id);
        __db.c();
        int updated;
        try {
            updated = statement.s();
            __db.n();
        } finally {
            __db.f();
            // release the shared statement so it can be reused
            a0_2 query = __preparedStmtOfUpdateFavoriteById;
            if (statement == query.c) {
                query.a_3.set(false);
            }
        }
        return updated;
    }

    public int updateFavoriteByPrimaryId(String primaryId, boolean favorite) {
        __db.b();
        f statement = __preparedStmtOfUpdateFavoriteByPrimaryId.a();
        statement.U(1, (long) (favorite ? 1 : 0));
        if (primaryId == null) {
            statement.A(2);
        } else {
            statement.o(2, primaryId);
        }
        __db.c();
        int updated;
        try {
            updated = statement.s();
            __db.n();
        } finally {
            __db.f();
            // release the shared statement so it can be reused
            a0_2 query = __preparedStmtOfUpdateFavoriteByPrimaryId;
            if (statement == query.c) {
                query.a_3.set(false);
            }
        }
        return updated;
    }
}
