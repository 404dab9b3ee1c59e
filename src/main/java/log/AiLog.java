/*
 * Sends every log call to android.util.Log, under the tag "AiLog" or a given tag. The debug and
 * info forms write only while the debug flag is set. error and logError write at error level
 * whatever the flag.
 */
package log;

import android.util.Log;

/**
 * The app's logger, off unless setDebug(true); errors are always logged.
 */
public final class AiLog {
    private static final String TAG = "AiLog";
    /**
     * Volatile, so a setDebug call on one thread is seen by logging calls on other threads.
     */
    private static volatile boolean debug;

    private AiLog() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (debug) {
            // String.valueOf writes a null message as the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void print(String tag, String msg) {
        log(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String msg) {
        log(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        error(msg);
    }
}
