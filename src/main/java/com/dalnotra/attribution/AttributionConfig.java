/*
 * Holds the attribution SDK's settings as an immutable object. A Builder collects values through
 * chained setters, build copies them into final fields, and after that the getters only read them.
 */
package com.dalnotra.attribution;

import com.dalnotra.attribution.listener.AttributionListener;
import com.dalnotra.attribution.listener.PrivacyPolicyListener;

/**
 * Settings of the attribution SDK, made by {@link Builder}. The manager checks that appId and
 * userId are set; the rest may stay at their defaults (no listeners, everything off).
 */
public class AttributionConfig {
    private final String appId;
    private final String userId;
    private final String channel;
    private final String certPath;
    /**
     * False unless the builder sets it; log and isDebug likewise stay false when unset.
     */
    private final boolean useHuaweiAttribute;
    private final boolean log;
    private final boolean isDebug;
    /**
     * Null when no listener was given, so a reader has to check before calling it.
     */
    private final AttributionListener attributionListener;
    private final PrivacyPolicyListener privacyPolicyListener;

    /**
     * Copies every builder field once, so changing the builder afterwards leaves this config as it
     * was, and the same builder can build further configs.
     */
    private AttributionConfig(Builder builder) {
        this.appId = builder.appId;
        this.userId = builder.userId;
        this.channel = builder.channel;
        this.certPath = builder.certPath;
        this.useHuaweiAttribute = builder.useHuaweiAttribute;
        this.log = builder.log;
        this.isDebug = builder.isDebug;
        this.attributionListener = builder.attributionListener;
        this.privacyPolicyListener = builder.privacyPolicyListener;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Asset name of the MSA certificate.
     */
    public String getCertPath() {
        return certPath;
    }

    public boolean isUseHuaweiAttribute() {
        return useHuaweiAttribute;
    }

    public boolean isLog() {
        return log;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public AttributionListener getAttributionListener() {
        return attributionListener;
    }

    public PrivacyPolicyListener getPrivacyPolicyListener() {
        return privacyPolicyListener;
    }

    /**
     * Each setter stores its value and returns the same builder. Calling a setter twice keeps the
     * last value, and no setter checks its argument.
     */
    public static class Builder {
        private String appId;
        private String userId;
        private String channel;
        private String certPath;
        private boolean useHuaweiAttribute;
        private boolean log;
        private boolean isDebug;
        private AttributionListener attributionListener;
        private PrivacyPolicyListener privacyPolicyListener;

        /**
         * Strings are kept as given, including empty ones; only a setter that was never called
         * leaves the value null.
         */
        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Takes the asset name that getCertPath hands back; it stays null when not set.
         */
        public Builder setCertPath(String certPath) {
            this.certPath = certPath;
            return this;
        }

        public Builder setUseHuaweiAttribute(boolean useHuaweiAttribute) {
            this.useHuaweiAttribute = useHuaweiAttribute;
            return this;
        }

        public Builder setLog(boolean log) {
            this.log = log;
            return this;
        }

        public Builder setIsDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public Builder setAttributionListener(AttributionListener attributionListener) {
            this.attributionListener = attributionListener;
            return this;
        }

        public Builder setPrivacyPolicyListener(PrivacyPolicyListener privacyPolicyListener) {
            this.privacyPolicyListener = privacyPolicyListener;
            return this;
        }

        /**
         * Does no checking of its own, so a missing appId or userId comes through as null.
         */
        public AttributionConfig build() {
            return new AttributionConfig(this);
        }
    }
}
