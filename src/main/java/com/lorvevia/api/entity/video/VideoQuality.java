/*
 * Holds one playback option for a VideoInfo episode: its quality code, URL and play permission,
 * shaped like the sample below. It also carries a selection flag that the sample does not include.
 * VideoInfo.getCurrentQuality turns the code into a label, and getNormalQuality reads the URL of
 * the first entry.
 */
package com.lorvevia.api.entity.video;

import java.io.Serializable;

public class VideoQuality implements Serializable{


    /**
     * quality : 1
     * url : http://....
     * play_permission : 0
     */

    private int quality;
    private String url;
    private int play_permission;
    private boolean isSelect;//是否选中

    public int getPlay_permission() {
        return play_permission;
    }

    public void setPlay_permission(int play_permission) {
        this.play_permission = play_permission;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
