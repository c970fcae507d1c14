/*
 * Maps the PedidoEstado table: a text id with a description, an image reference and a finalizado
 * flag stored as text. Only the id and description can be read, and findAll loads every row with
 * no ordering. Equality and hashing go by id, and toString yields the description.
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
 * Label of a state code that the server reports for an order.
 */
@Entity
@Table(name = "PedidoEstado")
@NamedQueries({
    // No ORDER BY, so the database decides the order of the rows.
    @NamedQuery(name = "PedidoEstado.findAll", query = "SELECT p FROM PedidoEstado p")})
public class PedidoEstado implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "id")
    private String id;

    @Column(name = "descripcion")
    private String descripcion;

    @Column(name = "imagen")
    private String imagen;

    // A text flag, not a Boolean; this class does not interpret its values.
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
        if (!(object instanceof PedidoEstado)) {
            return false;
        }
        PedidoEstado other = (PedidoEstado) object;
        // Two states are equal when their text ids match exactly, case included.
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        return descripcion;
    }
}
