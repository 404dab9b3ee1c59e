/*
 * Stores a Tokens object in a Room column as JSON through one shared Gson and reads it back; a
 * null value or a null column stays null.
 */
package converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.lorvevia.api.entity.user.Tokens;

/**
 * Room converter of a user's Tokens, stored as JSON.
 */
public class TokensConverter {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromTokens(Tokens value) {
        return value == null ? null : GSON.toJson(value);
    }

    @TypeConverter
    public static Tokens toTokens(String json) {
        return json == null ? null : GSON.fromJson(json, Tokens.class);
    }
}
