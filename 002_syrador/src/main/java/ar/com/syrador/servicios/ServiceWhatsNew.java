package ar.com.syrador.servicios;

import ar.com.syrador.entidadesLocales.Feature;

import java.util.List;

public interface ServiceWhatsNew {

	/**
	 * Lists the features; updateWhatsNewStatus then marks them as seen and reports the result as a
	 * boolean.
	 */
	public List<Feature> findNewFeatures();

	/**
	 * Actualiza el estado de "what's new" del usuario a "visto".
	 */
	public boolean updateWhatsNewStatus();
}
