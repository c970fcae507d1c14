package ar.com.syrador.webservice;

import javax.xml.ws.WebFault;

/**
 * Inside this package, the simple name SecurityException refers to the local fault bean, not
 * java.lang.SecurityException. The _Exception suffix keeps the two apart. name and targetNamespace
 * must match the fault element in the service contract.
 */
@WebFault(name = "SecurityException", targetNamespace = "http://v4.webservice.syrador.com.ar/")
public class SecurityException_Exception
    extends java.lang.Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private SecurityException faultInfo;

    /**
     * 
     * @param message
     * @param faultInfo
     */
    public SecurityException_Exception(String message, SecurityException faultInfo) {
        super(message);
        // faultInfo is stored without a null check, so getFaultInfo() can return null.
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @param message
     * @param faultInfo
     * @param cause
     */
    public SecurityException_Exception(String message, SecurityException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: ar.com.syrador.webservice.SecurityException
     */
    public SecurityException getFaultInfo() {
        return faultInfo;
    }

}
