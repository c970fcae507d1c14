/*
 * Adds an activo flag and a vigenciaPromocion date to BaseFilter, both with setters that can be
 * chained.
 */
package ar.com.syrador.servicios.filter;

import java.util.Date;

public class PublicidadFilter extends BaseFilter {

	public PublicidadFilter() {
		super();
	}

	public Boolean getActivo() {
		return activo;
	}

	public PublicidadFilter setActivo(Boolean activo) {
		this.activo = activo;
		return this;
	}


	public Date getVigenciaPromocion() {
		return vigenciaPromocion;
	}

	public PublicidadFilter setVigenciaPromocion(Date vigenciaPromocion) {
		this.vigenciaPromocion = vigenciaPromocion;
		return this;
	}

	private Date vigenciaPromocion;
	/**
	 * Starts true, so a new filter carries activo=true until it is set otherwise.
	 */
	private  Boolean activo = true;
}
