/*
 * Lazily builds one encrypted preferences store from ApiUtils.application, so ApiUtils.init must
 * have run first. DeviceUtils reads legacy keys from this store and blanks them after moving them.
 */
package com.lorvevia.api.util;

import storage.EncryptedPrefs;

public abstract class DefaultStorage {
    public static EncryptedPrefs defaultStorage;

    public static EncryptedPrefs getDefaultStorage() {
        if (defaultStorage == null) {
            defaultStorage = new EncryptedPrefs.Builder(ApiUtils.application)
                    .password("STORAGE_PASSWORD_PLACEHOLDER")
                    .build();
        }
        return defaultStorage;
    }
}
