/*
 * Serializable intent record with a name, a data string and an int intention_matched, reached
 * through plain getters and setters.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;

public class ChatIntent implements Serializable {
    private String intention_name;
    private String data;
    /**
     * Stored as an int rather than a boolean; a new object holds 0 until set, and the setter takes
     * any int.
     */
    private int intention_matched;

    public String getData() {
        return data;
    }

    public int getIntention_matched() {
        return intention_matched;
    }

    public String getIntention_name() {
        return intention_name;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIntention_matched(int intention_matched) {
        this.intention_matched = intention_matched;
    }

    public void setIntention_name(String intention_name) {
        this.intention_name = intention_name;
    }
}
