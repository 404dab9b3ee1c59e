/*
 * Serializable pair of a channel name and a download URL string, the element type of
 * UpdateConfig's download list.
 */
package com.lorvevia.api.entity.login;

import java.io.Serializable;

public class UpgradeUrl implements Serializable {
    private String channel_name;
    private String download_url;

    public String getChannel_name() {
        return channel_name;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
