/*
 * Holds no state or actions of its own; it only passes the Application and an EmptyModel up to
 * BaseViewModel.
 */
package com.lorvevia.ddtx.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import app.model.EmptyModel;

import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;

public class PlayerViewModel extends BaseViewModel<EmptyModel> {
    public PlayerViewModel(@NonNull Application application, EmptyModel model) {
        super(application, model);
    }
}
