package org.openjdk.renmeto.javac.util;

import java.util.Locale;

/**
 * String helpers that don't depend on the default locale.
 */
public abstract class StringUtils {

    /**
     * Lower-cases with the root locale, so "INT" gives "int" whatever the default locale (a Turkish
     * default would otherwise turn the I into a dotless one).
     */
    public static String toLowerCase(String s) {
        return s.toLowerCase(Locale.ROOT);
    }
}
