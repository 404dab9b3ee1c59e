package com.lorvevia.api.entity.ai;

import java.io.Serializable;

/**
 * The hint prompts the home screen shows in its bubbles.
 */
public class ChatHint implements Serializable {
    private String[] prompt;

    public String[] getPrompt() {
        return prompt;
    }
}
