/*
 * Contract for starting and ending the STOMP connection; disconnect may throw checked exceptions.
 */
package ar.com.syrador.websocket.client;

public interface StompSessionManager {

	void connect();

	void disconnect() throws Exception;

}
