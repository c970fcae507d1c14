/*
 * Checks reachability with a single request limited by 5-second connect and read timeouts. HTTP
 * URLs get a HEAD request whose status is read and then ignored; other schemes just connect. Any
 * IOException is logged and reported as unreachable, and a null URL is unreachable at once.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.servicios.ServiceConnectivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Un servidor es accesible si responde a un pedido HEAD, con cualquier estado HTTP.
 */
@Named
public class ServiceConnectivityBean implements ServiceConnectivity {

	private static final Logger logger = LoggerFactory.getLogger(ServiceConnectivityBean.class);
	private static final int TIMEOUT_MILIS = 5000;

	@Override
	public boolean isServerReachable(URL theUrl) {
		if (theUrl == null) {
			return false;
		}
		try {
			URLConnection connection = theUrl.openConnection();
			connection.setConnectTimeout(TIMEOUT_MILIS);
			connection.setReadTimeout(TIMEOUT_MILIS);
			if (connection instanceof HttpURLConnection) {
				HttpURLConnection http = (HttpURLConnection) connection;
				http.setRequestMethod("HEAD");
				// Reading the code is what actually sends the request.
				http.getResponseCode();
				http.disconnect();
			} else {
				connection.connect();
			}
			return true;
		} catch (IOException e) {
			logger.info("No se pudo alcanzar {}: {}", theUrl, e.getMessage());
			return false;
		}
	}
}
