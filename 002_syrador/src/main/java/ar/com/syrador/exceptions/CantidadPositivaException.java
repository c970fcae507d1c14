/*
 * Checked exception with no state of its own; its three constructors hand an optional message and
 * cause straight to Exception.
 */
package ar.com.syrador.exceptions;

public class CantidadPositivaException extends Exception {

    private static final long serialVersionUID = 6363314340495343268L;

    public CantidadPositivaException() {
        super();
    }

    public CantidadPositivaException(String message) {
        super(message);
    }

    public CantidadPositivaException(String message, Throwable cause) {
        super(message, cause);
    }

}
