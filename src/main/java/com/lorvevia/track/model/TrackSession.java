package com.lorvevia.track.model;

import com.lorvevia.track.util.DeviceUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One run of the app as the tracking server sees it: an id made at start, the seconds since the
 * first event and a running number per event.
 */
public class TrackSession {
    private final String sessionId;
    private final AtomicInteger atomicInteger = new AtomicInteger();
    private long startTimeStamp;

    public TrackSession() {
        this.sessionId = DeviceUtil.get16UUID();
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Seconds since the first call, which returns 0 (as PageSession.getInterval).
     */
    public synchronized long getInterval() {
        long currentTimeStamp = System.currentTimeMillis() / 1000L;
        if (startTimeStamp == 0) {
            startTimeStamp = currentTimeStamp;
            return 0;
        }
        return currentTimeStamp - startTimeStamp;
    }

    /**
     * The number of this event in the session: 1 for the first, then 2, 3, ...
     */
    public int getAtomicInteger() {
        return atomicInteger.incrementAndGet();
    }
}
