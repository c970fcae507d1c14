/*
 * Runtime exception that carries a ServiceErrorCode. getMessage returns that code's fixed text,
 * not the details string given to the superclass.
 */
package ar.com.syrador.client.exception;

/**
 * Excepción base del servicio
 * @see ServiceErrorCode
 */
public class ArcoreOnlineException extends RuntimeException {

	private static final long serialVersionUID = 4541872013901419243L;

	private ServiceErrorCode error;

	public ArcoreOnlineException(ServiceErrorCode error, String details) {
		super(details);
		this.error = error;
	}

	@Override
	public String getMessage() {
		return error.getMessage();
	}

}
