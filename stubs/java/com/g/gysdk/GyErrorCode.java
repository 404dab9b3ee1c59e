/*
 * Stand-in for GeYan one-key login (com.g.gysdk, Getui's gysdk: a vendor AAR not served by any
 * registry). A sign-in service, so only a plain stand-in that lets the app run; see GYManager.
 */
package com.g.gysdk;

/**
 * The "errorCode" values of failure answers.
 */
public enum GyErrorCode {
    /** The SDK has not been initialised (preInit / init). */
    NOT_INIT(30001),
    /** No valid pre-login result: ePreLogin first. */
    PRE_LOGIN_INVALID(30002),
    /** The carrier refused (stand-in setting gysdk.fail). */
    OPERATOR_FAILED(30003),
    /** The login page was closed before the login finished. */
    LOGIN_PAGE_DISMISSED(30004);

    public final int value;

    GyErrorCode(int value) {
        this.value = value;
    }
}
