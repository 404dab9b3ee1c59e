/*
 * Keeps a single static AttributionManger: init builds a new manager, whose constructor throws on
 * missing config, and replaces any previous one. The public getter throws IllegalStateException
 * until init has run.
 */
package com.dalnotra.attribution;

import android.app.Application;

public final class AttributionSdk {
    private static AttributionManger attributionManger;
    public static AttributionManger getAttributionManger() {
        if (attributionManger == null) {
            throw new IllegalStateException("Please initialize the Attribution SDK first!!");
        }
        return attributionManger;
    }

    private static AttributionManger getAttributionManger(Application application, AttributionConfig attributionConfig) {
        AttributionManger attributionManger = new AttributionManger(application, attributionConfig);
        return attributionManger;
    }

    public static AttributionManger init(Application application, AttributionConfig attributionConfig) {
        attributionManger = getAttributionManger(application, attributionConfig);
        return attributionManger;
    }
}
