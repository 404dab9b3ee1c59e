package com.lorvevia.api.entity.common;

import java.io.Serializable;

/**
 * The app backend's answer envelope: code 200 is success; data is the payload, msg the server's
 * text, total the full count of a paged list.
 */
public class BaseRep<T> implements Serializable {
    public int code;
    public T data;
    public String msg;
    public int total;
}
