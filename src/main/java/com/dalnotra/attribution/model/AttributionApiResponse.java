package com.dalnotra.attribution.model;

/**
 * The envelope every attribution endpoint answers: {"code":200,"msg":"...","data":{...}}. Only code
 * 200 is a success (see ApiBaseListener).
 */
public class AttributionApiResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AttributionApiResponse{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
