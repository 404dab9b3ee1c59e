package converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

/**
 * Room converter of a chat message's free-form object: stored as JSON, read back as Gson's
 * generic tree (maps, lists, strings, numbers).
 */
public class ObjectConverter {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromObject(Object object) {
        return object == null ? null : GSON.toJson(object);
    }

    @TypeConverter
    public static Object toObject(String json) {
        return json == null ? null : GSON.fromJson(json, Object.class);
    }
}
