/*
 * Lazily builds one encrypted preferences store in its own named file from ApiUtils.application,
 * using double-checked locking on the class. DeviceUtils keeps device ids here and migrates older
 * values in from DefaultStorage.
 */
package com.lorvevia.api.util;

import storage.EncryptedPrefs;

public abstract class UserStorage {

    public volatile static EncryptedPrefs userStorage;

    public static EncryptedPrefs getUserStorage() {
        if (userStorage == null) {
            synchronized (UserStorage.class) {
                if (userStorage == null) {
                    userStorage = new EncryptedPrefs.Builder(ApiUtils.application)
                            .fileName("idremao.encrypted.user")
                            .password("STORAGE_PASSWORD_PLACEHOLDER")
                            .build();
                }
            }
        }
        return userStorage;
    }
}
