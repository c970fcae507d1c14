package ar.com.syrador.balancer;

import ar.com.syrador.balancer.exceptions.LoadBalancerException;

/**
 * Interfaz para la implementación de alguna estrategia de Load Balancing.
 */
public interface LoadBalancer {

    /**
     * Retorna un servidor dependiendo de la lógica del LoadBalancer.
     * 
     * @return servidor seleccionado
     */
    Server getServer() throws LoadBalancerException;

    /**
     * Implementación de Back-Off: Suspender servidor. De alguna forma hay que indicarle al Balancer que el servidor actual no es util y tiene que ser reemplazado por otro. Puede pasar 
     * por distintas causas, por ejemplo cierre un puerto por algún tiempo.
     */
    void suspendServer(Server server);
}
