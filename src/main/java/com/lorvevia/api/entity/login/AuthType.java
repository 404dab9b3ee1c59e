package com.lorvevia.api.entity.login;

import java.io.Serializable;

/**
 * One sign-in method bound to the account, as listed in LoginInfo.authTypes: the method's type
 * (e.g. "mobile") and the name it is known by there (for "mobile", the phone number).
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
