/*
 * Stand-in for GeYan one-key login (com.g.gysdk, Getui's gysdk: a vendor AAR not served by any
 * registry). A sign-in service, so only a plain stand-in that lets the app run; see GYManager.
 */
package com.g.gysdk;

import android.content.Context;

/**
 * Init settings, made by {@code GyConfig.with(context)...build()}.
 */
public class GyConfig {
    final Context context;
    final boolean preLoginUseCache;
    final boolean debug;
    final boolean eLoginDebug;
    final String channel;
    final GyCallBack callBack;

    private GyConfig(Builder builder) {
        this.context = builder.context;
        this.preLoginUseCache = builder.preLoginUseCache;
        this.debug = builder.debug;
        this.eLoginDebug = builder.eLoginDebug;
        this.channel = builder.channel;
        this.callBack = builder.callBack;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private boolean preLoginUseCache;
        private boolean debug;
        private boolean eLoginDebug;
        private String channel;
        private GyCallBack callBack;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder preLoginUseCache(boolean preLoginUseCache) {
            this.preLoginUseCache = preLoginUseCache;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder eLoginDebug(boolean eLoginDebug) {
            this.eLoginDebug = eLoginDebug;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder callBack(GyCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public GyConfig build() {
            return new GyConfig(this);
        }
    }
}
