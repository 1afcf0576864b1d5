/*
 * Checks the three ways to build an API exception: from a cause alone, from a code with a cause
 * and an argument, and from a code alone.
 */
package com.solnofen.api.exception;

import com.solnofen.api.enums.ApiExceptionCode;
import com.solnofen.exception.SolnofenRuntimeException;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ApiExceptionFactoryTest {

    @Test
    void createsExceptionsFromCauseAndCode() {
        IllegalStateException cause = new IllegalStateException("boom");

        SolnofenRuntimeException wrapped = ApiExceptionFactory.create(cause);
        assertSame(cause, wrapped.getCause());
        // Wrapping only a cause sets no code.
        assertNull(wrapped.getCode());

        SolnofenRuntimeException formatted = ApiExceptionFactory.create(ApiExceptionCode.API_EXCEPTION, cause, "it's bad");
        assertEquals("api.exception", formatted.getCode());
        assertEquals("api exception: it's bad", formatted.getMessage());
        assertSame(cause, formatted.getCause());

        SolnofenRuntimeException raw = ApiExceptionFactory.create(ApiExceptionCode.API_EXCEPTION);
        // With no argument, the message is the pattern as written, placeholder included.
        assertEquals("api exception: {0}", raw.getMessage());
        assertNull(raw.getCause());
    }
}
