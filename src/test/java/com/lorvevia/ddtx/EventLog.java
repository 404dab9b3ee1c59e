/*
 * Records the code of each Event that EventBusUtils delivers between listen(), which registers a
 * new log, and stop(), which unregisters it. has() asks whether a code arrived.
 */
package com.lorvevia.ddtx;

import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.util.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** For tests: the codes of the app's events (EventBusUtils) posted while it listens. */
public final class EventLog {

    /**
     * A copy-on-write list, so appends from a posting thread and reads from the test's thread need
     * no lock.
     */
    public final List<Integer> codes = new CopyOnWriteArrayList<>();

    public static EventLog listen() {
        EventLog log = new EventLog();
        EventBusUtils.registerSubscriber(log);
        return log;
    }

    public void stop() {
        EventBusUtils.unregisterSubscriber(this);
    }

    @Subscribe
    public void onEvent(Event event) {
        codes.add(event.getCode());
    }

    public boolean has(int code) {
        return codes.contains(code);
    }
}
