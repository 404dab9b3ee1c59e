/*
 * Serializable set of four public message strings: profile, env, system and content rule.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;

public class ChatCharacterModel implements Serializable {

    public String profile_message;

    public String env_message;

    public String system_message;

    public String content_rule;
}
