package com.lorvevia.track.util;

public class StringUtil {

    /**
     * The last {@code length} characters of {@code str}: the whole string when it is shorter, ""
     * for null.
     */
    public static String subStringLengthBack(String str, int length) {
        if (str == null) {
            return "";
        }
        if (length <= 0) {
            return "";
        }
        if (str.length() <= length) {
            return str;
        }
        return str.substring(str.length() - length);
    }
}
