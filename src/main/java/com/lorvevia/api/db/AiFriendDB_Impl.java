/*
 * Supplies Room with the open helper, invalidation tracker and DAO for AiFriendDB at schema
 * version 1. The open helper wraps a delegate that creates or drops table chat and hands the
 * opened database to the base class. The tracker watches that one table, and chatDao lazily builds
 * a single ChatDaoImpl per database.
 */
package com.lorvevia.api.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorvevia.api.db.dao.ChatDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import x4.ChatDaoImpl;

/**
 * What Room's annotation processor would generate for AiFriendDB: the schema of table chat (the
 * columns x4.ChatDaoImpl binds) and its DAO.
 */
public final class AiFriendDB_Impl extends AiFriendDB {
    private volatile ChatDao chatDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version and has to match the version in AiFriendDB's @Database
        // annotation.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every INTEGER NOT NULL column except role_id has no default, so each insert has
                // to bind a value for it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`primary_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `device_key` TEXT, `role_id` INTEGER NOT NULL DEFAULT 0, `role` INTEGER NOT NULL, `child_role` TEXT, `content` TEXT, `msg` TEXT, `object` TEXT, `scene_type` INTEGER NOT NULL, `switching_type` INTEGER NOT NULL, `version_code` INTEGER NOT NULL, `time` INTEGER NOT NULL, `greet` INTEGER NOT NULL, `partner_auto_play` INTEGER NOT NULL, `asrAudioPath` TEXT, `isThinking` INTEGER NOT NULL, `tool_calls` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `chat`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Hands the opened database to the base class and starts tracking table chat for
                // invalidation.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Reports every schema as valid, so opening an existing file never compares its
                // columns with the statement above.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new RoomOpenHelper(config, delegate, "ai_friend_chat_v1", "ai_friend_chat_v1"))
                .build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views; chat is the only table observed.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "chat");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        // The delete runs in one transaction. endTransaction in finally commits only if
        // setTransactionSuccessful was reached, and otherwise rolls back.
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `chat`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(ChatDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public ChatDao chatDao() {
        // The volatile field and the second check under the lock make concurrent first calls share
        // one DAO.
        if (chatDao == null) {
            synchronized (this) {
                if (chatDao == null) {
                    chatDao = new ChatDaoImpl(this);
                }
            }
        }
        return chatDao;
    }
}
