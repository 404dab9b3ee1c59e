/*
 * Stand-in for GeYan one-key login (com.g.gysdk, Getui's gysdk: a vendor AAR not served by any
 * registry). A sign-in service, so only a plain stand-in that lets the app run; see GYManager.
 */
package com.g.gysdk;

public interface GyCallBack {
    void onSuccess(GYResponse response);

    void onFailed(GYResponse response);
}
