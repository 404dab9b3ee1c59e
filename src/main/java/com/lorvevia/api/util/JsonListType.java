/*
 * Captures the generic type List<Object> in a TypeToken subclass for Gson parsing.
 */
package com.lorvevia.api.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class JsonListType extends TypeToken<List<Object>> {
    public JsonListType() {
    }
}
