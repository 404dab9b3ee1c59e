/*
 * Serializable tool entry: id, type, a nested ChatLLMResFuncModel and ergedd_tool_content;
 * ChatMsgModel stores arrays of these.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;

public class ChatLLMResToolModel implements Serializable {
    private static final long serialVersionUID = 734168133068789827L;
    public String id;
    public String type;
    public ChatLLMResFuncModel function;
    public String ergedd_tool_content;
}
