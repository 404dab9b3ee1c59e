/*
 * Function entry with name, description, ChatMMLFuncParamModel parameters and example strings.
 */
package com.lorvevia.api.entity.ai;

import java.util.List;

public class ChatMMLFuncSchemeModel {
    public String name;

    public String description;

    public ChatMMLFuncParamModel parameters;

    public List<String> examples;
}
