/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid): the device's identifier service.
 */
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * A plain holder of the three ids; made empty ("") by the no-argument constructor.
 */
public class IdSupplierImpl implements IdSupplier {
    private final String oaid;
    private final String vaid;
    private final String aaid;

    public IdSupplierImpl() {
        this("", "", "");
    }

    public IdSupplierImpl(String oaid, String vaid, String aaid) {
        this.oaid = oaid == null ? "" : oaid;
        this.vaid = vaid == null ? "" : vaid;
        this.aaid = aaid == null ? "" : aaid;
    }

    @Override
    public String getOAID() {
        return oaid;
    }

    @Override
    public String getVAID() {
        return vaid;
    }

    @Override
    public String getAAID() {
        return aaid;
    }
}
