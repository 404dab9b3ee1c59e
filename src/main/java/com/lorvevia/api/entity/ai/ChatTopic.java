/*
 * Serializable topic record with an id, a topic_point string array, device_key and date_id,
 * reached through plain getters and setters.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;

public class ChatTopic implements Serializable {

    // 话题id
    private int id;
    // 小朋友完成情况
    private String[] topic_point;

    private String device_key;

    private int date_id;

    public int getDate_id() {
        return date_id;
    }

    public String getDevice_key() {
        return device_key;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the array itself, so changes made through the result show up in this object;
     * setTopic_point likewise keeps the array it is passed.
     */
    public String[] getTopic_point() {
        return topic_point;
    }

    public void setDate_id(int date_id) {
        this.date_id = date_id;
    }

    public void setDevice_key(String device_key) {
        this.device_key = device_key;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTopic_point(String[] topic_point) {
        this.topic_point = topic_point;
    }
}
