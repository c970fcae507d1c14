/*
 * Unchecked base exception that holds either a Message constant with format parameters or a plain
 * text message. When it is built from a Message, getMessage returns
 * errorMessage.getMessageDetail(params) instead of the text stored in the superclass. When it is
 * built from a String, errorMessage and params stay null and the stored text is returned.
 */
package ar.com.syrador.exceptions;

import ar.com.syrador.utiles.messages.Message;

public class ArcoreException extends RuntimeException {

    private static final long serialVersionUID = 5735681749130820142L;

    private final Message errorMessage;

    private final Object[] params;

    public ArcoreException() {
        this(Message.GENERAL_ERROR);
    }

    public ArcoreException(Message errorMessage, Object... params) {
        this(errorMessage, null, params);
    }

    public ArcoreException(Message errorMessage, Throwable cause, Object... params) {
        // errorMessage.toString() becomes the superclass message, so a null Message throws
        // NullPointerException here before any field is set.
        super(errorMessage.toString(), cause);
        this.errorMessage = errorMessage;
        this.params = params;
    }

    public ArcoreException(String message) {
        this(message, null);
    }

    public ArcoreException(String message, Throwable cause) {
        super(message, cause);
        this.errorMessage = null;
        this.params = null;
    }

    @Override
    public String getMessage() {

        if (errorMessage == null) {
            return super.getMessage();
        }

        return errorMessage.getMessageDetail(params);
    }

    /**
     * @return the errorMessage
     */
    public Message getErrorMessage() {
        return errorMessage;
    }

    public Object[] getParams() {
        return params;
    }

}
