/*
 * JAXB type for the detail of an authentication fault, holding only the message text as a
 * "message" element. With field access, JAXB reads and writes the protected field directly, and
 * the message is null when the element is missing.
 */
package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fault bean: the detail element of the SOAP fault, not a Throwable.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AuthenticationException", propOrder = {
    "message"
})
public class AuthenticationException
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    protected String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

}
