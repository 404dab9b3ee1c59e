/*
 * Description and type strings for one property in ChatMMLFuncParamModel.
 */
package com.lorvevia.api.entity.ai;

public class ChatMMLFuncPropModel {
    public String description;

    public String type;
}
