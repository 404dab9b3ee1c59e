/*
 * Room queries for the chat table of ChatMsgModel rows: read all rows, read rows for one role_id
 * or one device_key, and insert, update, delete or clear rows.
 */
package com.lorvevia.api.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lorvevia.api.db.entity.chat.ChatMsgModel;

import java.util.List;

/**
 * Ai伴侣会话历史记录的数据库表操作
 */
@Dao
public interface ChatDao {
    @Query("SELECT * FROM chat")
    List<ChatMsgModel> getAll();

    /**
     * Ascending primary_id with a limit returns the oldest rows first; for example, limit 20 gives
     * the 20 lowest ids stored for that role.
     */
    @Query("SELECT * FROM chat where role_id = :roleId order by primary_id limit :limit")
    List<ChatMsgModel> getChatMsgWithRoleId(int roleId, int limit);

    @Query("SELECT * FROM chat where device_key = :deviceKey order by primary_id limit :limit")
    List<ChatMsgModel> getChatMsgWithDeviceKey(String deviceKey, int limit);

    @Update
    void update(ChatMsgModel... msgs);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ChatMsgModel... chatMsgs);

    @Delete
    void delete(ChatMsgModel... chatMsgs);

    @Query("DELETE FROM chat")
    void deleteAll();
}
