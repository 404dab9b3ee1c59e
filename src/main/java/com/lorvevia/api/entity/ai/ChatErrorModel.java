/*
 * Two public strings, err_msg and err_code; err_code is held as text, not a number.
 */
package com.lorvevia.api.entity.ai;

public class ChatErrorModel {
    public String err_msg;
    public String err_code;
}
