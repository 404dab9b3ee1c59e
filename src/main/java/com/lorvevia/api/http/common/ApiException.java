/*
 * Unchecked exception that carries an integer error code along with either a detail message or a
 * wrapped cause; getErrorCode returns the stored code.
 */
package com.lorvevia.api.http.common;

public class ApiException extends RuntimeException {
    private int errorCode;

    public ApiException(int resultCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = resultCode;
    }

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
