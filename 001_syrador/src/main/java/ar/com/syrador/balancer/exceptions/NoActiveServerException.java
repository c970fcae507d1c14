/*
 * Signals that the balancer has no active server left to return.
 */
package ar.com.syrador.balancer.exceptions;

public class NoActiveServerException extends LoadBalancerException {

    private static final long serialVersionUID = 8259392272623272972L;
}
