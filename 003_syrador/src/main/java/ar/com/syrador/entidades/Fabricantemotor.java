/*
 * Maps the fabricanteMotor table, the makers of motors, each with the Motor rows that reference
 * it. The findAll query returns them ordered by description, which is also what toString shows.
 * Equality and hashing depend only on the id.
 */
package ar.com.syrador.entidades;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "fabricanteMotor")
@NamedQueries({
    // Ordering is done by the database, so its collation decides how case and accents sort.
    @NamedQuery(name = "Fabricantemotor.findAll", query = "SELECT f FROM Fabricantemotor f ORDER BY f.descripcion")})
public class Fabricantemotor implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "id")
    private Integer id;

    @Column(name = "descripcion")
    private String descripcion;

    // Inverse side of the fabricanteId field in Motor, which owns the foreign key; adding to this
    // list alone is not persisted.
    @OneToMany(mappedBy = "fabricanteId")
    private List<Motor> motorList;

    public Integer getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public List<Motor> getMotorList() {
        return motorList;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Fabricantemotor)) {
            return false;
        }
        Fabricantemotor other = (Fabricantemotor) object;
        // Both ids null counts as equal; a null id never equals a non-null one.
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        return descripcion;
    }
}
