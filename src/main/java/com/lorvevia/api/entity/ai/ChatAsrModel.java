/*
 * Holds a reqid and a list of ChatAsrResultModel entries, each carrying text.
 */
package com.lorvevia.api.entity.ai;

import java.util.List;

public class ChatAsrModel {

    public String reqid;
    public List<ChatAsrResultModel> result;

}
