/*
 * Serializable category with an id, a name, an icon string and an int status.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;

public class ChatRiddleCategories implements Serializable {

    public int id;
    public String name;
    public String icon;
    public int status;
}
