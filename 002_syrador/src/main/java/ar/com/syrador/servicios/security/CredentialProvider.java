/*
 * Declares how callers obtain the current credentials or build them from client number,
 * installation number and symmetric key.
 */
package ar.com.syrador.servicios.security;

public interface CredentialProvider {

	Credentials getCredentials();

	Credentials createCredentials(Integer nroCliente, Integer nroInstalacion, String llaveSimetrica);
	
	interface Credentials {

		String getLlaveSimetrica();

		String getChallenge();

		int getNroInstalacion();

		int getNroCliente();

		String getUsername();

	}
}
