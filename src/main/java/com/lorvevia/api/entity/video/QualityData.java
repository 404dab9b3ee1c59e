/*
 * Groups a list of VideoQuality entries under one integer type code, using plain accessors and
 * containing no logic.
 */
package com.lorvevia.api.entity.video;

import java.io.Serializable;
import java.util.List;

public class QualityData implements Serializable{
    private int type;
    private List<VideoQuality> qualities;

    public List<VideoQuality> getQualities() {
        return qualities;
    }

    public int getType() {
        return type;
    }

    public void setQualities(List<VideoQuality> qualities) {
        this.qualities = qualities;
    }

    public void setType(int type) {
        this.type = type;
    }
}
