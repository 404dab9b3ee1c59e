/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, a vendor AAR not served by any registry): the
 * device's identifier service. Only the members the app calls; see core.MdidSdkHelper.
 */
package com.bun.miitmdid.interfaces;

/**
 * The ids the device service answers: OAID (open anonymous device id), VAID (per vendor) and
 * AAID (per app). "" when the service has none.
 */
public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
