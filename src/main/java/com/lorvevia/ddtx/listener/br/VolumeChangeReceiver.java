package com.lorvevia.ddtx.listener.br;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.util.EventBusUtils;

/**
 * Registered for "android.media.VOLUME_CHANGED_ACTION": tells the voice screens, through
 * EventCode.VOLUME_CHANGE, that the volume changed, so they can show or hide the mute hint.
 */
public class VolumeChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
            EventBusUtils.postEvent(new Event<>(EventCode.VOLUME_CHANGE));
        }
    }
}
