/*
 * Serializable description of one function: id, name, description, a ChatFuncParametersModel
 * schema, example strings, func_native and title.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;
import java.util.List;

public class ChatFuncSchemeModel implements Serializable {
    public int id;

    public String func_name;

    public String func_description;

    public ChatFuncParametersModel func_parameters;

    public List<String> func_examples;

    public String func_native;

    public String title;
}
