/*
 * Checked exception that pairs a public, mutable category code with a display message set after
 * construction.
 */
package com.lorvevia.api.http.common;

/**
 * 自定义异常
 */
public class ResponseThrowable extends Exception {
    public int code;
    public String message;

    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
