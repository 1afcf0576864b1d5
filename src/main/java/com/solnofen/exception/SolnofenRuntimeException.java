package com.solnofen.exception;

/**
 * Runtime exception built by the exception factories; keeps the code of the exception code enum.
 */
public class SolnofenRuntimeException extends RuntimeException {

    private String code;

    public SolnofenRuntimeException(Throwable cause) {
        super(cause);
    }

    public SolnofenRuntimeException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }
}
