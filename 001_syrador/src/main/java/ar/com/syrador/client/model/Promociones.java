/*
 * Holds two lists of Long values, one for active promotions and one for active advertisements. The
 * getters and setters pass the same list objects in and out, and each list is null until set.
 */
package ar.com.syrador.client.model;

import java.util.List;

public class Promociones {
	private List<Long> promocionesActivas;
	private List<Long> publicidadesActivas;

	public List<Long> getPromocionesActivas() {
		return promocionesActivas;
	}

	public void setPromocionesActivas(List<Long> promocionesActivas) {
		this.promocionesActivas = promocionesActivas;
	}

	public List<Long> getPublicidadesActivas() {
		return publicidadesActivas;
	}

	public void setPublicidadesActivas(List<Long> publicidadesActivas) {
		this.publicidadesActivas = publicidadesActivas;
	}
}
