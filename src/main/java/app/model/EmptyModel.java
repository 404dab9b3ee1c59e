/*
 * Like DefaultModel, a LocalBaseModel with only a constructor passing AppContainer upward.
 */
package app.model;

import com.lorvevia.lib_common.mvvm.model.LocalBaseModel;

import app.data.AppContainer;

public class EmptyModel extends LocalBaseModel {

    public EmptyModel(AppContainer appContainer) {
        super(appContainer);
    }
}
