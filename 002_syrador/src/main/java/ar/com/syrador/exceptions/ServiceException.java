/*
 * Unchecked ArcoreException subtype that only accepts a Message-based construction, so its text
 * always comes from Message.getMessageDetail rather than from a plain string.
 */
package ar.com.syrador.exceptions;

import ar.com.syrador.utiles.messages.Message;

public class ServiceException extends ArcoreException {

    private static final long serialVersionUID = -5197358602672908680L;

    public ServiceException(Message errorMessage, Object... params) {
        super(errorMessage, params);
    }

    public ServiceException(Message errorMessage, Throwable cause, Object... params) {
        super(errorMessage, cause, params);
    }


}
