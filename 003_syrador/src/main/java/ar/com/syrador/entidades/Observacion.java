/*
 * Maps the observacion table: a text id, a long and a short description, and a color, all stored
 * as text. Only the id has an accessor; toString yields the long description, and equality uses
 * the id.
 */
package ar.com.syrador.entidades;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "observacion")
public class Observacion implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "id")
    private String id;

    @Column(name = "descripcion")
    private String descripcion;

    @Column(name = "descripcionCorta")
    private String descripcionCorta;

    @Column(name = "color")
    private String color;

    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Observacion)) {
            return false;
        }
        Observacion other = (Observacion) object;
        // Text ids are compared with String.equals, so ids that differ only in case make different
        // observations.
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        return descripcion;
    }
}
