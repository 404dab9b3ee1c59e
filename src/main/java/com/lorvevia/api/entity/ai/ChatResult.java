/*
 * Serializable result record with question arrays, ids, content and role, audio text, a trust
 * value, a ChatIntent list and a RiddleItem.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;
import java.util.List;

public class ChatResult implements Serializable {
    public String[] question_image;
    public String[] question;
    public int switching_type;
    public int scene_type;
    public int user_message_id;
    public int message_id;
    public int image_id;
    public String finish_reason;
    public String content;
    public int role;
    public String text_audio;
    public int trust_value;
    public List<ChatIntent> intent_recognition;
    /**
     * The only field here with an explicit initializer; it stays false unless a caller sets it.
     */
    public boolean isWelcomeMsg = false;
    public RiddleItem riddle_item;
}
