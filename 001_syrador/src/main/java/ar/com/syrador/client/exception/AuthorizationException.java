/*
 * Authorization failure that passes its error code and details unchanged to ArcoreOnlineException,
 * so getMessage yields the code's text.
 */
package ar.com.syrador.client.exception;

/**
 * Excepción de autorización de usuario
 */
public class AuthorizationException extends ArcoreOnlineException {

	private static final long serialVersionUID = 6629044641736393202L;

	public AuthorizationException(ServiceErrorCode error, String details) {
		super(error, details);
	}

}
