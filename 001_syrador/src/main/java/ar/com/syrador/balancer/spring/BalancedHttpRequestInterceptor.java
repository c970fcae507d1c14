/*
 * Sends each intercepted Spring HTTP request to a server chosen by the LoadBalancer, by wrapping
 * it so its URI gets that server's URL as a prefix. When the call throws an IOException or answers
 * 503, the server is suspended through the balancer and intercept runs again from the start, so
 * retries move through the remaining servers until one answers or the balancer has none left.
 */
package ar.com.syrador.balancer.spring;

import ar.com.syrador.balancer.LoadBalancer;
import ar.com.syrador.balancer.Server;
import ar.com.syrador.balancer.exceptions.NoActiveServerException;

import java.io.IOException;
import java.net.URI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpRequest;
import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.http.client.support.HttpRequestWrapper;

/**
 * Clase Custom
 */
public class BalancedHttpRequestInterceptor implements ClientHttpRequestInterceptor {

    private static final Logger LOGGER = LoggerFactory.getLogger(BalancedHttpRequestInterceptor.class);

    private LoadBalancer balancer;

    public BalancedHttpRequestInterceptor(LoadBalancer loadBalancer) {
        this.balancer = loadBalancer;
    }

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {

        ClientHttpResponse response = null;

        // A server is picked again on every call, including each back-off retry.
        Server server = this.balancer.getServer();

        // Only the wrapper's URI changes, so a retry can wrap the original request for another
        // server without stacking prefixes.
        HttpRequest balancedReq = new BalancedRequestWrapper(request, server);

        try {
            response = execution.execute(balancedReq, body);
            // A 503 is handled like a connection failure: suspend and retry elsewhere.
            if (HttpStatus.SERVICE_UNAVAILABLE.equals(response.getStatusCode())) {
                response = executeBackOffStrategy(request, body, execution, response, server);
            }
        } catch (IOException ex) {
            LOGGER.error("Ocurrió un error de conectividad ejecutando la petición." + balancedReq.getURI(), ex);
            
            // If retrying ends with no active server, the caller gets the original connectivity
            // error instead.
            try {
                response = executeBackOffStrategy(request, body, execution, null, server);
            } catch (NoActiveServerException ex2) {
                // El List de servidores esta vacio.
                throw ex;
            }
        }

        return response;

    }

    private ClientHttpResponse executeBackOffStrategy(HttpRequest request, byte[] body, ClientHttpRequestExecution execution, ClientHttpResponse response, Server server)
            throws IOException {

        LOGGER.info("Ejecutando mecanismo de backoff: Suspender el servidor actual e intentar con un nuevo servidor");
        if (response != null) {
            // The 503 response is closed before retrying; only the retry's response is returned.
            response.close();
        }
        // With the weighted balancer, this takes the server out of rotation until its inactive
        // time passes.
        this.balancer.suspendServer(server);

        return intercept(request, body, execution);
    }

    /**
     * Instancia Custom de HttpRequest.
     */
    private class BalancedRequestWrapper extends HttpRequestWrapper {

        private Server server;

        /**
         * Constructor.
         * @param request
         */
        public BalancedRequestWrapper(HttpRequest request, Server server) {
            super(request);
            this.server = server;
        }

        /**
         * Plain string concatenation: server URL "base" and request URI "/api/items" give
         * "base/api/items", so the request URI must be a bare path.
         */
        @Override
        public URI getURI() {
            // HACK: Las URI no se pueden crear ni modificar. Le concateno la url del servidor a la uri inicial. Si los casos de uso son ampliados en los cuales una API no sea
            // llamada con
            // su path base, este código debe reformularse.
            return URI.create(this.server.getUrl() + super.getURI().toString());
        }

    }

}
