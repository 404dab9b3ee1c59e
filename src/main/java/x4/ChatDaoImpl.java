/*
 * Stores chat message models in the `chat` table through Room and reads them back as ChatMsgModel
 * lists. Writes go through statement holders built once in the constructor, each with its SQL in
 * createQuery and its parameter filling in bind. Each write method wraps its work in one database
 * transaction, so a varargs batch is committed as a whole or rolled back on an exception. The
 * insert and update binders and the three readers share one 18-column layout and the same
 * conversions: booleans as 1/0, tool calls and the object field as text via the two converters,
 * and null strings as SQL NULL.
 */
package x4;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvevia.api.db.dao.ChatDao;
import com.lorvevia.api.db.entity.chat.ChatMsgModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import converter.ObjectConverter;
import converter.ToolCallsConverter;

public final class ChatDaoImpl implements ChatDao {
    /**
     * Database that all four statement holders and all three queries run against; each write
     * method opens and closes its own transaction on it.
     */
    public final RoomDatabase database;

    /**
     * Writes whole rows with INSERT OR REPLACE; used only by insert.
     */
    public final EntityInsertionAdapter<ChatMsgModel> insertAdapter;

    /**
     * Deletes one row per model, matched only by primary_id, so every other field of the passed
     * model is ignored.
     */
    public final EntityDeletionOrUpdateAdapter<ChatMsgModel> deleteAdapter;

    /**
     * Rewrites all 18 columns of the row whose primary_id equals the model's; used only by update.
     */
    public final EntityDeletionOrUpdateAdapter<ChatMsgModel> updateAdapter;

