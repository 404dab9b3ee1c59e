/*
 * Serializable settings with the same address, url, app_id, token and cluster as ChatAsrAttModel,
 * plus voice_type and tts_cluster.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;

public class ChatTtsAttModel implements Serializable {
    private static final long serialVersionUID = 2680283723357168100L;
    public String address;
    public String url;
    public String app_id;
    public String token;
    public String cluster;
    public String voice_type;
    public String tts_cluster;
}
