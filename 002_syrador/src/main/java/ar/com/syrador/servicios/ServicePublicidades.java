package ar.com.syrador.servicios;

import ar.com.syrador.entidades.Publicidad;

import java.util.List;

/**
 * Interface que define los métodos para los servicios de Publicidades
 * 
 */
public interface ServicePublicidades {
	/**
	 * Takes no parameters; which Publicidad entries count as current is left to the
	 * implementation.
	 */
	public abstract List<Publicidad> findPublicidadesVigentes();
}
