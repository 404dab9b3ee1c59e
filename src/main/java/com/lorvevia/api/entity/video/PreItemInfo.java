/*
 * Pairs an integer position with a URL string, forming one element of PreInfo's item list.
 */
package com.lorvevia.api.entity.video;

import java.io.Serializable;

public class PreItemInfo implements Serializable{
    private int postion;
    private String url;

    public int getPostion() {
        return postion;
    }

    public String getUrl() {
        return url;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
