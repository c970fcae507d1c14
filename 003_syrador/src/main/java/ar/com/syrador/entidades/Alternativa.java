/*
 * JPA entity for table alternativa. It pairs a group id and description with the articles whose
 * alternativaId points at it. Only the id can be set from Java, through the constructor, and
 * identity rests on the id alone.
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
 * Groups interchangeable articles; id 0 means "no alternative" (see Articulo.hasAlternativas).
 */
@Entity
@Table(name = "alternativa")
public class Alternativa implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "id")
    private Integer id;

    @Column(name = "descripcion")
    private String descripcion;

    /**
     * Inverse side: Articulo.alternativaId owns the foreign key, so editing this list alone writes
     * nothing.
     */
    @OneToMany(mappedBy = "alternativaId")
    private List<Articulo> articuloList;

    public Alternativa() {
    }

    public Alternativa(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public List<Articulo> getArticuloList() {
        return articuloList;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Alternativa)) {
            return false;
        }
        Alternativa other = (Alternativa) object;
        // Two instances with null ids count as equal, and equal ids match whatever the
        // descriptions are.
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        // Returns null for an instance built with new Alternativa(id) and not loaded from the
        // table.
        return descripcion;
    }
}
