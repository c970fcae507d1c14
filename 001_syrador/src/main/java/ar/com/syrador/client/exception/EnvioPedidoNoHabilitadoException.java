package ar.com.syrador.client.exception;

/**
 * Excepción para indicar que el sistema no está habilitado para realizar pedidos Online
 */
public class EnvioPedidoNoHabilitadoException extends AuthorizationException {

	private static final long serialVersionUID = -747241540235950880L;

	/**
	 * Always ENVIO_PEDIDO_NO_HABILITADO; because it extends AuthorizationException, handlers for
	 * that type also catch it.
	 */
	public EnvioPedidoNoHabilitadoException(String details) {
		super(ServiceErrorCode.ENVIO_PEDIDO_NO_HABILITADO, details);
	}

}
