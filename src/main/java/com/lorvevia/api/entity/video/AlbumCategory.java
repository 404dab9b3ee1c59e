/*
 * Holds one category tab's id, name, icon and background, which have getters only, plus a select
 * flag that callers change.
 */
package com.lorvevia.api.entity.video;

import java.io.Serializable;

/**
 * A cartoon category, shown as a tab with its icon and background.
 */
public class AlbumCategory implements Serializable {
    private int id;
    private String name;
    private String icon;
    private String background;
    /**
     * The only field with a setter; nothing here keeps just one category selected among several.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getBackground() {
        return background;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
