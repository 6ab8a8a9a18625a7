/*
 * Implements TranslationDao over the translation table of one RoomDatabase. The constructor builds
 * an insertion adapter and three shared statements. Writes check that they are not inside a
 * suspending transaction, run in their own transaction, and release their shared statement on
 * every path. Two reads return LiveData that Room refreshes when the translation table is
 * invalidated. isFavorite runs a one-off query synchronously on the calling thread, building and
 * releasing its query on each call.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.database.model.HistoryItem;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TranslationDaoImpl implements TranslationDao {
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfUpdateFavoriteById;
    public final SharedSQLiteStatement __preparedStmtOfUpdateFavoriteByPrimaryId;
    public final EntityInsertionAdapter<HistoryItem> __insertionAdapterOfHistoryItem;
    public final RoomDatabase __db;

    public TranslationDaoImpl(RoomDatabase database) {
        this.__db = database;
        __insertionAdapterOfHistoryItem = new TranslationInsertionAdapter(this, database);
        __preparedStmtOfUpdateFavoriteByPrimaryId = new TranslationUpdateFavoriteByPrimaryIdQuery(this, database);
        __preparedStmtOfUpdateFavoriteById = new TranslationUpdateFavoriteByIdQuery(this, database);
        __preparedStmtOfDeleteAll = new TranslationDeleteAllQuery(this, database);
    }

    /**
     * On failure the catch ends the transaction unmarked, which rolls the delete back, then
     * releases the statement and rethrows. Success reaches the same two calls after the try.
     */
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } catch (Throwable throwable) {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(statement);
            throw throwable;
        }
        __db.endTransaction();
        // release the shared statement so it can be reused
        __preparedStmtOfDeleteAll.release(statement);
    }

    public LiveData<List<HistoryItem>> observeAllTranslations() {
        // Rows come back highest id first. The SQL has no parameters, hence the 0 passed to acquire.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"translation"}, true, new TranslationLiveQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM translation ORDER BY id DESC", 0)));
    }

    /**
     * favorite is compared with isFavorite, which the adapter and updates store as 1 or 0, so
     * getFavorite(1) lists favourited rows. The false flag marks TranslationQueryCallable as
     * non-transactional, which matches its call(), since that method opens no transaction.
     */
    public LiveData<List<HistoryItem>> getFavorite(int favorite) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM translation WHERE isFavorite = ?", 1);
        query.bindLong(1, favorite);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"translation"}, false, new TranslationQueryCallable(this, query));
    }

    public void insert(HistoryItem historyItem) {
        __db.assertNotSuspendingTransaction();
        // endTransaction() always runs, but setTransactionSuccessful() is reached only if the
        // insert returns. OR ABORT makes a constraint conflict throw out of insert(historyItem).
        __db.beginTransaction();
        try {
            __insertionAdapterOfHistoryItem.insert(historyItem);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public boolean isFavorite(String primaryId) {
        // The query is bound before the transaction opens. A null primaryId binds NULL, and since
        // LIKE against NULL matches no row, the result is then false.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT isFavorite FROM translation WHERE primaryId LIKE ? ", 1);
        if (primaryId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, primaryId);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        boolean favorite;
        try {
            favorite = false;
            Cursor cursor = DBUtil.query(__db, query, false, null);
            try {
                // Only the first matching row counts: isFavorite 1 gives true, 0 gives false, and
                // no match at all leaves the default false.
                if (cursor.moveToFirst()) {
                    favorite = cursor.getInt(0) != 0;
                }
                __db.setTransactionSuccessful();
            } finally {
                cursor.close();
                // This query is built per call, so release() runs right after the cursor closes
                // instead of in a finalize.
                query.release();
            }
        } finally {
            __db.endTransaction();
        }
        return favorite;
    }

    public int updateFavoriteById(int id, boolean favorite) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfUpdateFavoriteById.acquire();
        // The boolean binds as 1 or 0 at index 1 and the id at index 2, following the placeholder
        // order in the SQL. The return is the number of rows changed, for example 0 when no row
        // has that id.
        statement.bindLong(1, favorite ? 1 : 0);
        statement.bindLong(2, id);
        __db.beginTransaction();
        int updated;
        try {
            updated = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // release the shared statement so it can be reused
            __preparedStmtOfUpdateFavoriteById.release(statement);
        }
        return updated;
    }

    public int updateFavoriteByPrimaryId(String primaryId, boolean favorite) {
        __db.assertNotSuspendingTransaction();
        // Binds the same way as updateFavoriteById, but with a string key. A null primaryId binds
        // NULL, so LIKE matches nothing and the method returns 0.
        SupportSQLiteStatement statement = __preparedStmtOfUpdateFavoriteByPrimaryId.acquire();
        statement.bindLong(1, favorite ? 1 : 0);
        if (primaryId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, primaryId);
        }
        __db.beginTransaction();
        int updated;
        try {
            updated = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // release the shared statement so it can be reused
            __preparedStmtOfUpdateFavoriteByPrimaryId.release(statement);
        }
        return updated;
    }
}
