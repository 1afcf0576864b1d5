package com.solnofen.data.enums;

/**
 * Each constant pairs a code with a message pattern; formatted with MessageFormat, {0} takes the
 * text the caller passes, e.g. "Type not supported!".
 */
public enum DataExceptionCode {

    UNSUPPORTED_OPERATION("unsupported.operation", "unsupported operation: {0}");

    private String code;
    private String messageFormat;

    private DataExceptionCode(String code, String format) {
        this.code = code;
        this.messageFormat = format;
    }

    public String getCode() {
        return this.code;
    }

    public String getMessageFormat() {
        return this.messageFormat;
    }
}
