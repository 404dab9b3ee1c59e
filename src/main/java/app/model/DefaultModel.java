/*
 * Adds nothing to LocalBaseModel; it only passes the AppContainer to the base.
 */
package app.model;

import com.lorvevia.lib_common.mvvm.model.LocalBaseModel;

import app.data.AppContainer;

public class DefaultModel extends LocalBaseModel {

    public DefaultModel(AppContainer appContainer) {
        super(appContainer);
    }
}
