package com.brinerex.ap.refresh_ble_sdk.net;

/**
 * Answer of the server and of the local params file: a code (0 = success), a message and the data.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
