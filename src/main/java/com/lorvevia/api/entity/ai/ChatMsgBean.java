/*
 * Serializable pair of content text and an int role.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;

public class ChatMsgBean implements Serializable {
    public String content;
    public int role;
}
