/*
 * Stand-in for the Aliyun player SDK's InfoBean (com.aliyun.sdk.android:AliyunPlayer, not served
 * by the build's repositories): one info report, its code and value (a position in milliseconds).
 */
package com.aliyun.player.bean;

public class InfoBean {
    private InfoCode code;
    private long extraValue;

    public InfoCode getCode() {
        return code;
    }

    public void setCode(InfoCode code) {
        this.code = code;
    }

    public long getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(long extraValue) {
        this.extraValue = extraValue;
    }
}
