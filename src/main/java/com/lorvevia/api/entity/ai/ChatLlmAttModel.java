/*
 * Serializable model settings; numeric-looking values such as temperature, max_tokens and top_p
 * are kept as strings and must be parsed before use as numbers.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;

public class ChatLlmAttModel implements Serializable {
    private static final long serialVersionUID = -7043348671429327212L;
    public String mode;
    public String temperature;
    public String end_max_tokens;
    public String max_tokens;
    public String top_p;
    public String system_message;

}
