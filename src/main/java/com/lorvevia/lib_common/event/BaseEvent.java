package com.lorvevia.lib_common.event;

/**
 * Base of the activity and fragment events: an event code and an optional datum.
 */
public class BaseEvent<T> {
    private final int code;
    private T data;

    public BaseEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
