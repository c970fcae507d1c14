/*
 * Exception bound to ENVIO_PEDIDO_TX_DUPLICADA. Callers supply only details, and getMessage
 * returns that code's fixed text.
 */
package ar.com.syrador.client.exception;

public class EnvioPedidoDuplicadoException extends ArcoreOnlineException {

	
	private static final long serialVersionUID = -1530903621424314559L;


	public EnvioPedidoDuplicadoException(String details) {
		super(ServiceErrorCode.ENVIO_PEDIDO_TX_DUPLICADA, details);
	}

	
}
