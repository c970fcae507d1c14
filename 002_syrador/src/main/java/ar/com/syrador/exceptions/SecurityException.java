/*
 * Unchecked ServiceException subtype built from a Message and parameters, with an optional cause.
 * Its simple name matches java.lang.SecurityException, so code must import this one explicitly to
 * get it.
 */
package ar.com.syrador.exceptions;

import ar.com.syrador.utiles.messages.Message;

public class SecurityException extends ServiceException {

    private static final long serialVersionUID = 475354680810589065L;

    public SecurityException(Message errorMessage, Object... params) {
        super(errorMessage, params);
    }
    
    public SecurityException(Message errorMessage, Throwable cause, Object... params) {
        super(errorMessage, cause, params);
    }
}
