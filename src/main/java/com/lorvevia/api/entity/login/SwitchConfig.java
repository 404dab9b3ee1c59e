package com.lorvevia.api.entity.login;

import java.io.Serializable;

/**
 * A named switch of the remote config (e.g. AutoLogin); 1 is on.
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
