/*
 * Serializable holder of seven string values for a WeChat payment: prepay id, partner id, nonce,
 * timestamp, app id, package value and signature. It is carried in OrderInfo as its wechat member,
 * and every value is stored and returned unchanged.
 */
package com.lorvevia.api.entity.user;

import java.io.Serializable;

public class WXPayOrder implements Serializable {

    private String prepay_id;
    private String partner_id;
    private String nonce_str;
    /**
     * Kept as a String, so no numeric conversion happens here.
     */
    private String time_stamp;
    private String app_id;
    /**
     * package is a Java keyword and cannot be a field name, so this value uses a suffixed name.
     */
    private String package_value;
    /**
     * Stored as received; nothing in this class computes or verifies the signature.
     */
    private String sign;

    public String getApp_id() {
        return app_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getPackage_value() {
        return package_value;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getSign() {
        return sign;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setPackage_value(String package_value) {
        this.package_value = package_value;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }
}
