/*
 * Stand-in for the Aliyun player SDK's ErrorInfo (com.aliyun.sdk.android:AliyunPlayer, not served
 * by the build's repositories): why a source could not be played.
 */
package com.aliyun.player.bean;

public class ErrorInfo {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
