package com.lorvevia.api.db.entity.chat;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.reflect.TypeToken;
import com.lorvevia.api.entity.ai.ChatLLMResToolModel;
import com.lorvevia.api.entity.ai.SearchModel;
import com.lorvevia.api.util.GsonUtil;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import converter.ToolCallsConverter;
import converter.ObjectConverter;

/**
 * Ai伴侣会话历史记录的数据库表实体
 */
@Entity(tableName = "chat")
public class ChatMsgModel implements Serializable {
    public static final String ROLE_USER = "user";
    /**
     * This and the next constant are matched against child_role in getObject to choose the JSON
     * type that msg is parsed into.
     */
    public static final String CHILD_ROLE_TOOL_SEARCH = "child_role_tool_search";
    public static final String CHILD_ROLE_TOOL_CALLS = "child_role_tool_calls";

    /**
     * An int id of 0 counts as unset on insert, so SQLite assigns the next id; ChatDao orders by
     * this id, which gives insertion order.
     */
    @PrimaryKey(autoGenerate = true)
    int primary_id;

    private String user_id;

    private String device_key;

    /**
     * defaultValue sets a schema default of 0 for the column; a new object also starts at 0 as an
     * int.
     */
    @ColumnInfo(name = "role_id", defaultValue = "0")
    private int role_id;

    private int role;

    private String child_role;

    private String content;

    private String msg;

    /**
     * Saved through ObjectConverter; when it is null, getObject builds a value from msg instead.
     */
    @TypeConverters(ObjectConverter.class)
    private Object object;

    private int scene_type;

    private int switching_type;

    private long version_code;

    private long time;

    private boolean greet;

    private int partner_auto_play;

    /**
     * Path of a local file; setting it does not check that the file exists, which isExistASRAudio
     * does later.
     */
    private String asrAudioPath;

    private boolean isThinking;

    /**
     * Saved as one column through ToolCallsConverter; getObject does not read this field.
     */
    @TypeConverters(ToolCallsConverter.class)
    ChatLLMResToolModel[] tool_calls;

    public String getAsrAudioPath() {
        return asrAudioPath;
    }

    public String getChild_role() {
        return child_role;
    }

    public String getContent() {
        return content;
    }

    public String getDevice_key() {
        return device_key;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The parsed value is not stored back, so each call with a null object parses msg again. Any
     * child_role other than the two tool markers yields null.
     */
    public Object getObject(){
        if (this.object != null){
            return this.object;
        }
        if (CHILD_ROLE_TOOL_SEARCH.equals(child_role)){
            return GsonUtil.fromJson3(msg, SearchModel.class);
        }else if (CHILD_ROLE_TOOL_CALLS.equals(child_role)){
            // TypeToken keeps the List element type, which List.class would lose to erasure.
            Type type = new TypeToken<List<ChatLLMResToolModel>>(){}.getType();
            return GsonUtil.fromJsonType(msg,type);
        }
        return null;
    }

    public int getPartner_auto_play() {
        return partner_auto_play;
    }

    public int getPrimary_id() {
        return primary_id;
    }

    public int getRole() {
        return role;
    }

    public int getRole_id() {
        return role_id;
    }

    public int getScene_type() {
        return scene_type;
    }

    public int getSwitching_type() {
        return switching_type;
    }

    public long getTime() {
        return time;
    }

    public ChatLLMResToolModel[] getTool_calls() {
        return tool_calls;
    }

    public String getUser_id() {
        return user_id;
    }

    public long getVersion_code() {
        return version_code;
    }

    /**
     * False for a null or empty path or a missing file; any Throwable thrown while checking is
     * caught and also gives false.
     */
    public boolean isExistASRAudio(){
        try {
            if (TextUtils.isEmpty(asrAudioPath)) return false;
            return new File(asrAudioPath).exists();
        }catch (Throwable throwable){}
        return false;
    }

    public boolean isGreet() {
        return greet;
    }

    public boolean isThinking() {
        return isThinking;
    }

    public void setAsrAudioPath(String asrAudioPath) {
        this.asrAudioPath = asrAudioPath;
    }

    public void setChild_role(String child_role) {
        this.child_role = child_role;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDevice_key(String device_key) {
        this.device_key = device_key;
    }

    public void setGreet(boolean greet) {
        this.greet = greet;
    }

    public void setMsg(String _msg) {
        this.msg = _msg;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setPartner_auto_play(int partner_auto_play) {
        this.partner_auto_play = partner_auto_play;
    }

    public void setPrimary_id(int primary_id) {
        this.primary_id = primary_id;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public void setScene_type(int scene_type) {
        this.scene_type = scene_type;
    }

    public void setSwitching_type(int switching_type) {
        this.switching_type = switching_type;
    }

    public void setThinking(boolean thinking) {
        isThinking = thinking;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTool_calls(ChatLLMResToolModel[] tool_calls) {
        this.tool_calls = tool_calls;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVersion_code(long version_code) {
        this.version_code = version_code;
    }
}
