/*
 * Single public text field; ChatAsrModel keeps a list of these in result.
 */
package com.lorvevia.api.entity.ai;

public class ChatAsrResultModel {
    public String text;
}
