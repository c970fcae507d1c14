package ar.com.syrador.balancer;

/**
 * Representa un servidor para ser utilizado dentro del LoadBalancer. Para no acoplar el LoadBalancer a una implementación particular (por ejemplo, en Spring existe un tipo de objeto
 * que representa un servidor) utilizamos esta interfaz, con una implementación por defecto: {@link DefaultServer}
 */
public interface Server {
    /**
     * Retorna una URI.
     * @return URI
     */
    String getUrl();

}
