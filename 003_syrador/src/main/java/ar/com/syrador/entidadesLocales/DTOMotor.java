/*
 * Pairs a Motor with a Short comentario; equals and hashCode depend only on the motor, so the
 * comentario is ignored when comparing.
 */
package ar.com.syrador.entidadesLocales;

import ar.com.syrador.entidades.Motor;

public class DTOMotor {
    private Motor unMotor;
    private Short comentario;

    public DTOMotor(Motor unMotor, short comentario) {
        this.unMotor = unMotor;
        this.comentario = comentario;
    }

    public Motor getUnMotor() {
        return unMotor;
    }

    public void setUnMotor(Motor unMotor) {
        this.unMotor = unMotor;
    }

    public Short getComentario() {
        return comentario;
    }

    public void setComentario(Short comentario) {
        this.comentario = comentario;
    }

    @Override
    public int hashCode() {
        // A null motor hashes to 0, matching equals, which treats two null motors as equal.
        int hash = 0;
        hash += (getUnMotor() != null ? getUnMotor().hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(object instanceof DTOMotor)) {
            return false;
        }
        DTOMotor other = (DTOMotor) object;
        if ((this.getUnMotor() == null && other.getUnMotor() != null) || (this.getUnMotor() != null && !this.getUnMotor().equals(other.getUnMotor()))) {
            return false;
        }
        return true;
    }
}
