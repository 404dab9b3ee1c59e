/*
 * Serializable record of an int version and a PEM string, both public fields.
 */
package com.lorvevia.api.entity.common;

import java.io.Serializable;

public class VersionConfig implements Serializable {
    public int version;

    public String oaid_pem;//证书
}
