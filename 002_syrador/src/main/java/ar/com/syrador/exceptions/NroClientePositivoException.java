/*
 * Checked exception that carries only what Exception holds; the three constructors forward no
 * arguments, a message, or a message plus cause.
 */
package ar.com.syrador.exceptions;

public class NroClientePositivoException extends Exception {

    private static final long serialVersionUID = -1316985753541556286L;

    public NroClientePositivoException() {
        super();
    }

    public NroClientePositivoException(String message) {
        super(message);
    }

    public NroClientePositivoException(String message, Throwable cause) {
        super(message, cause);
    }

}
