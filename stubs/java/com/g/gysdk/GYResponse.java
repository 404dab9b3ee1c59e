/*
 * Stand-in for GeYan one-key login (com.g.gysdk, Getui's gysdk: a vendor AAR not served by any
 * registry). A sign-in service, so only a plain stand-in that lets the app run; see GYManager.
 */
package com.g.gysdk;

/**
 * An answer of the SDK: the install's gyuid and a JSON message (on failure it carries an int
 * "errorCode"; a login success carries {"data":{"token":...,"expiredTime":...}}).
 */
public class GYResponse {
    private final String gyuid;
    private final String msg;

    GYResponse(String gyuid, String msg) {
        this.gyuid = gyuid;
        this.msg = msg;
    }

    public String getGyuid() {
        return gyuid;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "GYResponse{gyuid='" + gyuid + "', msg=" + msg + "}";
    }
}
