package converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.lorvevia.api.entity.ai.ChatLLMResToolModel;

/**
 * Room converter of a chat message's tool calls, stored as a JSON array.
 */
public class ToolCallsConverter {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromToolCalls(ChatLLMResToolModel[] toolCalls) {
        return toolCalls == null ? null : GSON.toJson(toolCalls);
    }

    @TypeConverter
    public static ChatLLMResToolModel[] toToolCalls(String json) {
        return json == null ? null : GSON.fromJson(json, ChatLLMResToolModel[].class);
    }
}
