/*
 * Holds one search_key string; ChatMsgModel.getObject parses msg into this type.
 */
package com.lorvevia.api.entity.ai;

public class SearchModel {
    public String search_key;
}
