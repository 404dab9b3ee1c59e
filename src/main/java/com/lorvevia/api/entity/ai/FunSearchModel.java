/*
 * Holds a single public content string with no behavior.
 */
package com.lorvevia.api.entity.ai;

public class FunSearchModel {
    public String content;
}
