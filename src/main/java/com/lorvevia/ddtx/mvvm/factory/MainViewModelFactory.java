/*
 * Builds each screen's ViewModel from one shared AppContainer, which it takes from the application
 * at construction, and pairs each ViewModel class with its model type. One factory is kept in a
 * volatile static field and created lazily under a class lock, so every caller of getInstance
 * shares the same container. create chooses a branch by class and wraps that container in a fresh
 * model on each call. A class it does not know raises IllegalArgumentException.
 */
package com.lorvevia.ddtx.mvvm.factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorvevia.ddtx.mvvm.viewmodel.AiChatViewModel;
import com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel;
import com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel;
import com.lorvevia.ddtx.mvvm.viewmodel.EntryViewModel;
import com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel;
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;
import com.lorvevia.ddtx.mvvm.viewmodel.PlayerViewModel;
import com.lorvevia.ddtx.mvvm.viewmodel.UserViewModel;
import com.lorvevia.ddtx.mvvm.viewmodel.VideoViewModel;
import com.lorvevia.ddtx.mvvm.viewmodel.WebViewModel;
import com.lorvevia.lib_common.BaseApplication;

import app.model.AiModel;
import app.model.DefaultModel;
import app.model.EmptyModel;
import app.model.LoginModel;
import app.model.MainModel;

import app.data.AppContainer;

public class MainViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;
    public final AppContainer appContainer;
    public static volatile MainViewModelFactory instance;

    /**
     * Double-checked locking: once the factory exists, the volatile read skips the lock, and the
     * second check stops two threads that both saw null from each building one. Any application
     * passed after the first successful call is ignored.
     */
    public static MainViewModelFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (MainViewModelFactory.class) {
                if (instance == null) {
                    instance = new MainViewModelFactory(application);
                }
            }
        }
        return instance;
    }

    public MainViewModelFactory(Application application) {
        this.application = application;
        // The cast assumes the application is a BaseApplication; any other Application type throws
        // ClassCastException here.
        this.appContainer = ((BaseApplication) application).getAiFriendDao();
    }


    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(application, new AiModel(appContainer));
        } else if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(application, new LoginModel(appContainer));
        } else if (modelClass.isAssignableFrom(EntryViewModel.class)) {
            return (T) new EntryViewModel(application, new AiModel(appContainer));
        } else if (modelClass.isAssignableFrom(AiChatViewModel.class)) {
            return (T) new AiChatViewModel(application, new AiModel(appContainer));
        } else if (modelClass.isAssignableFrom(WebViewModel.class)) {
            return (T) new WebViewModel(application, new AiModel(appContainer));
        } else if (modelClass.isAssignableFrom(PlayerViewModel.class)) {
            return (T) new PlayerViewModel(application, new EmptyModel(appContainer));
        } else if (modelClass.isAssignableFrom(UserViewModel.class)) {
            return (T) new UserViewModel(application, new AiModel(appContainer));
        } else if (modelClass.isAssignableFrom(AnimViewModel.class)) {
            return (T) new AnimViewModel(application, new MainModel(appContainer));
        } else if (modelClass.isAssignableFrom(VideoViewModel.class)) {
            return (T) new VideoViewModel(application, new DefaultModel(appContainer));
        } else if (modelClass.isAssignableFrom(DialogViewModel.class)) {
            return (T) new DialogViewModel(application, new AiModel(appContainer));
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}
