/*
 * Keeps a conversation database that is separate from the history, in its own file named
 * "conversation_database", with one instance per process. getInstance is synchronized, so only one
 * instance is built even on concurrent first calls. It passes the application context, allows
 * main-thread queries, and drops and rebuilds the tables, losing all conversations, when the
 * version differs and no migration is given.
 */
package com.alvolor.all.language.speech.text.translator.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.alvolor.all.language.speech.text.translator.models.ConversationModel;

import app.database.dao.ConversationDaoImpl;

/**
 * The conversation database, in its own file. Room.databaseBuilder finds ConversationDataBase_Impl by name.
 */
@Database(entities = {ConversationModel.class}, version = 1, exportSchema = false)
public abstract class ConversationDataBase extends RoomDatabase {
    public static ConversationDataBase instance;

    public abstract ConversationDaoImpl conversationDao();

    public static synchronized ConversationDataBase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), ConversationDataBase.class, "conversation_database")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
