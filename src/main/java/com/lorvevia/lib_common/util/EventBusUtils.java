/*
 * Registers, unregisters and posts to greenrobot's default EventBus, so all app events share one
 * bus.
 */
package com.lorvevia.lib_common.util;

import com.lorvevia.lib_common.entity.Event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's events go through greenrobot's default EventBus.
 */
public final class EventBusUtils {
    private EventBusUtils() {
    }

    public static void registerSubscriber(Object subscriber) {
        // EventBus throws when a subscriber is registered twice, so a repeated call is skipped.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregisterSubscriber(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void postEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
