/*
 * Records activity entries and sends the recorded entries on demand.
 */
package ar.com.syrador.servicios;

import ar.com.syrador.entidades.Registro;

public interface ServiceRegistro {
	
	/**
	 * Type code for data-update entries, set by ServiceDataUpdateBean when logging a download.
	 */
	public final static int TIPO_REGISTRO_ACTUALIZACION = 5;
	
	public void register(Registro registro);
	public void sendRegistry();
}
