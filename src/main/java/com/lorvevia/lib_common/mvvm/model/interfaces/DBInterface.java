/*
 * Declares one operation that removes all stored headers from local data.
 */
package com.lorvevia.lib_common.mvvm.model.interfaces;

public interface DBInterface {
    void deleteAllHeaders();
}
