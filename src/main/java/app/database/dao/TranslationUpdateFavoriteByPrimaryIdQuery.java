/*
 * Supplies the shared update that sets isFavorite by primaryId. updateFavoriteByPrimaryId binds 1
 * or 0 first, then the primaryId, and returns the number of rows changed.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public class TranslationUpdateFavoriteByPrimaryIdQuery extends SharedSQLiteStatement {

    public TranslationUpdateFavoriteByPrimaryIdQuery(TranslationDaoImpl translationDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE translation SET isFavorite= ? WHERE primaryId LIKE ? ";
    }
}
