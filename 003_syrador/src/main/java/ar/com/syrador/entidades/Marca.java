/*
 * Maps the marca table with a text id, a description, and a many-to-one link to its Rubro through
 * rubro_id. The Descuentoespecial rows that reference the brand are exposed as an inverse
 * collection. Two named queries load all brands or one by id, and identity and hashing use the id
 * only.
 */
package ar.com.syrador.entidades;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Internal brand code of an article key (articulo.marca_id). The row with id "" stands for the
 * general discount (Descuento.ID_MARCA_DESCUENTO_GENERAL).
 */
@Entity
@Table(name = "marca")
@NamedQueries({
    // No ORDER BY, so the database decides the order of the results.
    @NamedQuery(name = "Marca.findAll", query = "SELECT m FROM Marca m"),
    @NamedQuery(name = "Marca.findById", query = "SELECT m FROM Marca m WHERE m.id = :id")})
public class Marca implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "id")
    private String id;

    @Column(name = "descripcion")
    private String descripcion;

    // Owning side of the Rubro link: rubro_id is written from this field, and Rubro.marcaList only
    // mirrors it.
    @JoinColumn(name = "rubro_id", referencedColumnName = "id")
    @ManyToOne
    private Rubro rubroId;

    // Inverse of Descuentoespecial.marcaId, which holds the foreign key.
    @OneToMany(mappedBy = "marcaId")
    private Collection<Descuentoespecial> descuentoespecialCollection;

    public String getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public Rubro getRubroId() {
        return rubroId;
    }

    public Collection<Descuentoespecial> getDescuentoespecialCollection() {
        return descuentoespecialCollection;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Marca)) {
            return false;
        }
        Marca other = (Marca) object;
        // Text ids are compared with String.equals, so case matters: "ab" and "AB" are different
        // brands.
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        return descripcion;
    }
}
