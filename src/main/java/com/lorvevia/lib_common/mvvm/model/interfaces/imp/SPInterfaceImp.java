/*
 * Implements SPInterface as a lazily created singleton that maps each value onto a fixed key in
 * the SpHelper store. Reads pass an empty string as the default argument and cast the result to
 * String.
 */
package com.lorvevia.lib_common.mvvm.model.interfaces.imp;

import com.lorvevia.api.util.SpHelper;
import com.lorvevia.lib_common.mvvm.model.interfaces.SPInterface;

/**
 * 本地数据代理类
 */
public class SPInterfaceImp implements SPInterface {

    private static volatile SPInterfaceImp INSTANCE = null;

    /**
     * Uses the same double-checked locking as DBInterfaceImp, and after destroyInstance a new
     * object is built on the next call.
     */
    public static SPInterfaceImp getInstance() {

        if (INSTANCE == null) {
            synchronized (SPInterfaceImp.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SPInterfaceImp();
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    @Override
    public String getAccount() {
        return (String) SpHelper.getInstance().get("account", "");
    }

    @Override
    public void saveAccount(String account) {
        SpHelper.getInstance().put("account", account);
    }

    @Override
    public String getPassword() {
        return (String) SpHelper.getInstance().get("password", "");
    }

    @Override
    public void savePassword(String password) {
        SpHelper.getInstance().put("password", password);
    }


    /**
     * The sessionid key is only read here; nothing in this class writes it.
     */
    @Override
    public String getSessionId() {
        return (String) SpHelper.getInstance().get("sessionid", "");
    }
}
