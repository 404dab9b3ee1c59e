package com.lorvevia.api.entity.video;

import java.io.Serializable;

/**
 * One cartoon category from ddtx/api/v1/video/categories, shown as a tab on the cartoon world
 * screen; its id is the category_id of ddtx/api/v1/video/albums.
 */
public class AlbumCategory implements Serializable {

    /**
     * id : 1
     * name : ...
     * icon : http://....
     * background : http://....
     */

    private int id;
    private String name;
    private String icon;
    private String background;
    /**
     * Not sent by the server. Local tab selection state that defaults to false.
     */
    private boolean isSelect;//是否选中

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
