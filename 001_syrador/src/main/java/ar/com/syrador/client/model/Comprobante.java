/*
 * Mutable voucher record with a debit-or-credit marker, two descriptions, a date, a letter, a
 * point of sale, a number and a balance, held with no validation or derived values.
 */
package ar.com.syrador.client.model;

import java.util.Date;

public class Comprobante {

	private String debeOHaber;
	private String descripcion;
	private String descripcionCatalogo;
	/**
	 * The stored Date is returned and replaced as the same object, so changing it outside also
	 * changes this record.
	 */
	private Date fecha;
	private String letra;
	/**
	 * Boxed, so the number and the point of sale stay null until set.
	 */
	private Integer nroComprobante;
	private Integer puntoVenta;
	/**
	 * Balance is a Float, so it can be null and keeps single precision only.
	 */
	private Float saldo;

	public String getDebeOHaber() {
		return debeOHaber;
	}

	public void setDebeOHaber(String debeOHaber) {
		this.debeOHaber = debeOHaber;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcionCatalogo() {
		return descripcionCatalogo;
	}

	public void setDescripcionCatalogo(String descripcionCatalogo) {
		this.descripcionCatalogo = descripcionCatalogo;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public String getLetra() {
		return letra;
	}

	public void setLetra(String letra) {
		this.letra = letra;
	}

	public Integer getNroComprobante() {
		return nroComprobante;
	}

	public void setNroComprobante(Integer nroComprobante) {
		this.nroComprobante = nroComprobante;
	}

	public Integer getPuntoVenta() {
		return puntoVenta;
	}

	public void setPuntoVenta(Integer puntoVenta) {
		this.puntoVenta = puntoVenta;
	}

	public Float getSaldo() {
		return saldo;
	}

	public void setSaldo(Float saldo) {
		this.saldo = saldo;
	}
}
