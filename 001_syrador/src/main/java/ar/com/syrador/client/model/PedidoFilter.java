/*
 * Holds order search criteria: an order state plus a start and an end date, each null until set.
 * Nothing here checks that the start comes before the end.
 */
package ar.com.syrador.client.model;

import java.util.Date;

public class PedidoFilter {

	private EstadoPedido estado;
	private Date fechaInicio;
	private Date fechaFin;

	public EstadoPedido getEstado() {
		return estado;
	}

	public void setEstado(EstadoPedido estado) {
		this.estado = estado;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}
}
