/*
 * Holds an hour:minute formatter and a trim helper that turns null into an empty string.
 */
package com.lorvevia.api.util;

import java.text.SimpleDateFormat;

public abstract class TimeTextUtils {
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public static String trimToEmpty(final String str) {
        return str == null ? "" : str.trim();
    }
}
