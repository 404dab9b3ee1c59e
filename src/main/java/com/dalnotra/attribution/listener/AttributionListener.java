package com.dalnotra.attribution.listener;

/**
 * Outcomes of the attribution requests and of the event callbacks. Success hands over the channel
 * the server attributed the install to (or the event name); failure hands over a message.
 */
public interface AttributionListener {
    void onAttrSuccess(String channel);

    void onAttrFail(String msg);

    void onHuaweiAttrSuccess(String channel);

    void onHuaweiAttrFail(String msg);

    void onEventSuccess(String event);

    void onEventFail(String msg);
}
