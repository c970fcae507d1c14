/*
 * Wraps one server URL set at construction; getUrl and toString both return that same value, null
 * included.
 */
package ar.com.syrador.balancer;

/**
 * Implementación por defecto de {@link Server}.
 */
public class DefaultServer implements Server {

    private String url;

    public DefaultServer(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return url;
    }
}
