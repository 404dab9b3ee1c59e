/*
 * Serializable item with id, name, category_id, image and pinyin; ChatResult carries one as
 * riddle_item.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;

public class RiddleItem implements Serializable {

    public int id;
    public String name;
    public int category_id;
    public String image;
    public String pinyin;
}
