/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid): the device's identifier service.
 */
package com.bun.miitmdid.interfaces;

/**
 * Receives the ids once the device service has answered.
 */
public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
