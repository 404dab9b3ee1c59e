/*
 * Serializable name and arguments strings; arguments is held as one unparsed string.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;

public class ChatLLMResFuncModel implements Serializable {
    private static final long serialVersionUID = 2936103071891657984L;
    public String name;
    public String arguments;
}