    /**
     * Reusable statement that empties the whole table; each use must acquire it and release it
     * afterwards, as deleteAll does.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Creates the four statement holders once; the adapters call createQuery for the SQL and bind
     * to fill parameters when a write method hands them models.
     */
    public ChatDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ChatMsgModel>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a primary_id of 0 into NULL, so such a model is written with
                // a NULL key instead of the value 0; any other id is written as given. OR REPLACE
                // makes a clash on a key or unique column replace the existing row instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `chat` (`primary_id`,`role_id`,`role`,`content`,`scene_type`,`switching_type`,`partner_auto_play`,`user_id`,`device_key`,`time`,`greet`,`child_role`,`msg`,`tool_calls`,`asrAudioPath`,`version_code`,`isThinking`,`object`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                                         final ChatMsgModel value) {
                // Parameter indices follow the column list in createQuery, 1 to 18; moving a
                // column in the SQL without moving its bind call here would store values under the
                // wrong columns.
                stmt.bindLong(1, value.getPrimary_id());
                stmt.bindLong(2, value.getRole_id());
                stmt.bindLong(3, value.getRole());
                // Each nullable string goes through this null check so SQL NULL, not text, is
                // stored; the readers turn NULL back into a Java null.
                if (value.getContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContent());
                }
                stmt.bindLong(5, value.getScene_type());
                stmt.bindLong(6, value.getSwitching_type());
                stmt.bindLong(7, value.getPartner_auto_play());
                if (value.getUser_id() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUser_id());
                }
                if (value.getDevice_key() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDevice_key());
                }
                // time is bound with bindLong and read back with getLong, keeping its full 64-bit
                // range.
                stmt.bindLong(10, value.getTime());
                // greet is stored as 1 or 0; the readers treat any nonzero value as true.
                final int _tmp = value.isGreet() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                if (value.getChild_role() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getChild_role());
                }
                if (value.getMsg() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getMsg());
                }
                // tool_calls is turned into text by ToolCallsConverter; when the converter returns
                // null the column is NULL, and reading hands that null back to toToolCalls.
                final String _tmp_1 = ToolCallsConverter.fromToolCalls(value.getTool_calls());
                if (_tmp_1 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_1);
                }
                if (value.getAsrAudioPath() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getAsrAudioPath());
                }
                // version_code, like time, is bound as a long and read back with getLong.
                stmt.bindLong(16, value.getVersion_code());
                // isThinking uses the same 1/0 encoding as greet.
                final int _tmp_2 = value.isThinking() ? 1 : 0;
                stmt.bindLong(17, _tmp_2);
                // The object field goes through ObjectConverter the same way tool_calls goes
                // through its converter, with a null result stored as NULL.
                final String _tmp_3 = ObjectConverter.fromObject(value.getObject());
                if (_tmp_3 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp_3);
                }
            }
        };
        // Only primary_id is bound, so a model whose id matches no row deletes nothing and raises
        // no error.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ChatMsgModel>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `chat` WHERE `primary_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                                         final ChatMsgModel value) {
                stmt.bindLong(1, value.getPrimary_id());
            }
        };
        // Holder for update; its binder repeats the insert binder and adds one parameter for the
        // WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ChatMsgModel>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement and undo its change,
                // unlike the insert's OR REPLACE. The row is found by parameter 19, the same
                // primary_id as parameter 1, so an unknown id updates nothing.
                return "UPDATE OR ABORT `chat` SET `primary_id` = ?,`role_id` = ?,`role` = ?,`content` = ?,`scene_type` = ?,`switching_type` = ?,`partner_auto_play` = ?,`user_id` = ?,`device_key` = ?,`time` = ?,`greet` = ?,`child_role` = ?,`msg` = ?,`tool_calls` = ?,`asrAudioPath` = ?,`version_code` = ?,`isThinking` = ?,`object` = ? WHERE `primary_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                                         final ChatMsgModel value) {
                // Parameters 1 to 18 match the SET list in the same order as the insert binding;
                // this binder, the insert binder and the SQL must be changed together.
                stmt.bindLong(1, value.getPrimary_id());
                stmt.bindLong(2, value.getRole_id());
                stmt.bindLong(3, value.getRole());
                if (value.getContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContent());
                }
                stmt.bindLong(5, value.getScene_type());
                stmt.bindLong(6, value.getSwitching_type());
                stmt.bindLong(7, value.getPartner_auto_play());
                if (value.getUser_id() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUser_id());
                }
                if (value.getDevice_key() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDevice_key());
                }
                stmt.bindLong(10, value.getTime());
                final int _tmp = value.isGreet() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                if (value.getChild_role() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getChild_role());
                }
                if (value.getMsg() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getMsg());
                }
                final String _tmp_1 = ToolCallsConverter.fromToolCalls(value.getTool_calls());
                if (_tmp_1 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_1);
                }
                if (value.getAsrAudioPath() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getAsrAudioPath());
                }
                stmt.bindLong(16, value.getVersion_code());
                final int _tmp_2 = value.isThinking() ? 1 : 0;
                stmt.bindLong(17, _tmp_2);
                final String _tmp_3 = ObjectConverter.fromObject(value.getObject());
                if (_tmp_3 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp_3);
                }
                // Parameter 19 fills the WHERE clause; because it repeats parameter 1, a model
                // with primary_id 7 rewrites row 7 and leaves its key at 7, so update never moves
                // a row to a new key.
                stmt.bindLong(19, value.getPrimary_id());
            }
        };
        // Statement without parameters; acquire hands out a compiled statement and release returns
        // it for the next deleteAll call.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM chat";
                return _query;
            }
        };
    }

    /**
     * Writes every given model inside one transaction: if any row throws, setTransactionSuccessful
     * is skipped and endTransaction rolls back the batch, so for three models either all three are
     * written or none. An empty array opens and commits an empty transaction.
     */
    @Override
    public void insert(final ChatMsgModel... msg) {
        // Checked before the blocking transaction opens, so this call fails fast instead of
        // running inside a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(msg);
            database.setTransactionSuccessful();
        } finally {
            // Runs even after an exception; without the success flag set above, ending the
            // transaction rolls it back.
            database.endTransaction();
        }
    }

    /**
     * Deletes each model's row by primary_id in one transaction; the total of removed rows that
     * handleMultiple returns is discarded, so callers cannot tell whether any row matched.
     */
    @Override
    public void delete(final ChatMsgModel... msg) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handleMultiple(msg);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Updates each model's row in one transaction; a conflict throws, the transaction is left
     * unmarked, and updates made earlier in the same batch roll back as well.
     */
    @Override
    public void update(final ChatMsgModel... msg) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(msg);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Acquires the shared statement before the transaction and releases it last in finally, after
     * endTransaction, so it goes back for reuse even when the delete throws.
     */
    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every row of the table; the affected-row count this returns is not passed to
            // the caller.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Returns up to limit rows whose role_id matches, in ascending primary_id order, so limit 20
     * yields the 20 lowest ids for that role. SQLite treats a negative LIMIT as no limit, so limit
     * -1 returns all of that role's rows, while limit 0 returns an empty list.
     */
    @Override
    public List<ChatMsgModel> getChatMsgWithRoleId(final int role_id, final int limit) {
        final String _sql = "SELECT * FROM chat where role_id = ? order by primary_id limit ?";
        // Borrows a query object with 2 argument slots; it is released in finally, after the
        // cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Argument indices are 1-based and follow the order of ? in _sql: role_id first, limit
        // second.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, role_id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        // Runs the query at once; the cursor it returns is closed in finally on every path.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up once before the loop; a column missing from the
            // result throws here, before any model is built.
            final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_id");
            final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_type");
            final int _cursorIndexOfSwitchingType = CursorUtil.getColumnIndexOrThrow(_cursor, "switching_type");
            final int _cursorIndexOfPartnerAutoPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_auto_play");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "device_key");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfGreet = CursorUtil.getColumnIndexOrThrow(_cursor, "greet");
            final int _cursorIndexOfChildRole = CursorUtil.getColumnIndexOrThrow(_cursor, "child_role");
            final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
            final int _cursorIndexOfToolCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "tool_calls");
            final int _cursorIndexOfAsrAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "asrAudioPath");
            final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
            final int _cursorIndexOfIsThinking = CursorUtil.getColumnIndexOrThrow(_cursor, "isThinking");
            final int _cursorIndexOfObject = CursorUtil.getColumnIndexOrThrow(_cursor, "object");
            // Capacity is preset from the row count; an empty result gives an empty list, never
            // null.
            final List<ChatMsgModel> _result = new ArrayList<ChatMsgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ChatMsgModel _item;
                _item = new ChatMsgModel();
                final int _tmpPrimary_id;
                _tmpPrimary_id = _cursor.getInt(_cursorIndexOfPrimaryId);
                _item.setPrimary_id(_tmpPrimary_id);
                final int _tmpRole_id;
                _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
                _item.setRole_id(_tmpRole_id);
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                _item.setRole(_tmpRole);
                final String _tmpContent;
                // Nullable text columns are checked with isNull first, so SQL NULL becomes a Java
                // null.
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpScene_type;
                _tmpScene_type = _cursor.getInt(_cursorIndexOfSceneType);
                _item.setScene_type(_tmpScene_type);
                final int _tmpSwitching_type;
                _tmpSwitching_type = _cursor.getInt(_cursorIndexOfSwitchingType);
                _item.setSwitching_type(_tmpSwitching_type);
                final int _tmpPartner_auto_play;
                _tmpPartner_auto_play = _cursor.getInt(_cursorIndexOfPartnerAutoPlay);
                _item.setPartner_auto_play(_tmpPartner_auto_play);
                final String _tmpUser_id;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUser_id = null;
                } else {
                    _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUser_id(_tmpUser_id);
                final String _tmpDevice_key;
                if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
                    _tmpDevice_key = null;
                } else {
                    _tmpDevice_key = _cursor.getString(_cursorIndexOfDeviceKey);
                }
                _item.setDevice_key(_tmpDevice_key);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final boolean _tmpGreet;
                final int _tmp;
                // Any nonzero stored value becomes true, matching the 1/0 written by the binders.
                _tmp = _cursor.getInt(_cursorIndexOfGreet);
                _tmpGreet = _tmp != 0;
                _item.setGreet(_tmpGreet);
                final String _tmpChild_role;
                if (_cursor.isNull(_cursorIndexOfChildRole)) {
                    _tmpChild_role = null;
                } else {
                    _tmpChild_role = _cursor.getString(_cursorIndexOfChildRole);
                }
                _item.setChild_role(_tmpChild_role);
                final String _tmpMsg;
                if (_cursor.isNull(_cursorIndexOfMsg)) {
                    _tmpMsg = null;
                } else {
                    _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                }
                _item.setMsg(_tmpMsg);
                final String _tmp_1;
                // A NULL tool_calls column reaches toToolCalls as null; that converter decides
                // what the model receives.
                if (_cursor.isNull(_cursorIndexOfToolCalls)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfToolCalls);
                }
                _item.setTool_calls(ToolCallsConverter.toToolCalls(_tmp_1));
                final String _tmpAsrAudioPath;
                if (_cursor.isNull(_cursorIndexOfAsrAudioPath)) {
                    _tmpAsrAudioPath = null;
                } else {
                    _tmpAsrAudioPath = _cursor.getString(_cursorIndexOfAsrAudioPath);
                }
                _item.setAsrAudioPath(_tmpAsrAudioPath);
                final long _tmpVersion_code;
                _tmpVersion_code = _cursor.getLong(_cursorIndexOfVersionCode);
                _item.setVersion_code(_tmpVersion_code);
                final boolean _tmpThinking;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsThinking);
                _tmpThinking = _tmp_2 != 0;
                _item.setThinking(_tmpThinking);
                final String _tmp_3;
                // The object column is read as text and turned back by ObjectConverter, the
                // inverse of the conversion in the binders.
                if (_cursor.isNull(_cursorIndexOfObject)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfObject);
                }
                _item.setObject(ObjectConverter.toObject(_tmp_3));
                _result.add(_item);
            }
            // Rows come back in the order set by ORDER BY primary_id.
            return _result;
        } finally {
            // The cursor is closed before the query object is released, on both the normal and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same limit rules, ordering and row building as getChatMsgWithRoleId, filtered by device_key
     * instead. A null device_key is bound as NULL, and device_key = NULL is never true in SQL, so
     * null yields an empty list even when rows with a NULL device_key exist.
     */
    @Override
    public List<ChatMsgModel> getChatMsgWithDeviceKey(final String device_key, final int limit) {
        final String _sql = "SELECT * FROM chat where device_key = ? order by primary_id limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (device_key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, device_key);
        }
        _argIndex = 2;
        // limit is the second placeholder; a negative value means no limit, 0 means no rows.
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_id");
            final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_type");
            final int _cursorIndexOfSwitchingType = CursorUtil.getColumnIndexOrThrow(_cursor, "switching_type");
            final int _cursorIndexOfPartnerAutoPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_auto_play");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "device_key");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfGreet = CursorUtil.getColumnIndexOrThrow(_cursor, "greet");
            final int _cursorIndexOfChildRole = CursorUtil.getColumnIndexOrThrow(_cursor, "child_role");
            final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
            final int _cursorIndexOfToolCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "tool_calls");
            final int _cursorIndexOfAsrAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "asrAudioPath");
            final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
            final int _cursorIndexOfIsThinking = CursorUtil.getColumnIndexOrThrow(_cursor, "isThinking");
            final int _cursorIndexOfObject = CursorUtil.getColumnIndexOrThrow(_cursor, "object");
            final List<ChatMsgModel> _result = new ArrayList<ChatMsgModel>(_cursor.getCount());
            // Each model is filled from the row's 18 columns with the same conversions as the
            // other readers; all three loops must change together with the binders.
            while (_cursor.moveToNext()) {
                final ChatMsgModel _item;
                _item = new ChatMsgModel();
                final int _tmpPrimary_id;
                _tmpPrimary_id = _cursor.getInt(_cursorIndexOfPrimaryId);
                _item.setPrimary_id(_tmpPrimary_id);
                final int _tmpRole_id;
                _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
                _item.setRole_id(_tmpRole_id);
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                _item.setRole(_tmpRole);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpScene_type;
                _tmpScene_type = _cursor.getInt(_cursorIndexOfSceneType);
                _item.setScene_type(_tmpScene_type);
                final int _tmpSwitching_type;
                _tmpSwitching_type = _cursor.getInt(_cursorIndexOfSwitchingType);
                _item.setSwitching_type(_tmpSwitching_type);
                final int _tmpPartner_auto_play;
                _tmpPartner_auto_play = _cursor.getInt(_cursorIndexOfPartnerAutoPlay);
                _item.setPartner_auto_play(_tmpPartner_auto_play);
                final String _tmpUser_id;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUser_id = null;
                } else {
                    _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUser_id(_tmpUser_id);
                final String _tmpDevice_key;
                if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
                    _tmpDevice_key = null;
                } else {
                    _tmpDevice_key = _cursor.getString(_cursorIndexOfDeviceKey);
                }
                _item.setDevice_key(_tmpDevice_key);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final boolean _tmpGreet;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfGreet);
                _tmpGreet = _tmp != 0;
                _item.setGreet(_tmpGreet);
                final String _tmpChild_role;
                if (_cursor.isNull(_cursorIndexOfChildRole)) {
                    _tmpChild_role = null;
                } else {
                    _tmpChild_role = _cursor.getString(_cursorIndexOfChildRole);
                }
                _item.setChild_role(_tmpChild_role);
                final String _tmpMsg;
                if (_cursor.isNull(_cursorIndexOfMsg)) {
                    _tmpMsg = null;
                } else {
                    _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                }
                _item.setMsg(_tmpMsg);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfToolCalls)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfToolCalls);
                }
                _item.setTool_calls(ToolCallsConverter.toToolCalls(_tmp_1));
                final String _tmpAsrAudioPath;
                if (_cursor.isNull(_cursorIndexOfAsrAudioPath)) {
                    _tmpAsrAudioPath = null;
                } else {
                    _tmpAsrAudioPath = _cursor.getString(_cursorIndexOfAsrAudioPath);
                }
                _item.setAsrAudioPath(_tmpAsrAudioPath);
                final long _tmpVersion_code;
                _tmpVersion_code = _cursor.getLong(_cursorIndexOfVersionCode);
                _item.setVersion_code(_tmpVersion_code);
                final boolean _tmpThinking;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsThinking);
                _tmpThinking = _tmp_2 != 0;
                _item.setThinking(_tmpThinking);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfObject)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfObject);
                }
                _item.setObject(ObjectConverter.toObject(_tmp_3));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads the whole table with no WHERE, ORDER BY or LIMIT, so row order is left to SQLite and
     * every row is held in the returned list at once.
     */
    @Override
    public List<ChatMsgModel> getAll() {
        final String _sql = "SELECT * FROM chat";
        // Zero argument slots, since this SQL has no ? placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_id");
            final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_type");
            final int _cursorIndexOfSwitchingType = CursorUtil.getColumnIndexOrThrow(_cursor, "switching_type");
            final int _cursorIndexOfPartnerAutoPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_auto_play");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "device_key");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfGreet = CursorUtil.getColumnIndexOrThrow(_cursor, "greet");
            final int _cursorIndexOfChildRole = CursorUtil.getColumnIndexOrThrow(_cursor, "child_role");
            final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
            final int _cursorIndexOfToolCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "tool_calls");
            final int _cursorIndexOfAsrAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "asrAudioPath");
            final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
            final int _cursorIndexOfIsThinking = CursorUtil.getColumnIndexOrThrow(_cursor, "isThinking");
            final int _cursorIndexOfObject = CursorUtil.getColumnIndexOrThrow(_cursor, "object");
            final List<ChatMsgModel> _result = new ArrayList<ChatMsgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ChatMsgModel _item;
                _item = new ChatMsgModel();
                final int _tmpPrimary_id;
                _tmpPrimary_id = _cursor.getInt(_cursorIndexOfPrimaryId);
                _item.setPrimary_id(_tmpPrimary_id);
                final int _tmpRole_id;
                _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
                _item.setRole_id(_tmpRole_id);
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                _item.setRole(_tmpRole);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpScene_type;
                _tmpScene_type = _cursor.getInt(_cursorIndexOfSceneType);
                _item.setScene_type(_tmpScene_type);
                final int _tmpSwitching_type;
                _tmpSwitching_type = _cursor.getInt(_cursorIndexOfSwitchingType);
                _item.setSwitching_type(_tmpSwitching_type);
                final int _tmpPartner_auto_play;
                _tmpPartner_auto_play = _cursor.getInt(_cursorIndexOfPartnerAutoPlay);
                _item.setPartner_auto_play(_tmpPartner_auto_play);
                final String _tmpUser_id;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUser_id = null;
                } else {
                    _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUser_id(_tmpUser_id);
                final String _tmpDevice_key;
                if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
                    _tmpDevice_key = null;
                } else {
                    _tmpDevice_key = _cursor.getString(_cursorIndexOfDeviceKey);
                }
                _item.setDevice_key(_tmpDevice_key);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final boolean _tmpGreet;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfGreet);
                _tmpGreet = _tmp != 0;
                _item.setGreet(_tmpGreet);
                final String _tmpChild_role;
                if (_cursor.isNull(_cursorIndexOfChildRole)) {
                    _tmpChild_role = null;
                } else {
                    _tmpChild_role = _cursor.getString(_cursorIndexOfChildRole);
                }
                _item.setChild_role(_tmpChild_role);
                final String _tmpMsg;
                if (_cursor.isNull(_cursorIndexOfMsg)) {
                    _tmpMsg = null;
                } else {
                    _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                }
                _item.setMsg(_tmpMsg);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfToolCalls)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfToolCalls);
                }
                _item.setTool_calls(ToolCallsConverter.toToolCalls(_tmp_1));
                final String _tmpAsrAudioPath;
                if (_cursor.isNull(_cursorIndexOfAsrAudioPath)) {
                    _tmpAsrAudioPath = null;
                } else {
                    _tmpAsrAudioPath = _cursor.getString(_cursorIndexOfAsrAudioPath);
                }
                _item.setAsrAudioPath(_tmpAsrAudioPath);
                final long _tmpVersion_code;
                _tmpVersion_code = _cursor.getLong(_cursorIndexOfVersionCode);
                _item.setVersion_code(_tmpVersion_code);
                final boolean _tmpThinking;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsThinking);
                _tmpThinking = _tmp_2 != 0;
                _item.setThinking(_tmpThinking);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfObject)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfObject);
                }
                // Same ObjectConverter round trip as in the filtered readers.
                _item.setObject(ObjectConverter.toObject(_tmp_3));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup order matches the other readers: cursor first, then the query object.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns Collections.emptyList(), the shared immutable empty list, so adding to it throws
     * UnsupportedOperationException; the raw List type gives callers no element type check.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }
}
