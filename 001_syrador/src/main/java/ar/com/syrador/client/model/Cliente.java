/*
 * Mutable client record with a number, name, address, postal code, blocked status, email and
 * branch, each read and written only through its own getter and setter with no checks.
 */
package ar.com.syrador.client.model;

public class Cliente {

	/**
	 * Integer rather than int, so an unset client number stays null.
	 */
	private Integer nroCliente;
	private String nombre;
	private String direccion;
	private String codigoPostal;
	/**
	 * Blocked status is a String, not a boolean, and nothing here limits which values it may hold.
	 */
	private String bloqueado;
	private String email;
	private String sucursal;

	public Integer getNroCliente() {
		return nroCliente;
	}

	public void setNroCliente(Integer nroCliente) {
		this.nroCliente = nroCliente;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public String getBloqueado() {
		return bloqueado;
	}

	public void setBloqueado(String bloqueado) {
		this.bloqueado = bloqueado;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getSucursal() {
		return sucursal;
	}

	public void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}
}
