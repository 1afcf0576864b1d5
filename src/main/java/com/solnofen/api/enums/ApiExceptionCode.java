package com.solnofen.api.enums;

/**
 * Each constant pairs a code with a message pattern; formatted with MessageFormat, {0} takes the
 * first argument.
 */
public enum ApiExceptionCode {

    API_EXCEPTION("api.exception", "api exception: {0}");

    private String code;
    private String messageFormat;

    private ApiExceptionCode(String code, String format) {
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
