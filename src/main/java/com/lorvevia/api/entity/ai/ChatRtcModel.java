/*
 * Serializable mode and end_rule strings; ChatCartoonsModel holds one of these in rtc.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;

public class ChatRtcModel implements Serializable {
    public String mode;
    public String end_rule;
}
