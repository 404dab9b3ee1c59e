package com.lorvevia.api.entity.login;

import java.io.Serializable;

/**
 * One way an account can sign in (type "mobile", "wechat", ...) and its name there, e.g. the
 * bound phone number.
 */
public class AuthType implements Serializable {
    private String type;
    private String uuidName;

    public String getType() {
        return type;
    }

    public String getUuidName() {
        return uuidName;
    }
}
