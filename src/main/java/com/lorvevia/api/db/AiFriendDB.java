package com.lorvevia.api.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lorvevia.api.db.dao.ChatDao;
import com.lorvevia.api.db.entity.chat.ChatMsgModel;

/**
 * The app's local database: the chat history (table chat). Room's generated class is written by
 * hand in AiFriendDB_Impl, since this build runs no annotation processor.
 */
@Database(entities = {ChatMsgModel.class}, version = 1, exportSchema = false)
public abstract class AiFriendDB extends RoomDatabase {
    private static volatile AiFriendDB instance;

    public abstract ChatDao chatDao();

    public static AiFriendDB getInstance(Context context) {
        if (instance == null) {
            synchronized (AiFriendDB.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AiFriendDB.class, "ai_friend.db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
