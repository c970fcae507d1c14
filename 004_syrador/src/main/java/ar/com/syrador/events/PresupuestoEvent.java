/*
 * JavaFX event fired for budget PDF actions, carrying the customer details and comment typed for
 * the budget. Four event types share this class, and handlers tell them apart by type. The
 * one-argument constructor leaves every detail null; the long one stores each string as given,
 * with no checks, and the getters return them unchanged.
 */
package ar.com.syrador.events;

import javafx.event.Event;
import javafx.event.EventType;

/**
 * Evento que representa algun evento asociado a presupuestos
 */
public class PresupuestoEvent extends Event {

	/**
	 * Event implements Serializable, hence the fixed serial version.
	 */
	private static final long serialVersionUID = 7645657355905939462L;
	/**
	 * new EventType(String) makes a subtype of Event.ANY, so an Event.ANY handler also receives
	 * these; JavaFX rejects a second type of the same name under the same parent, so the names
	 * must stay distinct.
	 */
	public static final EventType<PresupuestoEvent> CREATE_PDF = new EventType<PresupuestoEvent>("PRESUPUESTO_CREATE_PDF");
	public static final EventType<PresupuestoEvent> SAVE_PDF = new EventType<PresupuestoEvent>("PRESUPUESTO_SAVE_PDF");
	public static final EventType<PresupuestoEvent> PDF_DELETED = new EventType<PresupuestoEvent>("PRESUPUESTO_PDF_DELETED");
	public static final EventType<PresupuestoEvent> PDF_PREVIEW = new EventType<PresupuestoEvent>("PRESUPUESTO_PDF_PREVIEW");

	private String nombreCliente;
	private String razonSocialCliente;
	private String direccionCliente;
	private String localidadCliente;
	private String horarioContactoCliente;
	private String telefonoCliente;
	private String emailCliente;
	private String comentarioPresupuesto;

	public PresupuestoEvent(EventType<PresupuestoEvent> eventType) {
		super(eventType);
	}

	/**
	 * Arguments follow the fields' order; all are strings, so swapped arguments compile unnoticed.
	 */
	public PresupuestoEvent(EventType<PresupuestoEvent> eventType, String nombreCliente, String razonSocialCliente,
			String direccionCliente, String localidadCliente, String horarioContactoCliente, String telefonoCliente,
			String emailCliente, String comentarioPresupuesto) {
		super(eventType);
		this.nombreCliente = nombreCliente;
		this.razonSocialCliente = razonSocialCliente;
		this.direccionCliente = direccionCliente;
		this.localidadCliente = localidadCliente;
		this.horarioContactoCliente = horarioContactoCliente;
		this.telefonoCliente = telefonoCliente;
		this.emailCliente = emailCliente;
		this.comentarioPresupuesto = comentarioPresupuesto;
	}

	public String getNombreCliente() {
		return nombreCliente;
	}

	public String getRazonSocialCliente() {
		return razonSocialCliente;
	}

	public String getDireccionCliente() {
		return direccionCliente;
	}

	public String getLocalidadCliente() {
		return localidadCliente;
	}

	public String getHorarioContactoCliente() {
		return horarioContactoCliente;
	}

	public String getTelefonoCliente() {
		return telefonoCliente;
	}

	public String getEmailCliente() {
		return emailCliente;
	}

	public String getComentarioPresupuesto() {
		return comentarioPresupuesto;
	}

}
