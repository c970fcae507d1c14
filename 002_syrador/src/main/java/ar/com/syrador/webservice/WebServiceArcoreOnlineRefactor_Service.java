/*
 * Builds the JAX-WS client service for the WebServiceArcoreOnlineRefactor service and hands out
 * typed port proxies for it. When the class loads, the WSDL is looked up on the classpath; if it
 * is absent, a WebServiceException is prepared but not thrown, so a missing file does not break
 * class loading. Only the constructors without a URL consult that lookup, and they throw the
 * stored exception then. The constructors that take a URL skip the lookup entirely. The port
 * getters ask the base Service for a proxy bound to the port QName.
 */
package ar.com.syrador.webservice;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "WebServiceArcoreOnlineRefactor", 
                  targetNamespace = "http://v4.webservice.syrador.com.ar/", 
                  wsdlLocation = "META-INF/wsdl/WebServiceArcoreOnlineRefactor.wsdl")
public class WebServiceArcoreOnlineRefactor_Service extends Service {

    private final static URL WEBSERVICEARCOREONLINEREFACTOR_WSDL_LOCATION;
    /**
     * Holds the failure from the static lookup, or null when the WSDL was found; it is assigned
     * exactly once, in the static block.
     */
    private final static WebServiceException WEBSERVICEARCOREONLINEREFACTOR_EXCEPTION;
    private final static QName WEBSERVICEARCOREONLINEREFACTOR_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "WebServiceArcoreOnlineRefactor");

    static {
        // The path is resolved from the class loader root, so it must not start with a slash;
        // getResource returns null when nothing is found.
        WEBSERVICEARCOREONLINEREFACTOR_WSDL_LOCATION = WebServiceArcoreOnlineRefactor_Service.class.getClassLoader()
            .getResource("META-INF/wsdl/WebServiceArcoreOnlineRefactor.wsdl");
        WebServiceException e = null;
        if (WEBSERVICEARCOREONLINEREFACTOR_WSDL_LOCATION == null) {
            e = new WebServiceException("Cannot find 'META-INF/wsdl/WebServiceArcoreOnlineRefactor.wsdl' wsdl. Place the resource correctly in the classpath.");
        }
        WEBSERVICEARCOREONLINEREFACTOR_EXCEPTION = e;
    }

    public WebServiceArcoreOnlineRefactor_Service() {
        super(__getWsdlLocation(), WEBSERVICEARCOREONLINEREFACTOR_QNAME);
    }

    public WebServiceArcoreOnlineRefactor_Service(WebServiceFeature... features) {
        super(__getWsdlLocation(), WEBSERVICEARCOREONLINEREFACTOR_QNAME, features);
    }

    public WebServiceArcoreOnlineRefactor_Service(URL wsdlLocation) {
        super(wsdlLocation, WEBSERVICEARCOREONLINEREFACTOR_QNAME);
    }

    public WebServiceArcoreOnlineRefactor_Service(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, WEBSERVICEARCOREONLINEREFACTOR_QNAME, features);
    }

    /**
     * With an explicit serviceName, the class's own QName is ignored, so the caller picks which
     * service in the WSDL is bound.
     */
    public WebServiceArcoreOnlineRefactor_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public WebServiceArcoreOnlineRefactor_Service(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns WebServiceArcoreOnlineRefactor
     */
    @WebEndpoint(name = "WebServiceArcoreOnlineRefactorPort")
    public WebServiceArcoreOnlineRefactor getWebServiceArcoreOnlineRefactorPort() {
        // A new QName is built on each call; its local part must match a port declared in the
        // WSDL, or getPort fails.
        return super.getPort(new QName("http://v4.webservice.syrador.com.ar/", "WebServiceArcoreOnlineRefactorPort"), WebServiceArcoreOnlineRefactor.class);
    }

    /**
     * 
     * @return
     *     returns WebServiceArcoreOnlineRefactor
     */
    @WebEndpoint(name = "WebServiceArcoreOnlineRefactorPort")
    public WebServiceArcoreOnlineRefactor getWebServiceArcoreOnlineRefactorPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://v4.webservice.syrador.com.ar/", "WebServiceArcoreOnlineRefactorPort"), WebServiceArcoreOnlineRefactor.class, features);
    }

    /**
     * Throws the exception prepared at class load, so a missing WSDL surfaces at the first default
     * construction rather than as a class-initialisation error.
     */
    private static URL __getWsdlLocation() {
        if (WEBSERVICEARCOREONLINEREFACTOR_EXCEPTION != null) {
            throw WEBSERVICEARCOREONLINEREFACTOR_EXCEPTION;
        }
        return WEBSERVICEARCOREONLINEREFACTOR_WSDL_LOCATION;
    }

}
