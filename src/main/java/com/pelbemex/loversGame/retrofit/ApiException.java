/*
 * Unchecked error carrying a server error code, a message and an optional data payload from a
 * failed response.
 */
package com.pelbemex.loversGame.retrofit;

public class ApiException extends RuntimeException {
    public int mErrorCode;
    public Object mData;

    public ApiException(int code, String message) {
        super(message);
        mErrorCode = code;
    }

    public ApiException(int code, String message, Object data) {
        super(message);
        mErrorCode = code;
        this.mData = data;
    }
}
