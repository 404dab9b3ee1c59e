/*
 * Carries five text fields describing a gift (title, image, cost, name and detail) through plain
 * getters and setters, with no logic of its own. The cost is held as a String exactly as received,
 * so any comparison or arithmetic on it needs parsing first.
 */
package com.lorvevia.api.entity.video;

import java.io.Serializable;

public class AlbumExtraInfo implements Serializable {
    private String gift_title;
    private String gift_image;
    private String gift_cost;
    private String gift_name;
    private String gift_detail;

    public String getGift_cost() {
        return gift_cost;
    }

    public void setGift_cost(String gift_cost) {
        this.gift_cost = gift_cost;
    }

    public String getGift_detail() {
        return gift_detail;
    }

    public void setGift_detail(String gift_detail) {
        this.gift_detail = gift_detail;
    }

    public String getGift_image() {
        return gift_image;
    }

    public void setGift_image(String gift_image) {
        this.gift_image = gift_image;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_title() {
        return gift_title;
    }

    public void setGift_title(String gift_title) {
        this.gift_title = gift_title;
    }
}
