/*
 * A FileProvider subclass that adds no behaviour; all file and URI handling comes from
 * FileProvider.
 */
package com.lorvevia.ddtx.util;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {

    public UpdateFileProvider() {
        super();
    }
}
