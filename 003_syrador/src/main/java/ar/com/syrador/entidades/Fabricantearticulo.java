/*
 * Maps the FabricanteArticulo table: an id, a description, and the Articulofabricante rows that
 * reference it, exposed as an inverse list. Identity is the id alone, and toString gives the
 * description.
 */
package ar.com.syrador.entidades;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "FabricanteArticulo")
public class Fabricantearticulo implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "id")
    private Integer id;

    @Column(name = "descripcion")
    private String descripcion;

    /**
     * Inverse side owned by Articulofabricante.fabricantearticulo; the persistence provider fills
     * it when the row is read, and changes made only here are not stored.
     */
    @OneToMany(mappedBy = "fabricantearticulo")
    private List<Articulofabricante> articulofabricanteList;

    public Integer getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public List<Articulofabricante> getArticulofabricanteList() {
        return articulofabricanteList;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Fabricantearticulo)) {
            return false;
        }
        Fabricantearticulo other = (Fabricantearticulo) object;
        // Null ids on both sides compare equal; otherwise the ids must match.
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        return descripcion;
    }
}
