/*
 * Maps the fabricanteModelo table, the makers of vehicle models, each with the Modelo rows that
 * point at it through fabricantemodeloId. The findAll query returns makers sorted by description,
 * and toString returns that description. Identity and hashing use the id alone.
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
@Table(name = "fabricanteModelo")
@NamedQueries({
    // Sorting happens in the database, so the store's collation decides where upper case and
    // accented descriptions fall.
    @NamedQuery(name = "Fabricantemodelo.findAll", query = "SELECT f FROM Fabricantemodelo f ORDER BY f.descripcion")})
public class Fabricantemodelo implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "id")
    private Integer id;

    @Column(name = "descripcion")
    private String descripcion;

    // Inverse of Modelo.fabricantemodeloId, which owns the fabricantemodelo_id column;
    // Modelo.findByFabricante returns the same rows in sorted order.
    @OneToMany(mappedBy = "fabricantemodeloId")
    private List<Modelo> modeloList;

    public Integer getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public List<Modelo> getModeloList() {
        return modeloList;
    }

    @Override
    public int hashCode() {
        // Only the id takes part, so two loaded copies of one maker share a hash.
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Fabricantemodelo)) {
            return false;
        }
        Fabricantemodelo other = (Fabricantemodelo) object;
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        return descripcion;
    }
}
