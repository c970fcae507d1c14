/*
 * Service errors, each pairing a numeric code with a message. ArcoreOnlineException reads the
 * message, and fromCode maps a number back to its constant.
 */
package ar.com.syrador.client.exception;

/**
 * Lista de errores que puede devolver el servicio
 */
public enum ServiceErrorCode {

	GENERAL(0, "Error no esperado en el servidor"), 
	INSTALACION_NO_HABILITADA(1, "Instalación no habilitada"),
	/**
	 * No constant uses code 2, so fromCode(2) yields null.
	 */
	CLIENTE_NO_EXISTENTE(3, "El cliente no es válido."),
	HASH_NO_VALIDO(4, "El hash no es válido"),
	VALIDACION_SEGURIDAD(5, "Falla de seguridad. Verifique sus credenciales."),
	VALIDACION_PEDIDO(6, "Falla de seguridad. Verifique sus credenciales."),
	ENVIO_PEDIDO_NO_HABILITADO(7, "La instalación no se encuentra habilitada para realizar pedidos"),
	REPORTE_COMPROBANTE_COMPRANTE_VACIO(8, "La instalación no se encuentra habilitada para realizar pedidos"),
	GENERAR_CHALLENGE(9, "Error generando el reto para autenticación"),
	GENERAL_SECURITY(10, "Problemas de habilitación de la instalación."),
	STOCK_PARSING(11, "No se pudo parsear correctamente el texto de stock"),
	SOFTWARE_VERSION_NOT_UPDATED(12, "No se pudo actualizar la versión de software."),
	SECURITY_CLIENT_PARAM_CREDENTIAL_NOT_MATCH(13, "El parámetro de consulta nroCliente no coincide con las credenciales presentadas."),
	ENVIO_PEDIDO_TX_DUPLICADA(14, "Pedido duplicado"),
	;
	
	private int code;
	private String message;

	private ServiceErrorCode(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public final int getCode() {
		return code;
	}

	public final String getMessage() {
		return message;
	}

	/**
	 * Scans values() in declaration order and returns the first constant whose code matches. Codes
	 * are distinct, so at most one matches; for example, fromCode(14) returns
	 * ENVIO_PEDIDO_TX_DUPLICADA.
	 */
	public static ServiceErrorCode fromCode(int fromCode) {
		for (ServiceErrorCode errorCode : values()) {
			if (errorCode.code == fromCode) {
				return errorCode;
			}
		}

		// Unknown codes, such as 2 or any negative number, give null rather than GENERAL, so
		// callers must check the result.
		return null;
	}
}
