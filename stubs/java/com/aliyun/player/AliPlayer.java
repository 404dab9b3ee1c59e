/*
 * Stand-in for the Aliyun player SDK's AliPlayer (com.aliyun.sdk.android:AliyunPlayer, not served
 * by the build's repositories): the player interface the app holds. Made by AliPlayerFactory.
 */
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
