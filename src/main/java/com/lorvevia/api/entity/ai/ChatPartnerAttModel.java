/*
 * Serializable settings with mode, image, entrance_icon, system_message and a ChatFuncSchemeModel
 * list; ChatCartoonsModel uses this type for both partner and riddle.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;
import java.util.List;

public class ChatPartnerAttModel implements Serializable {
    private static final long serialVersionUID = -2635469590217349747L;
    public String mode;
    public String image;
    public String entrance_icon;
    public String system_message;
    public List<ChatFuncSchemeModel> func_scheme;
}
