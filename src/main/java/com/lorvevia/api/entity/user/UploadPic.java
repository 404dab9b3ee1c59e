package com.lorvevia.api.entity.user;

import java.io.Serializable;

/**
 * One picture stored by POST ddtx/api/v1/user/upload: where it can now be had.
 */
public class UploadPic implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
