/*
 * Serializable login response grouping a result code and message with the session, uuid, expiry
 * string, user and a list of AuthType entries. Every field is public and also has a plain getter
 * and setter, so callers may use either path. Nothing here validates or copies values; for
 * example, getAuthTypes hands back the same list instance that setAuthTypes stored.
 */
package com.lorvevia.api.entity.login;

import com.lorvevia.api.entity.common.Session;

import java.io.Serializable;
import java.util.List;

public class LoginInfo implements Serializable {

    public int code;
    public String msg;
    public String type;
    public Session session;
    public String uuid;
    /**
     * Kept as a raw string; nothing here parses it into a time value.
     */
    public String expireAt;
    public List<AuthType> authTypes;
    public LoginUser user;

    public List<AuthType> getAuthTypes() {
        return authTypes;
    }

    public int getCode() {
        return code;
    }

    public String getExpireAt() {
        return expireAt;
    }

    public String getMsg() {
        return msg;
    }

    public Session getSession() {
        return session;
    }

    public String getType() {
        return type;
    }

    public LoginUser getUser() {
        return user;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAuthTypes(List<AuthType> authTypes) {
        this.authTypes = authTypes;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setExpireAt(String expireAt) {
        this.expireAt = expireAt;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(LoginUser user) {
        this.user = user;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
