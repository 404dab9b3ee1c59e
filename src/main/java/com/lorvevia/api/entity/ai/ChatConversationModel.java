/*
 * Serializable conversation settings: mode, system and welcome texts, a background image, an
 * avatar, and a ChatFuncSchemeModel list in func_scheme.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;
import java.util.List;

public class ChatConversationModel implements Serializable {

    public String mode;

    public String system_message;

    public String bg_image;

    public String avatar;

    public List<ChatFuncSchemeModel> func_scheme;

    public String welcome_message;

    public String welcome_rule;
}
