/*
 * Mutable holder that groups a list of PedidoItem lines with an origin number, branch, term,
 * comment and timestamp. Every field is a reference type, so each is null until set.
 */
package ar.com.syrador.client.model;

import java.util.List;

public class Pedido {
	private Long nroOrigen;
	
	/**
	 * getItems returns this exact list object, so changes made through it alter this Pedido. The
	 * list may also be null.
	 */
	private List<PedidoItem> items;
	
	private String sucursal;
	
	/**
	 * Integer rather than int, so null (unset) stays distinct from zero.
	 */
	private Integer pedidoPlazo;
	
	private String comentario;
	
	private Long timeStamp;

	public final Long getNroOrigen() {
		return nroOrigen;
	}

	public final void setNroOrigen(Long nroOrigen) {
		this.nroOrigen = nroOrigen;
	}

	public final List<PedidoItem> getItems() {
		return items;
	}

	public final void setItems(List<PedidoItem> items) {
		this.items = items;
	}

	public final String getSucursal() {
		return sucursal;
	}

	public final void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}

	public final Integer getPedidoPlazo() {
		return pedidoPlazo;
	}

	public final void setPedidoPlazo(Integer pedidoPlazo) {
		this.pedidoPlazo = pedidoPlazo;
	}

	public final String getComentario() {
		return comentario;
	}

	public final void setComentario(String comentario) {
		this.comentario = comentario;
	}

	public final Long getTimeStamp() {
		return timeStamp;
	}

	public final void setTimeStamp(Long timeStamp) {
		this.timeStamp = timeStamp;
	}

	@Override
	public String toString() {
		// Prints the item count via items.size(), or null when items is not set.
		return "Pedido [nroOrigen=" + nroOrigen + ", items=" + (items == null ? null : items.size()) + ", sucursal=" + sucursal + ", pedidoPlazo="
				+ pedidoPlazo + ", comentario=" + comentario + ", timeStamp=" + timeStamp + "]";
	}

	
}
