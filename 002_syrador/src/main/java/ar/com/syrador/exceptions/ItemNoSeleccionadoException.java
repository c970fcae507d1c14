/*
 * Checked exception that adds no state; each constructor forwards nothing, a message, or a message
 * and cause to Exception, so callers must declare or catch it.
 */
package ar.com.syrador.exceptions;

public class ItemNoSeleccionadoException extends Exception {

    private static final long serialVersionUID = 4134351418886180127L;

    public ItemNoSeleccionadoException() {
        super();
    }

    public ItemNoSeleccionadoException(String message) {
        super(message);
    }

    public ItemNoSeleccionadoException(String message, Throwable cause) {
        super(message, cause);
    }

}
