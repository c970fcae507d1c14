/*
 * Carries what the catalog shows about one article's availability: its key, a display color, two
 * descriptive texts, and flags for a notification and an ongoing search. Identity rests on the
 * article key alone, so equals and hashCode treat every DTO for the same article as one. It is
 * Serializable with a fixed serialVersionUID.
 */
package ar.com.syrador.model.dto;

import ar.com.syrador.entidades.ArticuloPK;

import java.io.Serializable;

/**
 * DTO que se le muestra al usuario del programa para indicarle la disponibilidad de un artículo.
 */
public class StockCatalogoDTO implements Serializable {

	/**
	 * Shared hex RGB colors and a default id, declared static but not final, so a change made at
	 * runtime applies to every user of them.
	 */
	public static String				STOCK_ERROR_COLOR				= "#000000";
	public static String				STOCK_DEFAULT_COLOR				= "#919191";
	public static int					STOCK_DEFAULT_ID				= -1;

	private static final long			serialVersionUID				= -1263878694508665069L;

	/**
	 * Clave primaria del objeto
	 */
	private ArticuloPK					articuloPK;

	/**
	 * Color que se muestra al usuario
	 */
	private String						color							= null;

	private String						descripcionAlternativa;

	private String						descripcionDisponibilidad;

	/**
	 * Indica si se deberia mostrar una notificación al cliente sobre este producto
	 */
	private boolean						notificationVisible;

	/**
	 * Starts false and changes only through setSearching; the constructor leaves it untouched.
	 */
	private boolean						isSearching						= false;

	public StockCatalogoDTO(ArticuloPK articuloPK, String color, String descripcionAlternativa,
			String descripcionDisponibilidad, boolean notificationVisible) {
		super();
		this.notificationVisible = notificationVisible;
		this.articuloPK = articuloPK;
		this.color = color;
		this.descripcionAlternativa = descripcionAlternativa;
		this.descripcionDisponibilidad = descripcionDisponibilidad;
	}

	public ArticuloPK getArticuloPK() {
		return articuloPK;
	}

	public String getColor() {
		return color;
	}

	/**
	 * Uses only articuloPK, matching equals, so DTOs for one article hash alike whatever their
	 * color or texts; a null key hashes to 0.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (articuloPK != null ? articuloPK.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof StockCatalogoDTO)) {
			return false;
		}
		StockCatalogoDTO other = (StockCatalogoDTO) object;
		// Equal when both keys are null or the keys are equal; all other fields are ignored, so
		// adding an updated DTO to a set that already holds one for that article keeps the old
		// one.
		if (this.articuloPK == null && other.getArticuloPK() != null || this.getArticuloPK() != null
				&& !this.getArticuloPK().equals(other.getArticuloPK())) {
			return false;
		}
		return true;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getDescripcionAlternativa() {
		return descripcionAlternativa;
	}

	public void setDescripcionAlternativa(String descripcionAlternativa) {
		this.descripcionAlternativa = descripcionAlternativa;
	}

	public String getDescripcionDisponibilidad() {
		return descripcionDisponibilidad;
	}

	public void setDescripcionDisponibilidad(String descripcionDisponibilidad) {
		this.descripcionDisponibilidad = descripcionDisponibilidad;
	}

	public boolean isSearching() {
		return isSearching;
	}

	public void setSearching(boolean isSearching) {
		this.isSearching = isSearching;
	}

	public boolean isNotificationVisible() {
		return notificationVisible;
	}

	public void setNotificationVisible(boolean notificationVisible) {
		this.notificationVisible = notificationVisible;
	}

}
