/*
 * Defines a JavaFX event that carries a PedidoCabecera, with PEDIDO_SAVED and PEDIDO_SENT as its
 * declared types.
 */
package ar.com.syrador.events;

import ar.com.syrador.entidades.PedidoCabecera;

import javafx.event.Event;
import javafx.event.EventType;

/**
 * Evento que representa algun evento asociado a pedidos y/o articulos
 */
public class PedidoEvent extends Event {

	private static final long serialVersionUID = 7645657355905939460L;

	private PedidoCabecera pedidoCabecera;

	public static final EventType<PedidoEvent> PEDIDO_SAVED = new EventType<PedidoEvent>("PEDIDO_SAVED");
	public static final EventType<PedidoEvent> PEDIDO_SENT = new EventType<PedidoEvent>("PEDIDO_SENT");
	
	/**
	 * The header is stored as given, with no null check.
	 */
	public PedidoEvent(EventType<PedidoEvent> eventType, PedidoCabecera pedidoCabecera) {
		super(eventType);
		this.pedidoCabecera = pedidoCabecera;
	}

	public PedidoCabecera getPedidoCabecera() {
		return pedidoCabecera;
	}

	/**
	 * Unlike the other events here, this one's payload can be replaced after construction.
	 */
	public void setPedidoCabecera(PedidoCabecera pedidoCabecera) {
		this.pedidoCabecera = pedidoCabecera;
	}

}
