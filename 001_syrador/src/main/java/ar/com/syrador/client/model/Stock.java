/*
 * Describes the stock state of one article: an article key, a color text, availability and
 * alternative descriptions, a flag for showing a notification, and a set of alternative Stock
 * entries, each with the same shape.
 */
package ar.com.syrador.client.model;

import java.util.HashSet;
import java.util.Set;

public class Stock {

    // Atributos --------------------------------------------------------------

    private ArticuloPK idArticulo;
    private String color;
    private String descripcionDisponibilidad;
    private String descripcionAlternativa;
    /**
     * Holds Stock objects, so alternatives can nest further. Stock does not override equals or
     * hashCode, so this HashSet compares by identity and keeps two entries even when their
     * contents match.
     */
    private Set<Stock> alternativas;
	private boolean notificationVisible;

    // Constructores ----------------------------------------------------------

    public Stock() {
    	super();
    	color = "";
    	descripcionDisponibilidad = "";
    	descripcionAlternativa = "";
    	alternativas = new HashSet<Stock>(0);
    }
	
    // Propiedades ------------------------------------------------------------

	public String getColor() {
		return color;
	}
		
	public void setColor(String color) {
		this.color = color;
	}
	
	public Set<Stock> getAlternativas() {
		return alternativas;
	}
	
	/**
	 * Replaces the whole set with the caller's instance, and a null argument is stored as null.
	 */
	public void setAlternativas(Set<Stock> alternativas) {
		this.alternativas = alternativas;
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

	public boolean isNotificationVisible() {
		return notificationVisible;
	}

	public void setNotificationVisible(boolean notificationVisible) {
		this.notificationVisible = notificationVisible;
	}

	public final ArticuloPK getIdArticulo() {
		return idArticulo;
	}

	public final void setIdArticulo(ArticuloPK idArticulo) {
		this.idArticulo = idArticulo;
	}
	
	
}
