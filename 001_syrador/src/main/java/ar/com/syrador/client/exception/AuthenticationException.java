package ar.com.syrador.client.exception;

/**
 * Excepción de falta de autenticación de usuario o autenticación
 */
public class AuthenticationException extends ArcoreOnlineException {

    private static final long serialVersionUID = 6629044641736393202L;

    public AuthenticationException(ServiceErrorCode error, String details) {
        super(error, details);
    }

    /**
     * With no arguments it uses GENERAL_SECURITY and empty details, so callers see that code's
     * message.
     */
    public AuthenticationException() {
        super(ServiceErrorCode.GENERAL_SECURITY, "");
    }

}
