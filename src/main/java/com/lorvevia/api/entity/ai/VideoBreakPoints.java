/*
 * Serializable record with ids for the item, cartoon, category and video, display strings for
 * name, cover and corner, and a list of Breakpoint entries, all reached through plain getters and
 * setters.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;
import java.util.List;

public class VideoBreakPoints implements Serializable {

    private int id;
    private int cartoon_id;
    private int category_id;
    private int video_id;
    private String name;
    private String cover;
    private String corner;
    /**
     * is_vip is a String, not a boolean, so setIs_vip keeps any value given without a check.
     */
    private String is_vip;
    private List<Breakpoint> breakpoints;

    /**
     * Returns the list itself, which is null on a new object; setBreakpoints keeps the list it is
     * passed, so later changes to that list show here too.
     */
    public List<Breakpoint> getBreakpoints() {
        return breakpoints;
    }

    public int getCartoon_id() {
        return cartoon_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCorner() {
        return corner;
    }

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getName() {
        return name;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setBreakpoints(List<Breakpoint> breakpoints) {
        this.breakpoints = breakpoints;
    }

    public void setCartoon_id(int cartoon_id) {
        this.cartoon_id = cartoon_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCorner(String corner) {
        this.corner = corner;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }
}
