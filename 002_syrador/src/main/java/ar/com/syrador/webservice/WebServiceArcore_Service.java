/*
 * Follows the same pattern as the other generated service class, here for the service
 * WebServiceArcore and its port WebServiceArcorePort. It reads the same classpath WSDL resource,
 * so that WSDL must declare this service and port for the no-URL constructors and getPort to
 * succeed. A missing resource is recorded at class load and thrown only when a constructor without
 * a URL calls __getWsdlLocation. Constructors that receive a URL bypass that check.
 */
package ar.com.syrador.webservice;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "WebServiceArcore", 
                  targetNamespace = "http://v4.webservice.syrador.com.ar/", 
                  wsdlLocation = "META-INF/wsdl/WebServiceArcoreOnlineRefactor.wsdl")
public class WebServiceArcore_Service extends Service {

    private final static URL WEBSERVICEARCORE_WSDL_LOCATION;
    private final static WebServiceException WEBSERVICEARCORE_EXCEPTION;
    private final static QName WEBSERVICEARCORE_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "WebServiceArcore");

    static {
        WEBSERVICEARCORE_WSDL_LOCATION = WebServiceArcore_Service.class.getClassLoader()
            .getResource("META-INF/wsdl/WebServiceArcoreOnlineRefactor.wsdl");
        WebServiceException e = null;
        if (WEBSERVICEARCORE_WSDL_LOCATION == null) {
            e = new WebServiceException("Cannot find 'META-INF/wsdl/WebServiceArcoreOnlineRefactor.wsdl' wsdl. Place the resource correctly in the classpath.");
        }
        WEBSERVICEARCORE_EXCEPTION = e;
    }

    public WebServiceArcore_Service() {
        super(__getWsdlLocation(), WEBSERVICEARCORE_QNAME);
    }

    public WebServiceArcore_Service(WebServiceFeature... features) {
        super(__getWsdlLocation(), WEBSERVICEARCORE_QNAME, features);
    }

    public WebServiceArcore_Service(URL wsdlLocation) {
        super(wsdlLocation, WEBSERVICEARCORE_QNAME);
    }

    public WebServiceArcore_Service(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, WEBSERVICEARCORE_QNAME, features);
    }

    /**
     * Any serviceName given here replaces WEBSERVICEARCORE_QNAME, so the caller decides which
     * service in the WSDL is bound.
     */
    public WebServiceArcore_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public WebServiceArcore_Service(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     *
     * @return
     *     returns WebServiceArcore
     */
    @WebEndpoint(name = "WebServiceArcorePort")
    public WebServiceArcore getWebServiceArcorePort() {
        // The proxy type WebServiceArcore and the port name WebServiceArcorePort must both match
        // the binding in the WSDL.
        return super.getPort(new QName("http://v4.webservice.syrador.com.ar/", "WebServiceArcorePort"), WebServiceArcore.class);
    }

    /**
     *
     * @return
     *     returns WebServiceArcore
     */
    @WebEndpoint(name = "WebServiceArcorePort")
    public WebServiceArcore getWebServiceArcorePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://v4.webservice.syrador.com.ar/", "WebServiceArcorePort"), WebServiceArcore.class, features);
    }

    /**
     * Rethrows the same stored exception instance on every default construction while the resource
     * is missing.
     */
    private static URL __getWsdlLocation() {
        if (WEBSERVICEARCORE_EXCEPTION != null) {
            throw WEBSERVICEARCORE_EXCEPTION;
        }
        return WEBSERVICEARCORE_WSDL_LOCATION;
    }

}
