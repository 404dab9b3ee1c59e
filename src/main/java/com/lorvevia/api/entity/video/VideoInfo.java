/*
 * Holds one episode shaped like the sample record in the comment below: its id, name, duration
 * text, cover, play permission, status and list of VideoQuality entries. It also carries a
 * selection flag for the current window. getNormalQuality takes the first VideoQuality as the
 * default stream, and getCurrentQuality turns a quality code into a display label.
 */
package com.lorvevia.api.entity.video;

import java.io.Serializable;
import java.util.List;

public class VideoInfo implements Serializable{


    /**
     * id : 1
     * name : 第1集
     * duration : 01:01:01.010
     * cover : http://...
     * play_permission : 0
     * qualities : [{"quality":1,"url":"http://....","play_permission":0},{"quality":2,"url":"http://....","play_permission":0},{"quality":3,"url":"http://....","play_permission":0},{"quality":4,"url":"http://....","play_permission":0},{"quality":5,"url":"http://....","play_permission":0}]
     * status : 0
     */

    private int id;
    private String name;
    /**
     * Duration is kept as text in the form shown in the sample, not as a number of seconds.
     */
    private String duration;
    private String cover;
    private int play_permission;
    private int status;
    private List<VideoQuality> qualities;
    private boolean isSelect;//是否选中当前窗口

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getPlay_permission() {
        return play_permission;
    }

    public void setPlay_permission(int play_permission) {
        this.play_permission = play_permission;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<VideoQuality> getQualities() {
        return qualities;
    }

    public void setQualities(List<VideoQuality> qualities) {
        this.qualities = qualities;
    }

    /**
     * Maps quality codes 1 to 5 to their label text, with 4 and 5 giving resolution names; any
     * other code, such as 0 or 6, gives an empty string. It reads only its argument, not this
     * episode's qualities list.
     */
    public String getCurrentQuality(int quality) {
        String text = "";
        if (quality == 1) {
            text = "标清";
        } else if (quality == 2) {
            text = "高清";
        } else if (quality == 3) {
            text = "超清";
        } else if (quality == 4) {
            text = "4k";
        } else if (quality == 5) {
            text = "8k";
        }
        return text;
    }

    /**
     * 第一个清晰度的地址
     */
    public String getNormalQuality() {
        // Returns null when the list is missing or empty; otherwise it returns the URL of element
        // 0, whatever quality code that entry carries.
        if (qualities != null && qualities.size() > 0) {
            return qualities.get(0).getUrl();
        }

        return null;
    }
}
