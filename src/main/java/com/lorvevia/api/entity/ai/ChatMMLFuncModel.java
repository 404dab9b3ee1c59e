/*
 * Pairs a type string with a ChatMMLFuncSchemeModel in function.
 */
package com.lorvevia.api.entity.ai;

public class ChatMMLFuncModel {
    public String type;

    public ChatMMLFuncSchemeModel function;
}
