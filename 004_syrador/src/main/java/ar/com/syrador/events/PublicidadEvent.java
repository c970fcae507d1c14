/*
 * Defines a JavaFX event with no payload; its two declared types, PUBLICIDAD_SHOW and
 * PUBLICIDAD_HIDE, are the only thing handlers can tell apart.
 */
package ar.com.syrador.events;

import javafx.event.Event;
import javafx.event.EventType;

/**
 * Evento que representa algun evento asociado a Publicidad
 */
public class PublicidadEvent extends Event {

	private static final long serialVersionUID = 7645657355905939461L;
	public static final EventType<PublicidadEvent> PUBLICIDAD_SHOW = new EventType<PublicidadEvent>("PUBLICIDAD_SHOW");
	public static final EventType<PublicidadEvent> PUBLICIDAD_HIDE = new EventType<PublicidadEvent>("PUBLICIDAD_HIDE");

	public PublicidadEvent(EventType<PublicidadEvent> eventType) {
		super(eventType);
	}

}
