package ar.com.syrador.webservice;

import javax.xml.ws.WebFault;

/**
 * The name and namespace must match the fault detail sent by the service. Otherwise the fault is
 * not turned into this checked exception.
 */
@WebFault(name = "AuthenticationException", targetNamespace = "http://v4.webservice.syrador.com.ar/")
public class AuthenticationException_Exception
    extends java.lang.Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     *
     */
    private AuthenticationException faultInfo;

    /**
     * Constructor.
     *
     * @param message
     * @param faultInfo
     */
    public AuthenticationException_Exception(String message, AuthenticationException faultInfo) {
        super(message);
        // The fault bean is stored as given, and nothing here rejects null, so check getFaultInfo
        // before reading it.
        this.faultInfo = faultInfo;
    }

    /**
     * Constructor.
     *
     * @param message
     * @param faultInfo
     * @param cause
     */
    public AuthenticationException_Exception(String message, AuthenticationException faultInfo, java.lang.Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     *
     * @return
     *     returns fault bean: ar.com.syrador.webservice.AuthenticationException
     */
    public AuthenticationException getFaultInfo() {
        return faultInfo;
    }

}
