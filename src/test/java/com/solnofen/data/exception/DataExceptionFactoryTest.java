/*
 * Checks that the data exception factory fills in the code, the formatted message and the cause
 * for each of its creation forms.
 */
package com.solnofen.data.exception;

import com.solnofen.data.enums.DataExceptionCode;
import com.solnofen.exception.SolnofenRuntimeException;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DataExceptionFactoryTest {

    @Test
    void createsUnsupportedOperationExceptions() {
        SolnofenRuntimeException noCause = DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Type not supported!");
        assertEquals("unsupported.operation", noCause.getCode());
        assertEquals("unsupported operation: Type not supported!", noCause.getMessage());
        assertNull(noCause.getCause());

        RuntimeException cause = new RuntimeException("io");
        SolnofenRuntimeException withCause = DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, cause);
        // Given a cause but no text, the message keeps the raw pattern with {0} unfilled.
        assertEquals("unsupported operation: {0}", withCause.getMessage());
        assertSame(cause, withCause.getCause());

        // Cause-only creation keeps the cause as it was given.
        assertSame(cause, DataExceptionFactory.create(cause).getCause());
    }
}
