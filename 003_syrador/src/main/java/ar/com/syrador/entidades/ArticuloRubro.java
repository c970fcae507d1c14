/*
 * JPA entity for table ARTICULORUBRO, the parent of ArticuloSubrubro. It has no setters, so id and
 * description come only from the database. The graph lets a query fetch the sorted subrubros
 * together with the rubro. Equality uses the id.
 */
package ar.com.syrador.entidades;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedAttributeNode;
import javax.persistence.NamedEntityGraph;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

/**
 * Top level of the category tree; the graph loads its subrubros in the same query.
 */
@Entity
@Table(name = "ARTICULORUBRO")
@NamedEntityGraph(name = "graph.articuloRubro.full", attributeNodes = @NamedAttributeNode("subrubros"))
public class ArticuloRubro implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "articulorubroid")
    private Integer id;

    @Column(name = "articulorubrodescripcion")
    private String descripcion;

    @OneToMany(mappedBy = "articuloRubro")
    @OrderBy("descripcion")
    private List<ArticuloSubrubro> subrubros;

    public Integer getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public List<ArticuloSubrubro> getSubrubros() {
        return subrubros;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ArticuloRubro)) {
            return false;
        }
        ArticuloRubro other = (ArticuloRubro) object;
        // Two rubros with null ids compare equal; loaded rows compare by key only.
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        return descripcion;
    }
}
