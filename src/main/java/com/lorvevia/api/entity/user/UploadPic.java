package com.lorvevia.api.entity.user;

import java.io.Serializable;

/**
 * An uploaded picture: where the server serves it.
 */
public class UploadPic implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
