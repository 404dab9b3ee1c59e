package com.lorvevia.api.entity.ai;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serializable parameter schema: a type, the required names, and a map from each name to its
 * ChatFuncPropertiesModel.
 */
public class ChatFuncParametersModel implements Serializable {
    public String type;

    public List<String> required;

    public Map<String, ChatFuncPropertiesModel> properties;
}
