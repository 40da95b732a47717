package com.albeza.common.lib.mvp.rx.transformer;

/**
 * A failed call as the observers report it: a code (ErrorResumeFunction.NETWORK_ERROR for
 * network and HTTP failures) and a message.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
