/*
 * Serializable record of a numeric id, a nickname and a group, all public.
 */
package com.lorvevia.api.entity.login;

import java.io.Serializable;

/**
 * 登录用户信息
 */
public class LoginUser implements Serializable {
    public long id;
    public String nickname;
    public String group;

}
