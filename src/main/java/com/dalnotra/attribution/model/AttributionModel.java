package com.dalnotra.attribution.model;

/**
 * The data of an attribution or event answer: whether the server accepted it, and the channel
 * the install was attributed to.
 */
public class AttributionModel {
    private boolean status;
    private String channel;

    public boolean isStatus() {
        return status;
    }

    public String getChannel() {
        return channel;
    }

    @Override
    public String toString() {
        return "AttributionModel{status=" + status + ", channel='" + channel + "'}";
    }
}
