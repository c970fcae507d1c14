/*
 * Maps the rubro table with an id, a description and the Marca rows that reference it through
 * Marca.rubroId. Identity uses the id, and toString gives the description.
 */
package ar.com.syrador.entidades;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Internal category of the brands (Marca.rubroId), used by the price changes tree.
 */
@Entity
@Table(name = "rubro")
public class Rubro implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "id")
    private Integer id;

    @Column(name = "descripcion")
    private String descripcion;

    /**
     * Inverse of Marca.rubroId: to move a brand to another rubro, change that field, because this
     * list is not written back.
     */
    @OneToMany(mappedBy = "rubroId")
    private List<Marca> marcaList;

    public Integer getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public List<Marca> getMarcaList() {
        return marcaList;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Rubro)) {
            return false;
        }
        Rubro other = (Rubro) object;
        // Only the id counts, so two copies of a rubro with id 3 are equal.
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        return descripcion;
    }
}
