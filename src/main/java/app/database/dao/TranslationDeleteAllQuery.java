/*
 * Supplies the shared statement that empties the translation table. TranslationDaoImpl.deleteAll
 * executes and releases it inside a transaction.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public class TranslationDeleteAllQuery extends SharedSQLiteStatement {

    public TranslationDeleteAllQuery(TranslationDaoImpl translationDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM translation";
    }
}
