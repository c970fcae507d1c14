/*
 * Pairs a brand id, kept as a string, with an int discount id that stays 0 when never set.
 */
package ar.com.syrador.client.model;

public class Descuento {

	private String idMarca;
	private int idDescuento;

	public String getIdMarca() {
		return idMarca;
	}

	public void setIdMarca(String idMarca) {
		this.idMarca = idMarca;
	}

	public int getIdDescuento() {
		return idDescuento;
	}

	public void setIdDescuento(int idDescuento) {
		this.idDescuento = idDescuento;
	}
}
