/*
 * A serializable record for one log entry of a warranty claim, holding dates, an hour value, a
 * status text, two description texts and a numeric id. Most setters store their argument as given,
 * but both description setters trim it first.
 */
package ar.com.syrador.client.model;

import java.io.Serializable;
import java.util.Date;

public class ReclamoGarantiaLog implements Serializable {

    // Constantes -------------------------------------------------------------

	private static final long serialVersionUID = 1L;

    // Atributos --------------------------------------------------------------

    private int idrelrga;
    private Date fecclrga;
    private Date fecrerga;
    private int horalrga;
    private String estalrga;
    private String descerga;
    private String desclrga;
    /**
     * A Long rather than an int, so it stays null until set, while idrelrga and horalrga start at
     * 0.
     */
    private Long id;
	
    // Propiedades ------------------------------------------------------------
    
	public Date getFecrerga() {
		return this.fecrerga;
	}

	public void setFecrerga(Date fecrerga) {
		this.fecrerga = fecrerga;
	}

	public int getIdrelrga() {
		return this.idrelrga;
	}

	public void setIdrelrga(int idrelrga) {
		this.idrelrga = idrelrga;
	}

	public Date getFecclrga() {
		return this.fecclrga;
	}

	public void setFecclrga(Date fecclrga) {
		this.fecclrga = fecclrga;
	}

	public int getHoralrga() {
		return this.horalrga;
	}

	public void setHoralrga(int horalrga) {
		this.horalrga = horalrga;
	}

	public String getEstalrga() {
		return this.estalrga;
	}

	public void setEstalrga(String estalrga) {
		this.estalrga = estalrga;
	}

	public String getDescerga() {
		return this.descerga;
	}

	public void setDescerga(String descerga) {
		// Trims leading and trailing whitespace, so "  OK " is stored as "OK". A null argument
		// throws NullPointerException, since trim is called on it.
		this.descerga = descerga.trim();
	}

	public String getDesclrga() {
		return this.desclrga;
	}

	public void setDesclrga(String desclrga) {
		// Trims the same way as setDescerga and also throws NullPointerException when given null.
		this.desclrga = desclrga.trim();
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
