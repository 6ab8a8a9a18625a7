/*
 * Supplies the schema and wiring Room needs for AppDataBase. createOpenHelper creates the
 * `translation` table and Room's master table at version 1, and onOpen hands the opened database
 * to Room and starts change tracking. translationDao builds one TranslationDaoImpl per database on
 * first use. The identity hash written into room_master_table must equal the two hashes passed to
 * RoomOpenHelper, because Room compares them each time the file is opened.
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

import app.database.dao.TranslationDaoImpl;

/**
 * What room-compiler generates for AppDataBase (the build runs no annotation processor).
 */
public final class AppDataBase_Impl extends AppDataBase {
    private volatile TranslationDaoImpl _dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) is the schema version. With the destructive fallback in AppDataBase, a
        // stored version that differs leads to dropAllTables and then createAllTables.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `translation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `input_word` TEXT, `translated_word` TEXT, `isFavorite` INTEGER NOT NULL, `srcLang` TEXT, `targetLang` TEXT, `srcCode` TEXT, `trCode` TEXT, `primaryId` TEXT, `input_src` TEXT, `isSelected` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is the fixed row Room reads for the hash. If 'translation-1' changes here
                // but not below, or the reverse, Room rejects the file as failing its integrity
                // check.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'translation-1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `translation`");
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
                // Every schema is reported as valid, so the columns on disk are not compared with
                // the definition above.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "translation-1", "translation-1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Room watches only the table names listed here for changes, and the empty maps mean there
        // are no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "translation");
    }

    @Override
    public void clearAllTables() {
        // DELETE removes every row but keeps the table, and the AUTOINCREMENT counter is not
        // reset, so new ids continue from the old maximum.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `translation`");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAO needs no type converters, so the list is empty.
        return Collections.singletonMap(TranslationDaoImpl.class, Collections.<Class<?>>emptyList());
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There are no auto-migrations, so version changes rely on the destructive fallback.
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @Override
    public TranslationDaoImpl translationDao() {
        // The volatile field and the second null check under the lock make concurrent first
        // callers share one DAO, and later calls skip the lock.
        if (_dao == null) {
            synchronized (this) {
                if (_dao == null) {
                    _dao = new TranslationDaoImpl(this);
                }
            }
        }
        return _dao;
    }
}
