/*
 * The version name and code are fixed strings sent as request headers, not read from the package.
 */
package com.lorvevia.api.util;

public abstract class AppVersion {
    public static String getVersionName() {
        return "1.0.16";
    }

    public static String getVersionCode() {
        return "17";
    }
}
