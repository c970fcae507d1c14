/*
 * JPA entity for table articulosubrubro. Each row points at its parent ArticuloRubro through
 * ARTICULORUBROID. It offers a named query listing one rubro's subrubros by description. It is
 * read-only from Java, and identity rests on the id.
 */
package ar.com.syrador.entidades;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "articulosubrubro")
@NamedQueries({
    // The parameter is a whole ArticuloRubro entity, matched by its key; results are sorted
    // alphabetically.
    @NamedQuery(name = "ArticuloSubrubro.findByRubro", query = "SELECT s FROM ArticuloSubrubro s WHERE s.articuloRubro = :articuloRubro ORDER BY s.descripcion")})
public class ArticuloSubrubro implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "articulosubrubroid")
    private Integer id;

    @Column(name = "articulosubrubrodescripcion")
    private String descripcion;

    // Owning side of the link, loaded eagerly by the JPA default for ManyToOne.
    @JoinColumn(name = "ARTICULORUBROID")
    @ManyToOne
    private ArticuloRubro articuloRubro;

    public Integer getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public ArticuloRubro getArticuloRubro() {
        return articuloRubro;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ArticuloSubrubro)) {
            return false;
        }
        ArticuloSubrubro other = (ArticuloSubrubro) object;
        // Null ids on both sides count as equal; otherwise keys decide.
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        return descripcion;
    }
}
