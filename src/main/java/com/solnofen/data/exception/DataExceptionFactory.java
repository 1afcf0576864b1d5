/*
 * Builds SolnofenRuntimeException instances, either wrapping a cause alone or taking a code and
 * message pattern from a DataExceptionCode; the varargs overload without a cause delegates with a
 * null throwable.
 */
package com.solnofen.data.exception;

import com.solnofen.data.enums.DataExceptionCode;
import com.solnofen.exception.SolnofenRuntimeException;

import java.text.MessageFormat;

public  class DataExceptionFactory {
	public static SolnofenRuntimeException create(Throwable throwable) {
        return new SolnofenRuntimeException(throwable);
    }
    
    public static SolnofenRuntimeException create(DataExceptionCode exCode, Throwable throwable, Object...args) {
    	String msg = exCode.getMessageFormat();
        // With no args the pattern is used verbatim, so placeholders like {0} stay literal; only
        // formatted patterns get MessageFormat's quote handling.
        if(args != null && args.length > 0){
            msg = MessageFormat.format(msg, args);
        }
    	return new SolnofenRuntimeException(exCode.getCode(), msg, throwable);
    }

    public static SolnofenRuntimeException create(DataExceptionCode exCode, Object... args) {
        return create(exCode, null, args);
    }
}
