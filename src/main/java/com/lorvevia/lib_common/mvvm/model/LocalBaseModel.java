package com.lorvevia.lib_common.mvvm.model;

import app.data.AppContainer;

/**
 * A model with the local repository (the chat history database).
 */
public class LocalBaseModel extends BaseModel {
    protected AppContainer mRepository;

    public LocalBaseModel(AppContainer repository) {
        this.mRepository = repository;
    }
}
