/*
 * Unchecked exception that carries the server's ret value as its code and errmsg as its message.
 */
package com.syvivio.libcommon.api;

/**
 * 服务器返回的错误（ret != 1）
 */
public class APIException extends RuntimeException {
    private final int code;

    public APIException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
