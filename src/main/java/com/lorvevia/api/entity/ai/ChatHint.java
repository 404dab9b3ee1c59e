package com.lorvevia.api.entity.ai;

import java.io.Serializable;

/**
 * The prompt hints of GET chat/prompt: questions the child may ask the character next.
 */
public class ChatHint implements Serializable {

    private String[] prompt;

    public String[] getPrompt() {
        return prompt;
    }
}
