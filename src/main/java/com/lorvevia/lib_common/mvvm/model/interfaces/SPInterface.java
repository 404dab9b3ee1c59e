/*
 * Contract for reading and saving the stored account and password, and for reading the session id.
 */
package com.lorvevia.lib_common.mvvm.model.interfaces;

public interface SPInterface {
    String getAccount();

    void saveAccount(String account);

    String getPassword();

    void savePassword(String account);

    String getSessionId();
}
