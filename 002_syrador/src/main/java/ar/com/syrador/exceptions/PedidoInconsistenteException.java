/*
 * ServiceException subtype built only from a Message and its parameters, with an optional cause.
 * It adds no state, so getMessage follows ArcoreException's Message-based path.
 */
package ar.com.syrador.exceptions;

import ar.com.syrador.utiles.messages.Message;

public class PedidoInconsistenteException extends ServiceException {

    private static final long serialVersionUID = -1206030745884232000L;

    public PedidoInconsistenteException(Message errorMessage, Object... params) {
        super(errorMessage, params);
    }

    public PedidoInconsistenteException(Message errorMessage, Throwable cause, Object... params) {
        super(errorMessage, cause, params);
    }
}
