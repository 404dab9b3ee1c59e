/*
 * Wraps one SharedPreferences file, "ddtx_data", behind a lazily created singleton with get and
 * put methods typed by the runtime class of the value. get picks its getter from the default's
 * type, so the default decides how a key is read. put drops nulls and stores types it does not
 * list as their toString. Writes go through apply when that method exists, otherwise commit.
 */
package com.lorvevia.api.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * SharedPreferences辅助类
 */
public final class SpHelper {
    public volatile static SpHelper instance;

    public SharedPreferences prefs;

    public SpHelper() {
        // The file is opened through Utils.getApp() rather than ApiUtils.application.
        prefs = Utils.getApp().getSharedPreferences("ddtx_data", Context.MODE_PRIVATE);
    }

    public static SpHelper getInstance() {
        // 如果没有实例化，则实例化
        if (instance == null) {
            synchronized (SpHelper.class) {
                if (instance == null) {
                    instance = new SpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for a null default or for a type not listed here, such as Double. If the stored
     * value has another type, the getter's ClassCastException is caught and null is returned.
     * Example: a key holding "5" read with get(key, -1) gives null.
     */
    public Object get(String key, Object defValue) {
        try {
            if (defValue instanceof String) {
                return prefs.getString(key, (String) defValue);
            } else if (defValue instanceof Integer) {
                return prefs.getInt(key, (Integer) defValue);
            } else if (defValue instanceof Boolean) {
                return prefs.getBoolean(key, (Boolean) defValue);
            } else if (defValue instanceof Float) {
                return prefs.getFloat(key, (Float) defValue);
            } else if (defValue instanceof Long) {
                return prefs.getLong(key, (Long) defValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null value is skipped rather than removing the key. Example: put("n", 2.5d) stores the
     * string "2.5".
     */
    public void put(String key, Object value) {
        if (value == null) {
            //不存储空值
            return;
        }
        if (prefs == null)
            return;
        SharedPreferences.Editor editor = prefs.edit();
        try {
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {//其他的都转成字符串
                editor.putString(key, value.toString());
            }
            ApplyCompat.applyOrCommit(editor);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static abstract class ApplyCompat {
        /**
         * Found once by reflection when ApplyCompat is first used. Where apply exists, writes are
         * applied in the background.
         */
        public final static Method applyMethod = lookupApplyMethod();

        /**
         * commit runs, and writes synchronously, only when apply was not found or its reflective
         * call failed.
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException unused) {
            } catch (IllegalAccessException unused2) {
            } catch (InvocationTargetException unused3) {
            }
            editor.commit();
        }

        public static Method lookupApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }
    }
}
