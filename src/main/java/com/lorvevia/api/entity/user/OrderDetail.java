/*
 * Serializable order line holding an order id string and int amount, id, sku id and status,
 * accessed through plain getters and setters.
 */
package com.lorvevia.api.entity.user;

import java.io.Serializable;

public class OrderDetail implements Serializable {
    /**
     * Int amount that defaults to 0 when it was never set.
     */
    private int amount;
    private int id;
    private String order_id;
    private int sku_id;
    /**
     * Int status code stored as received; no status values are defined or checked here.
     */
    private int status;

    public int getAmount() {
        return amount;
    }

    public int getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getSku_id() {
        return sku_id;
    }

    public int getStatus() {
        return status;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
