/*
 * Checked exception without extra fields; its constructors pass an optional message and cause
 * unchanged to Exception, so it must be caught or declared.
 */
package ar.com.syrador.exceptions;

public class LongNumeroClienteException extends Exception {

    private static final long serialVersionUID = 7931208102806812236L;

    public LongNumeroClienteException() {
        super();
    }

    public LongNumeroClienteException(String message) {
        super(message);
    }

    public LongNumeroClienteException(String message, Throwable cause) {
        super(message, cause);
    }

}
