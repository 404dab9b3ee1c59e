/*
 * Serializable group of public strings, address, url, app_id, token and cluster, with a fixed
 * serialVersionUID.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;

public class ChatAsrAttModel implements Serializable {
    private static final long serialVersionUID = -782805458817943473L;
    public String address;
    public String url;
    public String app_id;
    public String token;
    public String cluster;
}
