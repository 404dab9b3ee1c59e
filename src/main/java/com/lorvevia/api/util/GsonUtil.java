/*
 * Holds one default Gson behind a lazy holder class and offers two lenient parsers. Both return
 * null for empty input or for any parse failure.
 */
package com.lorvevia.api.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 该对象封装了Gson的对象，提供json的序列化和反序列化
 */
public class GsonUtil {

    public Gson gson;

    public GsonUtil() {
        gson = new Gson();
    }

    /**
     * The JVM initialises the holder class once, on first access, so getInstance needs no locking.
     */
    public abstract static class GsonUtilHolder {
        public static GsonUtil instance = new GsonUtil();
        public static GsonUtil getInstance() {
            return instance;
        }
    }

    public static GsonUtil getInstance() {
        return GsonUtilHolder.getInstance();
    }

    /**
     * Catches Throwable, so any parsing error also becomes null, just as empty input does.
     * fromJsonType accepts a Type, such as one taken from a TypeToken, for generic targets.
     */
    public static Object fromJson3(String json, Class<?> cls) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return getInstance().getGson().fromJson(json, cls);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Object fromJsonType(String json, Type cls) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return getInstance().getGson().fromJson(json, cls);
        } catch (Throwable t) {
            return null;
        }
    }

    public final Gson getGson() {
        return gson;
    }
}
