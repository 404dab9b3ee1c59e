/*
 * Holds three image identifiers; ic_launcher here is a different resource from R$drawable's
 * ic_launcher_background.
 */
package com.lorvevia.ddtx;

public final class R$mipmap {
    public static int app_logo = 0x7f0f0000;

    public static int ic_launcher = 0x7f0f0001;

    public static int ic_launcher_round = 0x7f0f0002;

    private R$mipmap() {}
}
