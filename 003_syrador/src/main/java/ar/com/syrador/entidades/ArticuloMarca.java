/*
 * JPA entity for table articuloMarca: an integer key, a description and the articles that point at
 * it through their articuloMarca field. Equality and hash codes use only the key.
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
 * Brand shown to the user for an article (combos and search facets); toString is the combo label.
 */
@Entity
@Table(name = "articuloMarca")
public class ArticuloMarca implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "articulomarcaid")
    private Integer id;

    @Column(name = "articuloMarcaDescripcion")
    private String descripcion;

    /**
     * Inverse side of Articulo.articuloMarca; that side owns the column, so adding here alone
     * persists nothing.
     */
    @OneToMany(mappedBy = "articuloMarca")
    private List<Articulo> articulos;

    public ArticuloMarca() {
    }

    /**
     * Used to build an instance without a query; the article list stays null until the entity is
     * loaded.
     */
    public ArticuloMarca(Integer id, String descripcion) {
        this.id = id;
        this.descripcion = descripcion;
    }

    public Integer getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public List<Articulo> getArticulos() {
        return articulos;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ArticuloMarca)) {
            return false;
        }
        ArticuloMarca other = (ArticuloMarca) object;
        // Null ids on both sides count as equal; otherwise only the keys are compared.
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        return descripcion;
    }
}
