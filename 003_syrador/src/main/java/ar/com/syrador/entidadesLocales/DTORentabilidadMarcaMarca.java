/*
 * Holds a Marca with its Rentabilidadmarca, set together by the constructor and replaceable
 * through the setters; with no equals or hashCode, instances compare by identity.
 */
package ar.com.syrador.entidadesLocales;

import ar.com.syrador.entidades.Marca;
import ar.com.syrador.entidades.Rentabilidadmarca;

/**
 * Representa una marca y su rentabilidad relacionada.
 */
public class DTORentabilidadMarcaMarca {
    private Marca unaMarca;
    private Rentabilidadmarca rentabilidadmarca;

    /**
     * Both arguments are stored as given, with no null check.
     */
    public DTORentabilidadMarcaMarca(Marca marca,
	    Rentabilidadmarca rentabilidad) {
	this.unaMarca = marca;
	this.rentabilidadmarca = rentabilidad;
    }

    public Marca getUnaMarca() {
	return unaMarca;
    }

    public void setUnaMarca(Marca unaMarca) {
	this.unaMarca = unaMarca;
    }

    public Rentabilidadmarca getRentabilidadmarca() {
	return rentabilidadmarca;
    }

    public void setRentabilidadmarca(Rentabilidadmarca rentabilidadmarca) {
	this.rentabilidadmarca = rentabilidadmarca;
    }

}
