/*
 * Supplies the shared update that sets isFavorite for rows matching an id. updateFavoriteById
 * binds the flag at 1 and the id at 2.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public class TranslationUpdateFavoriteByIdQuery extends SharedSQLiteStatement {

    public TranslationUpdateFavoriteByIdQuery(TranslationDaoImpl translationDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE translation SET isFavorite= ? WHERE id LIKE ? ";
    }
}
