/*
 * Provides one shared Gson that leaves out fields marked @Ignore when serialising, plus helpers
 * that write and read JSON with it and return null instead of failing. Only serialisation checks
 * the annotation, so an @Ignore field found in incoming JSON is still filled in when parsing.
 */
package com.lorvevia.api.util;

import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorvevia.api.interfaces.Ignore;

/**
 * 该类用来支持字段序列化忽略的全局Gson.
 */
public class IgnoreGson {

    public Gson gson;

    public IgnoreGson() {
        // Registered with addSerializationExclusionStrategy only, so parsing is unaffected. A
        // field is skipped whenever it carries the annotation, which needs RUNTIME retention to be
        // visible here.
        gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                Ignore ignoreAnno = f.getAnnotation(Ignore.class);
                return ignoreAnno != null;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                // No class is excluded as a whole.
                return false;
            }
        }).create();
    }

    public abstract static class IgnoreGsonHolder {
        public static IgnoreGson instance = new IgnoreGson();
        public static IgnoreGson getInstance() {
            return instance;
        }
    }

    public static IgnoreGson getInstance() {
        return IgnoreGsonHolder.getInstance();
    }

    /**
     * Null input and any Exception during serialising both give null.
     */
    public static String toJsonIgnoring(Object obj) {
        if (null == obj) {
            return null;
        }

        try {
            return getInstance().getGson().toJson(obj);
        } catch (Exception ex) {}

        return null;
    }

    public static <T> T fromJson2(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return getInstance().getGson().fromJson(json, cls);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * The bytes are decoded with the platform default charset, which is UTF-8 on Android, before
     * parsing. Null bytes or any Exception give null.
     */
    public static <T> T fromJsonBytes(byte[] bytes, Class<T> cls) {
        if (null == bytes) {
            return null;
        }

        try {
            return getInstance().getGson().fromJson(new String(bytes), cls);
        } catch (Exception ex) {}

        return null;
    }

    public Gson getGson() {
        return gson;
    }
}
