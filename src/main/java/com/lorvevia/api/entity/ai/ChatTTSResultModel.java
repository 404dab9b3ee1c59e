/*
 * Serializable wrapper holding a single reqid string.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;

public class ChatTTSResultModel implements Serializable {

    public String reqid;
}
