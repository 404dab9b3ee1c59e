/*
 * Lazily created, process-wide DBInterface implementation that keeps the AppContainer it was given
 * on first creation. destroyInstance drops the instance, so the next getInstance builds a fresh
 * one.
 */
package com.lorvevia.lib_common.mvvm.model.interfaces.imp;

import com.lorvevia.lib_common.mvvm.model.interfaces.DBInterface;

import app.data.AppContainer;

/**
 * 本地数据代理类
 */
public class DBInterfaceImp implements DBInterface {

    private static volatile DBInterfaceImp INSTANCE = null;

    private AppContainer mRepository;//用于管理数据的类,

    public DBInterfaceImp(AppContainer repository) {

        this.mRepository = repository;
    }

    /**
     * Double-checked locking on the volatile field. The repository argument is used only when no
     * instance exists yet, and later calls ignore it.
     */
    public static DBInterfaceImp getInstance(AppContainer repository) {

        if (INSTANCE == null) {
            synchronized (DBInterfaceImp.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DBInterfaceImp(repository);
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    @Override
    public void deleteAllHeaders() {
    }
}
