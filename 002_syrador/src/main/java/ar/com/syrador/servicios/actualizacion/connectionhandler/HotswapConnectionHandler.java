/*
 * Contract for closing database connections, then reconnecting the same pool.
 */
package ar.com.syrador.servicios.actualizacion.connectionhandler;

public interface HotswapConnectionHandler {

    void releaseConnections();

    void reconnect();

}
