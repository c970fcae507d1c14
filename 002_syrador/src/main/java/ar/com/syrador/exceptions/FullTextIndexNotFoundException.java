/*
 * Service exception that always carries Message.FULL_TEXT_INDEX_NOT_FOUND with no parameters, so
 * callers pass neither text nor cause.
 */
package ar.com.syrador.exceptions;

import ar.com.syrador.utiles.messages.Message;

public class FullTextIndexNotFoundException extends ServiceException {

    private static final long serialVersionUID = -1206030745884232000L;

    public FullTextIndexNotFoundException() {
        super(Message.FULL_TEXT_INDEX_NOT_FOUND);
    }
}
