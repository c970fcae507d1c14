/*
 * Base class for JAX-WS clients. Subclasses pass the generated Service class, the port interface
 * and the XML namespace. Setters supply the WSDL URL, the service and port names, and the
 * timeouts. init turns the names into QNames after injection, so the setters must run before it.
 * The Service is built by reflection on first use and then reused, while getPort creates a new
 * port on every call and writes the timeouts into that port's request context.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.servicios.ServiceConnectivity;
import ar.com.syrador.servicios.security.ArcoreSecurityCredentials;
import ar.com.syrador.servicios.security.CredentialProvider;

import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceFeature;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * T is the generated Service subclass, and T2 is the port interface returned by the getPort
 * methods.
 */
public class BaseConfigurableWsBean<T extends Service, T2> {

	protected static final Logger LOG = LoggerFactory.getLogger(BaseConfigurableWsBean.class);

	/**
	 * With the JAX-WS reference implementation, a timeout of 0 means waiting without limit.
	 */
	protected static final int WS_TIMEOUT_NO_LIMIT = 0;

	@Inject
	private CredentialProvider credentialProvider;

	@Inject
	private ServiceConnectivity serviceConnectivity;

	private URL wsdlURL;

	private String serviceName;

	private String portName;

	private String namespace;

	// Tiempo de espera maximo para una conexión.
	private int wsConnectionTimeout;

	// Tiempo de espera maximo para el resultado de un request.
	private int wsRequestTimeout;

	private QName serviceQName;

	private QName portQName;

	private Class<T> wsServiceClass;

	private Class<T2> wsPortInterface;

	private T serviceInstance;

	public BaseConfigurableWsBean(Class<T> wsServiceClass, Class<T2> wsPortInterface, String namespace) {
		super();
		this.wsServiceClass = wsServiceClass;
		this.wsPortInterface = wsPortInterface;
		this.namespace = namespace;
	}

	@PostConstruct
	public void init() {
		// A null portName leaves portQName null, which makes getPort look up the port by interface
		// type only.
		if (portName != null) {
			this.portQName = new QName(this.namespace, this.portName);
		}

		if (serviceName != null) {
			this.serviceQName = new QName(this.namespace, this.serviceName);
		}
		LOG.info("Servicios remoto {} configurado exitosamente", wsServiceClass);
	}

	private T getWebServiceInstance() {
		T service = null;

		try {
			Constructor<T> constructor;
			// The constructor depends on what is configured: WSDL URL plus service QName, WSDL URL
			// only, or the no-argument constructor when no URL is set. Any reflection failure
			// becomes an IllegalStateException.
			if (wsdlURL != null) {
				if (serviceQName != null) {
					constructor = wsServiceClass.getConstructor(URL.class, QName.class);
					service = constructor.newInstance(wsdlURL, serviceQName);
				} else {
					constructor = wsServiceClass.getConstructor(URL.class);
					service = constructor.newInstance(wsdlURL);
				}
			} else {
				service = wsServiceClass.newInstance();
			}
		} catch (Exception e) {
			LOG.error("No se pudo instanciar el servicio web ", e);
			throw new IllegalStateException("No se pudo instanciar el servicio web " + wsServiceClass, e);
		}

		return service;
	}

	// El servicio se mantiene integramente en memoria una vez instanciado.
	private T getService() {

		if (serviceInstance == null) {
			serviceInstance = getWebServiceInstance();
		}

		return serviceInstance;
	}

	protected final T2 getPort(WebServiceFeature... features) {
		T2 wsPort = null;
		if (portQName == null) {
			wsPort = getService().getPort(wsPortInterface, features);
		} else {
			wsPort = getService().getPort(portQName, wsPortInterface, features);
		}

		// The keys are the JAX-WS reference implementation timeout properties, in milliseconds.
		// Timeouts that were never set are 0.
		Map<String, Object> requestContext = ((BindingProvider) wsPort).getRequestContext();
		requestContext.put("com.sun.xml.ws.connect.timeout", wsConnectionTimeout);
		requestContext.put("com.sun.xml.ws.request.timeout", wsRequestTimeout);

		return wsPort;
	}

	protected final T2 getPort(int customRequestTimeout) {
		// Builds a normal port and then overwrites only its request timeout, so the configured
		// connect timeout stays in place.
		T2 wsPort = getPort();
		((BindingProvider) wsPort).getRequestContext().put("com.sun.xml.ws.request.timeout", customRequestTimeout);
		return wsPort;
	}

	protected final ArcoreSecurityCredentials getApplicationSecurityData() {
		return (ArcoreSecurityCredentials) credentialProvider.getCredentials();
	}

	public void setWsConnectionTimeout(int wsConnectionTimeout) {
		this.wsConnectionTimeout = wsConnectionTimeout;
	}

	public void setWsRequestTimeout(int wsRequestTimeout) {
		this.wsRequestTimeout = wsRequestTimeout;
	}

	public void setWsdlURL(URL wsdlURL) {
		this.wsdlURL = wsdlURL;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setPortName(String portName) {
		this.portName = portName;
	}

	public boolean isServerReachable() {
		// Reads the WSDL location from the Service, which builds the Service first if it does not
		// exist yet.
		return serviceConnectivity.isServerReachable(getService().getWSDLDocumentLocation());
	}
}
