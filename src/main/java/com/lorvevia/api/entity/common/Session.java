/*
 * Serializable holder with a single public token field that callers read and write directly.
 */
package com.lorvevia.api.entity.common;

import java.io.Serializable;

/**
 * 登录后返回的Session
 */
public class Session implements Serializable {
    public String token;
}
