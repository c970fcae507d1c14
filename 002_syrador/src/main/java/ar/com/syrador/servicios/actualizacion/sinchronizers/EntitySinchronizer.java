package ar.com.syrador.servicios.actualizacion.sinchronizers;

/**
 * Sincroniza las entidades base de datos con las existentes en el
 * servidor del POS,
 * para poder realizar de forma segura la migración de los datos.
 *
 */
public interface EntitySinchronizer {

	/**
	 * Obtiene la lista de entidades desde el servidor del POS
	 * y las inserta en la base de datos temporal para la sincronización.
	 */
	void sinchronize();
}
