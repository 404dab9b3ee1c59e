package com.lorvevia.lib_common.mvvm.model;

/**
 * The model behind a BaseViewModel: it is told when its view model is cleared.
 */
public class BaseModel {
    public void onCleared() {
    }
}
