/*
 * Plain holder, not Serializable, pairing a success flag with a User.
 */
package com.lorvevia.api.entity.login;

import com.lorvevia.api.entity.user.User;

/**
 * 快速登录返回的用户信息
 */
public class QuickLogin {
    public boolean isLoginSuccess;
    public User user;
}
