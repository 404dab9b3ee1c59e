/*
 * Becomes the default handler for uncaught exceptions once init runs. It writes each exception to
 * AiLog with its thread name and stack trace, then passes it on to the handler it replaced.
 */
package com.lorvevia.lib_common.util;

import android.content.Context;

import log.AiLog;

/**
 * Logs an uncaught exception, then hands it to the handler that was there before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler previous;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Without this check a second init would save this handler as previous and pass each
        // exception to itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        AiLog.error("uncaught in " + thread.getName() + ": " + android.util.Log.getStackTraceString(e));
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
