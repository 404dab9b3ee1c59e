/*
 * Picks a directory for a given type under the app's external storage, choosing between the first
 * volume and a second one. On API 19 and later, getStorageDir uses getExternalFilesDirs; on older
 * versions it uses reflective StorageManager calls. The second volume is chosen when the
 * SDCardPath argument is true, or when it is null and AppPrefs.isDownloadToSdcard() returns true.
 * An empty or uncreatable path falls back to the external Movies directory, and then to internal
 * files storage.
 */
package com.lorvevia.api.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DecimalFormat;

public abstract class StorageUtils {

    public static final int sdkVersion = Build.VERSION.SDK_INT;

    public static Boolean mountedCache = null;

    /**
     * Calls the hidden getVolumeState by reflection. Any failure, including the method being
     * absent, is reported as not mounted.
     */
    public static boolean isVolumeMounted(Context context, String volume) {
        if (volume == null) {
            return false;
        }
        boolean mounted = false;
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Method getState = StorageManager.class.getMethod("getVolumeState", String.class);
            String st = (String) getState.invoke(sm, volume);
            mounted = Environment.MEDIA_MOUNTED.equals(st);
        } catch (Exception e) {
        }
        return mounted;
    }
    /**
     * Passes a null SDCardPath, so the choice of volume is left to AppPrefs.
     */
    public static String getStoragePath(Context context, String type) {
        return getStorageDir(context, type, null);
    }

    public static String getStorageDir(Context context, String type, Boolean SDCardPath) {
        String path = null;
        if (sdkVersion >= 19) {
            path = getExternalFilesPath(context, null, type, SDCardPath);
        } else {
            path = getVolumeStorageDir(context, null, type, SDCardPath);
        }
        // An existing directory, or one that mkdirs creates, is kept as is.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (!file.exists()) {
                // When mkdirs fails, the Movies fallback replaces the path. That fallback returns
                // the original path unchanged when external storage is not mounted.
                if (!file.mkdirs()) {
                    // 目录无法创建时退回到外部存储的 Movies 目录
                    path = getMoviesDirFallback(context, path);
                }
            }
        } else {
            path = getMoviesDirFallback(context, path);
        }
        // Last resort is the app's internal files directory.
        if (TextUtils.isEmpty(path)) {
            path = context.getFilesDir().getPath();
        }
        return path;
    }

    /**
     * Returns the given path unchanged when external storage is unmounted. Returns null if
     * getExternalFilesDir throws or returns null, because dereferencing a null dir throws inside
     * the try.
     */
    public static String getMoviesDirFallback(Context context, String path) {
        if (isExternalStorageMounted()) {
            try {
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                path = dir.getPath();
            } catch (Exception e) {
                path = null;
            }
        }
        return path;
    }

    /**
     * Builds volume/Android/data/package/type from the hidden getVolumePaths. For example, volume
     * "/mnt/a", package "p" and type "t" give "/mnt/a/Android/data/p/t". Index 1 is used only when
     * it is non-null, mounted and selected; otherwise index 0 is used.
     */
    public static String getVolumeStorageDir(Context context, String path, String type, Boolean external) {
        try {
            StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            Method getPaths = StorageManager.class.getMethod("getVolumePaths");
            String[] paths = (String[]) getPaths.invoke(sm);
            if (paths.length >= 2) {
                if (external == null) {
                    if (paths[1] != null && isVolumeMounted(context, paths[1]) && AppPrefs.isDownloadToSdcard()) {
                        path = paths[1] + File.separator + "Android/data" + File.separator + context.getPackageName() + File.separator;
                    } else {
                        path = paths[0] + File.separator + "Android/data" + File.separator + context.getPackageName() + File.separator;
                    }
                } else {
                    if (paths[1] != null && isVolumeMounted(context, paths[1]) && external) {
                        path = paths[1] + File.separator + "Android/data" + File.separator + context.getPackageName() + File.separator;
                    } else {
                        path = paths[0] + File.separator + "Android/data" + File.separator + context.getPackageName() + File.separator;
                    }
                }
                path += type;
            }
            // With a single volume, or when no path was built (including an empty paths array),
            // the root storage path is used instead. Any reflection failure returns null.
            if (paths.length == 1 || TextUtils.isEmpty(path)) {
                path = getRootStoragePath() + File.separator + "Android/data" + File.separator + context.getPackageName() + File.separator + type;
            }
        } catch (Exception e) {
            path = null;
        }
        return path;
    }

    /**
     * Entries from getExternalFilesDirs can be null for unavailable volumes, so the second entry
     * is considered only when present. An empty array makes files[0] throw, which is caught and
     * yields null.
     */
    public static String getExternalFilesPath(Context context, String path, String type, Boolean external) {
        try {
            File[] files = context.getExternalFilesDirs(type);
            if (files.length >= 2 && files[1] != null) {
                // A null external defers to AppPrefs.isDownloadToSdcard(); otherwise true selects
                // the second volume and false the first.
                File file = external == null ? AppPrefs.isDownloadToSdcard() ? files[1] : files[0] : external ? files[1] : files[0];
                path = file.toString();
            }
            if (TextUtils.isEmpty(path) && files[0] != null) {
                path = files[0].toString();
            }
        } catch (Exception e) {
            path = null;
        }
        return path;
    }

    /**
     * Falls back to the system root directory when external storage is not in the mounted state.
     */
    public static String getRootStoragePath() {
        return isExternalStorageMounted()
                ? Environment.getExternalStorageDirectory().toString()
                : Environment.getRootDirectory().toString();
    }

    public static boolean isExternalStorageMounted() {
        String status = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(status)) {
            return true;
        }
        return false;
    }

    /**
     * Formats sizes with one decimal place, for example 3.14 becomes "3.1".
     */
    public static final DecimalFormat sizeFormat = new DecimalFormat("0.0");

}
