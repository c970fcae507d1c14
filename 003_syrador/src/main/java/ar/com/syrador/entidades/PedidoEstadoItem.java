/*
 * Maps the PedidoEstadoItem table, the labels for state codes at the level of an order item, with
 * a text id, description, image reference and a finalizado flag kept as text. Only id and
 * description are readable. findAll returns all rows unordered; equality, hashing and toString
 * work the same way as in PedidoEstado.
 */
package ar.com.syrador.entidades;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Label of a state code that the server reports for an order item.
 */
@Entity
@Table(name = "PedidoEstadoItem")
@NamedQueries({
    // Without ORDER BY, the result order depends on the database.
    @NamedQuery(name = "PedidoEstadoItem.findAll", query = "SELECT p FROM PedidoEstadoItem p")})
public class PedidoEstadoItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "id")
    private String id;

    @Column(name = "descripcion")
    private String descripcion;

    @Column(name = "imagen")
    private String imagen;

    // Stored as text; no Boolean conversion happens here.
    @Column(name = "finalizado")
    private String finalizado;

    public String getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PedidoEstadoItem)) {
            return false;
        }
        PedidoEstadoItem other = (PedidoEstadoItem) object;
        // Text ids compared exactly, so "a" and "A" are distinct item states.
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        return descripcion;
    }
}
