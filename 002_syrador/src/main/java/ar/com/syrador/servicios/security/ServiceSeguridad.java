/*
 * Adds client validation, registration, client data refresh, and symmetric key lookup and checks
 * to credential provision.
 */
package ar.com.syrador.servicios.security;

import ar.com.syrador.exceptions.ArcoreException;

public interface ServiceSeguridad extends CredentialProvider{

	boolean esClienteValido();
	int registrarCliente(int nroCliente) throws Exception;
	void actualizarDatosClientes(int nroCliente);
	
	String getLlaveSimetrica()throws ArcoreException;
	boolean isLLaveSimetricaValida() throws ArcoreException;	

}
