/*
 * Serializable holder for two URL strings, a pay URL and a sign URL, carried in OrderInfo as its
 * alipay member.
 */
package com.lorvevia.api.entity.user;

import java.io.Serializable;

public class AliPayOrder implements Serializable {

    private String pay_url;
    private String sign_url;

    public String getPay_url() {
        return pay_url;
    }

    public String getSign_url() {
        return sign_url;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }

    public void setSign_url(String sign_url) {
        this.sign_url = sign_url;
    }
}
