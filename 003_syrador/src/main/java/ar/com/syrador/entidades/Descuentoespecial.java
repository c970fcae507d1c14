package ar.com.syrador.entidades;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With no table name given, the table defaults to the entity name Descuentoespecial.
 */
@Entity
@Table(catalog = "", schema = "")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "Descuentoespecial.findAll", query = "SELECT d FROM Descuentoespecial d")})
public class Descuentoespecial implements Serializable {

    private static final long serialVersionUID = 1L;
    
    // marca_id is the sole id, so there is at most one row per marca. This String field writes the
    // marca_id column, because the marcaId relationship below is read-only; setMarcaId sets both.
    @Id
    @Basic(optional = false)
    @Column(name = "marca_id")
    private String marca_id;
    
    // Insertable and updatable, so setDescuento writes descuento_id.
    @JoinColumn(name = "descuento_id", referencedColumnName = "id")
    @ManyToOne(optional = false)
    private Descuento descuento;
    
    @JoinColumn(name = "marca_id", referencedColumnName = "id", insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private Marca marcaId;

    public Descuento getDescuento() {
        return descuento;
    }

    public void setDescuento(Descuento descuento) {
        this.descuento = descuento;
    }

    public Marca getMarcaId() {
        return marcaId;
    }

    public void setMarcaId(Marca marcaId) {
        this.marcaId = marcaId;
        this.marca_id = marcaId != null ? marcaId.getId() : null;
    }

    // Hash and equality use only the marca_id string, never the Marca or Descuento references.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (marca_id != null ? marca_id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Descuentoespecial)) {
            return false;
        }
        Descuentoespecial other = (Descuentoespecial) object;
        if ((this.marca_id == null && other.marca_id != null) || (this.marca_id != null && !this.marca_id.equals(other.marca_id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ar.com.syrador.entidades.Descuentoespecial[ descuentoId=" + marcaId + " ]";
    }

}
