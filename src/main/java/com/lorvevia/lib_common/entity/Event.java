package com.lorvevia.lib_common.entity;

/**
 * The EventBus payload: a code from event.bus.EventCode, an optional datum and, for events that
 * carry several values, all of them in order.
 */
public class Event<T> {
    private final int code;
    private T data;
    private Object[] objects;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
        this.objects = new Object[]{data};
    }

    @SuppressWarnings("unchecked")
    public Event(int code, Object... objects) {
        this.code = code;
        this.objects = objects;
        if (objects != null && objects.length > 0) {
            this.data = (T) objects[0];
        }
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public Object[] getObjects() {
        return objects;
    }
}
