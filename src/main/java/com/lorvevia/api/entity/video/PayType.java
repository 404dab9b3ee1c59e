/*
 * Five payment-mode constants with no fields or behavior.
 */
package com.lorvevia.api.entity.video;

public enum PayType {
    NORMAL, PAY, VIP_NEEDPAY , PAY_VIPF, VIP;
}
