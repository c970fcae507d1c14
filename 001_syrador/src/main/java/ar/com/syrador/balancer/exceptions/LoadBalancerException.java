package ar.com.syrador.balancer.exceptions;

import java.io.IOException;

/**
 * Clase Padre para las Excepciones del LoadBalancer.
 */
public class LoadBalancerException extends IOException {

    /**
     * Extends IOException so interceptors declaring only IOException can throw it.
     */
    private static final long serialVersionUID = -2648147877226158630L;
}
