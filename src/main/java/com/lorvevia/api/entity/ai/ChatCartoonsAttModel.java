/*
 * Serializable bundle of three settings objects: one ChatAsrAttModel, one ChatTtsAttModel and one
 * ChatLlmAttModel.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;

public class ChatCartoonsAttModel implements Serializable {
    private static final long serialVersionUID = 1094467555547294477L;
    public ChatAsrAttModel asr;
    public ChatTtsAttModel tts;
    public ChatLlmAttModel llm;
}
