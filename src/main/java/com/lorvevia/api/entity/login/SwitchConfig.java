package com.lorvevia.api.entity.login;

import java.io.Serializable;

/**
 * One entry of the app config's control_switch list: a switch name (e.g. "AutoLogin") and its
 * int value.
 */
public class SwitchConfig implements Serializable {
    private String key;
    private int value;

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }
}
