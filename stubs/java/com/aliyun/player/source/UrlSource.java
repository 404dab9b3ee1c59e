/*
 * Stand-in for the Aliyun player SDK's UrlSource (com.aliyun.sdk.android:AliyunPlayer, not served
 * by the build's repositories): a stream given by its URL.
 */
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
