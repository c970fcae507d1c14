/*
 * Pairs a Cliente with an installation number through a getter and setter for each, with no
 * validation.
 */
package ar.com.syrador.client.model;

public class RegistroInstalacion {

	// Atributos --------------------------------------------------------------

	private Cliente cliente;
	/**
	 * An Integer, not an int, so it stays null until set.
	 */
	private Integer nroInstalacion;

	// Propiedades ------------------------------------------------------------
	public Cliente getCliente() {
		return cliente;
	}

	public void setCliente(Cliente cliente) {
		this.cliente = cliente;
	}

	public Integer getNroInstalacion() {
		return nroInstalacion;
	}

	public void setNroInstalacion(Integer nroInstalacion) {
		this.nroInstalacion = nroInstalacion;
	}
}
