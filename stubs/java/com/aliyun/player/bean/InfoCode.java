/*
 * Stand-in for the Aliyun player SDK's InfoCode (com.aliyun.sdk.android:AliyunPlayer, not served
 * by the build's repositories). Only the code the app reads.
 */
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}
