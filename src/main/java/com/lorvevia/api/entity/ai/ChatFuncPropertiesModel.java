/*
 * Serializable type and description strings for one entry of ChatFuncParametersModel.properties.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;

public class ChatFuncPropertiesModel implements Serializable {
    public String type;

    public String description;
}
