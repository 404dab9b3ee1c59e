/*
 * Mutable payload for login-dialog events. It carries wxCode, a login type, three success flags
 * that start false, and the User.
 */
package com.lorvevia.lib_common.event.bus;

import com.lorvevia.api.entity.user.User;

public class LoginDialogEvent {
    public String wxCode;
    public int loginType;
    public boolean isLoginSuccess = false;
    public boolean isVerCodeSendSuccess = false;
    public boolean isWXCodeSuccess = false;
    public User user;
}
