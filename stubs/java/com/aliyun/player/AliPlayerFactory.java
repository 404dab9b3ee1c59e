/*
 * Stand-in for the Aliyun player SDK's AliPlayerFactory (com.aliyun.sdk.android:AliyunPlayer, not
 * served by the build's repositories). It hands out StandInPlayer.
 */
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new StandInPlayer();
    }
}
