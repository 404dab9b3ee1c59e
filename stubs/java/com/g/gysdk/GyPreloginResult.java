/*
 * Stand-in for GeYan one-key login (com.g.gysdk, Getui's gysdk: a vendor AAR not served by any
 * registry). A sign-in service, so only a plain stand-in that lets the app run; see GYManager.
 */
package com.g.gysdk;

/**
 * What a pre-login learned: whether it is still usable, the masked number of the SIM, and the
 * carrier's terms (name and page) the login page must show.
 */
public class GyPreloginResult {
    private final boolean valid;
    private final String maskedNumber;
    private final String privacyName;
    private final String privacyUrl;

    GyPreloginResult(boolean valid, String maskedNumber, String privacyName, String privacyUrl) {
        this.valid = valid;
        this.maskedNumber = maskedNumber;
        this.privacyName = privacyName;
        this.privacyUrl = privacyUrl;
    }

    public boolean isValid() {
        return valid;
    }

    String getMaskedNumber() {
        return maskedNumber;
    }

    public String getPrivacyName() {
        return privacyName;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }
}
