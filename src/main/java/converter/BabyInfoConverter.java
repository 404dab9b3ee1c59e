/*
 * Turns a BabyInfo into a JSON string for its Room column and back, using one shared Gson; null
 * passes through as null in both directions.
 */
package converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.lorvevia.api.entity.user.BabyInfo;

/**
 * Room converter of a user's BabyInfo, stored as JSON.
 */
public class BabyInfoConverter {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromBabyInfo(BabyInfo value) {
        return value == null ? null : GSON.toJson(value);
    }

    @TypeConverter
    public static BabyInfo toBabyInfo(String json) {
        return json == null ? null : GSON.fromJson(json, BabyInfo.class);
    }
}
