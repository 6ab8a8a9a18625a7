/*
 * Keeps one Room database for the translation history in the process. getInstance is synchronized,
 * so concurrent first calls build it only once. It passes the application context, allows queries
 * on the main thread, and drops and rebuilds the tables, losing all history, when the stored
 * version differs and no migration is given.
 */
package com.alvolor.all.language.speech.text.translator.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.dao.TranslationDaoImpl;
import app.database.model.HistoryItem;

/**
 * The translation history database. Room.databaseBuilder finds AppDataBase_Impl by name.
 */
@Database(entities = {HistoryItem.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    public static AppDataBase instance;

    public abstract TranslationDaoImpl translationDao();

    public static synchronized AppDataBase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "translation_database")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
