/*
 * Supplies the schema and wiring Room needs for ConversationDataBase. createOpenHelper creates the
 * `conversation` table and Room's master table at version 1, and onOpen hands the opened database
 * to Room and starts change tracking. conversationDao builds one ConversationDaoImpl per database
 * on first use. The hash written into room_master_table must equal the two hashes passed to
 * RoomOpenHelper, because Room checks that they agree each time the file is opened.
 */
package com.alvolor.all.language.speech.text.translator.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.dao.ConversationDaoImpl;

/**
 * What room-compiler generates for ConversationDataBase (the build runs no annotation processor).
 */
public final class ConversationDataBase_Impl extends ConversationDataBase {
    private volatile ConversationDaoImpl _dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) is the schema version. When the stored version differs, the destructive
        // fallback runs dropAllTables and then createAllTables, so every saved conversation is
        // lost.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputWord` TEXT, `translatedWord` TEXT, `origin` TEXT, `translatedWordLangCode` TEXT, `translatedWordLangName` TEXT, `translatedWordCountryCode` TEXT, `inputWordLangCode` TEXT, `inputWordLangName` TEXT, `inputWordCountryCode` TEXT, `speaking` INTEGER NOT NULL, `groupPair` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room reads the hash from the fixed row 42. The value 'conversation-1' must
                // change together with the constructor arguments below, or Room refuses to open
                // the file.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'conversation-1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `conversation`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The opened database is stored first, and change tracking is then set up on that
                // connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Every schema is accepted, so the columns on disk are not checked against the
                // definition above.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "conversation-1", "conversation-1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only `conversation` is watched for changes, and there are no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "conversation");
    }

    @Override
    public void clearAllTables() {
        // DELETE removes every row but keeps the table, and the AUTOINCREMENT counter is not
        // reset, so ids keep rising.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `conversation`");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAO needs no type converters, so the list is empty.
        return Collections.singletonMap(ConversationDaoImpl.class, Collections.<Class<?>>emptyList());
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There are no auto-migrations, so a version change falls back to dropping the tables.
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @Override
    public ConversationDaoImpl conversationDao() {
        // The volatile field and the second null check under the lock make concurrent first
        // callers get one shared DAO, and later calls skip the lock.
        if (_dao == null) {
            synchronized (this) {
                if (_dao == null) {
                    _dao = new ConversationDaoImpl(this);
                }
            }
        }
        return _dao;
    }
}
