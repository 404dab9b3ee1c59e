package com.lorvevia.track.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's tracking switch, config/&lt;appId&gt;.json:
 * {"disable":false,"disable_event":["module.event",...],"disable_device":["suffix",...]}.
 * "disable" stops every event; a "module.event" entry (split at the first dot) stops that event of
 * that module; a device whose id ends in a "disable_device" entry sends nothing.
 */
public class TrackConfigResModel {
    private boolean disable;
    private List<String> disable_event;
    private List<String> disable_device;
    private Map<String, List<String>> disableEventMap;

    public boolean isDisable() {
        return disable;
    }

    public List<String> getDisable_device() {
        return disable_device;
    }

    /**
     * Filled by {@link #setDisableEventMap()}; kept with the model when it is stored.
     */
    public Map<String, List<String>> getDisableEventMap() {
        return disableEventMap;
    }

    /**
     * Groups the "module.event" entries of disable_event by module.
     */
    public void setDisableEventMap() {
        Map<String, List<String>> map = new HashMap<>();
        if (disable_event != null) {
            for (String entry : disable_event) {
                if (TextUtils.isEmpty(entry)) {
                    continue;
                }
                int dot = entry.indexOf('.');
                if (dot <= 0 || dot == entry.length() - 1) {
                    continue;
                }
                String module = entry.substring(0, dot);
                List<String> events = map.get(module);
                if (events == null) {
                    events = new ArrayList<>();
                    map.put(module, events);
                }
                events.add(entry.substring(dot + 1));
            }
        }
        disableEventMap = map;
    }
}
