/*
 * Builds SolnofenRuntimeException instances, either wrapping a bare cause or taking the code and
 * message pattern from an ApiExceptionCode, with MessageFormat filling numbered placeholders from
 * the arguments.
 */
package com.solnofen.api.exception;

import com.solnofen.api.enums.ApiExceptionCode;
import com.solnofen.exception.SolnofenRuntimeException;

import java.text.MessageFormat;

/**
 * api exception factory
 *
 */
public class ApiExceptionFactory {

    public static SolnofenRuntimeException create(Throwable e) {
        return new SolnofenRuntimeException(e);
    }

    public static SolnofenRuntimeException create(ApiExceptionCode code, Throwable e, Object... args) {
        String msg = code.getMessageFormat();
        // With no arguments, the pattern is passed through as is, so its placeholders stay
        // unformatted.
        if (args != null && args.length > 0) {
            msg = MessageFormat.format(msg, args);
        }
        return new SolnofenRuntimeException(code.getCode(), msg, e);
    }

    public static SolnofenRuntimeException create(ApiExceptionCode code, Object... args) {
        return create(code, null, args);
    }
}
