/*
 * Writes run synchronously on the caller's thread, while the two list queries return LiveData. The
 * update methods return the count of rows changed, so 0 means no row matched.
 */
package app.database.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.database.model.HistoryItem;

/**
 * The queries on table translation; TranslationDaoImpl is their generated form.
 */
public interface TranslationDao {
    void deleteAll();

    LiveData<List<HistoryItem>> observeAllTranslations();

    LiveData<List<HistoryItem>> getFavorite(int favorite);

    void insert(HistoryItem historyItem);

    boolean isFavorite(String primaryId);

    int updateFavoriteById(int id, boolean favorite);

    int updateFavoriteByPrimaryId(String primaryId, boolean favorite);
}
