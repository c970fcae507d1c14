/*
 * Maps the PedidoPlazo table, and Jackson writes it as a JSON array rather than an object, made of
 * its id, descripcion and defecto fields. Queries load every term or one term by id. Identity and
 * hashing use the id, and toString gives the description.
 */
package ar.com.syrador.entidades;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Payment term of an order; the id is its number of days. Written in backups inside PedidoCabecera.
 */
@Entity
@Table(name = "PedidoPlazo")
@NamedQueries({
    // No ORDER BY, so the database decides the order of the terms.
    @NamedQuery(name = "PedidoPlazo.findAll", query = "SELECT p FROM PedidoPlazo p"),
    @NamedQuery(name = "PedidoPlazo.findById", query = "SELECT p FROM PedidoPlazo p WHERE p.id = :id")})
@JsonFormat(shape = JsonFormat.Shape.ARRAY)
public class PedidoPlazo implements Serializable {

    private static final long serialVersionUID = 1L;

    // Array shape makes the JSON positional: reordering, adding or removing JsonProperty fields
    // changes the layout that earlier written arrays were built with.
    @Id
    @Column(name = "id")
    @JsonProperty
    private Integer id;

    @Column(name = "descripcion")
    @JsonProperty
    private String descripcion;

    // defecto is an Integer with no getter here; it is kept only in the table and in the JSON
    // array.
    @Column(name = "defecto")
    @JsonProperty
    private Integer defecto;

    // Inverse of PedidoCabecera.pedidoPlazoid; unlike the fields above it carries no JsonProperty.
    @OneToMany(mappedBy = "pedidoPlazoid")
    private List<PedidoCabecera> pedidoCabeceraList;

    public Integer getId() {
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
        if (!(object instanceof PedidoPlazo)) {
            return false;
        }
        PedidoPlazo other = (PedidoPlazo) object;
        // Integer ids compare by value, so two terms loaded with id 30 are equal.
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        return descripcion;
    }
}
