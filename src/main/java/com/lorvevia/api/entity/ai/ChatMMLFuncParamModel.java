/*
 * Parameter schema: a type, the required names, and a map from each name to a
 * ChatMMLFuncPropModel.
 */
package com.lorvevia.api.entity.ai;

import java.util.List;
import java.util.Map;

public class ChatMMLFuncParamModel {
    public String type;

    public List<String> required;

    public Map<String, ChatMMLFuncPropModel> properties;
}
