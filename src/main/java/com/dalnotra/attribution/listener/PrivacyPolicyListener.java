package com.dalnotra.attribution.listener;

/**
 * Asked before the SDK reads IMEI, MAC or Android ID: they are read only while this answers true.
 */
public interface PrivacyPolicyListener {
    boolean isAgreePrivacyPolicy();
}
