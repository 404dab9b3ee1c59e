/*
 * One record of a role string and a content string; role is text here, unlike the int role in
 * ChatMsgBean.
 */
package com.lorvevia.api.entity.ai;

public class ChatRtcRecordModel {
    public String role;
    public String content;
}
