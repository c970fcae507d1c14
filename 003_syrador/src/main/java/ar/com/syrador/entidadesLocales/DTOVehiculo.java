/*
 * Pairs a Modelo, held as unVehiculo, with a Short comentario; equals and hashCode look only at
 * the Modelo, so two instances with the same Modelo but different comentario values count as
 * equal.
 */
package ar.com.syrador.entidadesLocales;

import ar.com.syrador.entidades.Modelo;

public class DTOVehiculo {
    private Modelo unVehiculo;
    private Short comentario;

    public DTOVehiculo(Modelo unVehiculo, short comentario) {
        this.unVehiculo = unVehiculo;
        this.comentario = comentario;
    }

    public Modelo getUnVehiculo() {
        return unVehiculo;
    }

    public void setUnVehiculo(Modelo unVehiculo) {
        this.unVehiculo = unVehiculo;
    }

    public Short getComentario() {
        return comentario;
    }

    public void setComentario(Short comentario) {
        this.comentario = comentario;
    }

    @Override
    public int hashCode() {
        // Starts at 0 and adds the Modelo's hash, so a null Modelo gives 0.
        int hash = 0;
        hash += (getUnVehiculo() != null ? getUnVehiculo().hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof DTOVehiculo)) {
            return false;
        }
        DTOVehiculo other = (DTOVehiculo) object;
        // Returns false when only this side's Modelo is null or when the Modelos differ; when this
        // Modelo is set, its equals handles a null on the other side.
        if ((this.getUnVehiculo() == null && other.getUnVehiculo() != null) || (this.getUnVehiculo() != null && !this.getUnVehiculo().equals(other.getUnVehiculo()))) {
            return false;
        }
        return true;
    }
}
