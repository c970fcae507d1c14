/*
 * Checked exception for the service's "Exception" fault. It carries the package's fault detail
 * bean alongside the message, and optionally a cause, and getFaultInfo returns that bean.
 */
package ar.com.syrador.webservice;

import javax.xml.ws.WebFault;

@WebFault(name = "Exception", targetNamespace = "http://v4.webservice.syrador.com.ar/")
public class Exception_Exception
    extends java.lang.Exception
{

    private Exception faultInfo;

    public Exception_Exception(String message, Exception faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public Exception_Exception(String message, Exception faultInfo, java.lang.Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public Exception getFaultInfo() {
        return faultInfo;
    }

}
