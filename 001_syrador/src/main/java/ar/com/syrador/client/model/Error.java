package ar.com.syrador.client.model;

/**
 * Cuerpo de error del servicio: {code, message}.
 */
public class Error {

	private int code;
	private String message;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
