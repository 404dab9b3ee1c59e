package com.lorvevia.track;

/**
 * Settings of the tracking SDK, made by {@link Builder}: the device id sent with every event
 * (empty: the SDK makes its own) and whether request URLs are logged.
 */
public class TrackConfig {
    private final String deviceId;
    private final boolean logEnable;

    private TrackConfig(Builder builder) {
        this.deviceId = builder.deviceId;
        this.logEnable = builder.logEnable;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    public static class Builder {
        private String deviceId;
        private boolean logEnable;

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setLogEnable(boolean logEnable) {
            this.logEnable = logEnable;
            return this;
        }

        public TrackConfig build() {
            return new TrackConfig(this);
        }
    }
}
