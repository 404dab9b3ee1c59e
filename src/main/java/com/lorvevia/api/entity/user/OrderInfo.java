/*
 * Serializable payment order that pairs an order id and int payType and isContract values with two
 * payment payloads, an AliPayOrder and a WXPayOrder. No code here ties payType to which payload is
 * filled. Callers therefore pick the matching payload and must allow for the other being null.
 */
package com.lorvevia.api.entity.user;

import java.io.Serializable;

public class OrderInfo implements Serializable {

    private int isContract;
    private AliPayOrder alipay;
    private String order_id;
    private int payType;
    private WXPayOrder wechat;

    public AliPayOrder getAlipay() {
        return alipay;
    }

    public int getIsContract() {
        return isContract;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getPayType() {
        return payType;
    }

    public WXPayOrder getWechat() {
        return wechat;
    }

    public void setAlipay(AliPayOrder alipay) {
        this.alipay = alipay;
    }

    public void setIsContract(int isContract) {
        this.isContract = isContract;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setWechat(WXPayOrder wechat) {
        this.wechat = wechat;
    }
}
