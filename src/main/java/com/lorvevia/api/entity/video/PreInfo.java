/*
 * Room-annotated class mapped to the PreInfo table that holds four integer settings (distance,
 * image duration, status and height) and a list of PreItemInfo entries, each pairing a position
 * with a URL. It only stores and returns values and has no logic.
 */
package com.lorvevia.api.entity.video;

import androidx.room.Entity;

import java.io.Serializable;
import java.util.List;

@Entity(tableName = "PreInfo")
public class PreInfo implements Serializable{
    private int distance;
    private int image_duration;
    private int status;
    /**
     * Null until it is set or filled from deserialized data; callers must check for null before
     * iterating.
     */
    private List<PreItemInfo> item;
    private int height;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDistance() {
        return distance;
    }

    public int getImage_duration() {
        return image_duration;
    }

    public int getStatus() {
        return status;
    }

    public List<PreItemInfo> getItem() {
        return item;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setImage_duration(int image_duration) {
        this.image_duration = image_duration;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setItem(List<PreItemInfo> item) {
        this.item = item;
    }

}
