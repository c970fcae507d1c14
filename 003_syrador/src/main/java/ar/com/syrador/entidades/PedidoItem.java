/*
 * Maps one line of an order to the PedidoItem table and sends it out through Jackson as a JSON
 * array. The line is keyed by a composite PedidoItemPK, which holds the header id and the item
 * number, and points back to its PedidoCabecera through a many-to-one on the same header column.
 * It also stores a copy of the article's key, description, brand and commercial code. Equality and
 * hashing depend only on the composite key, so a line must carry its key before it goes into a
 * hash-based collection.
 */
package ar.com.syrador.entidades;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "PedidoItem")
@XmlRootElement
@NamedQueries({@NamedQuery(name = "PedidoItem.findAll", query = "SELECT p FROM PedidoItem p"), @NamedQuery(name = "PedidoItem.findByPedidoCabeceraid", query = "SELECT p FROM PedidoItem p WHERE p.pedidoItemPK.pedidoCabeceraid = :pedidoCabeceraid"), @NamedQuery(name = "PedidoItem.findByItem", query = "SELECT p FROM PedidoItem p WHERE p.pedidoItemPK.item = :item"), @NamedQuery(name = "PedidoItem.findByCantidad", query = "SELECT p FROM PedidoItem p WHERE p.cantidad = :cantidad"), @NamedQuery(name = "PedidoItem.findByAceptaalternativa", query = "SELECT p FROM PedidoItem p WHERE p.aceptaalternativa = :aceptaalternativa")})

@JsonFormat(shape = JsonFormat.Shape.ARRAY)
public class PedidoItem implements Serializable
{

    private static final long serialVersionUID = -5141080207182185090L;

    // This is the composite primary key, and equals and hashCode rely on it alone.
    @EmbeddedId
    @JsonProperty
    protected PedidoItemPK pedidoItemPK;

    @JsonProperty
    @Column(name = "cantidad")
    private Integer cantidad;

    @Column(name = "aceptaalternativa")
    @JsonProperty
    private String aceptaalternativa;

    // The join column can be neither inserted nor updated, so the stored PedidoCabecera_id always
    // comes from pedidoItemPK.pedidoCabeceraid. This relation and the key must name the same
    // header, or the object in memory will not match the row.
    @JoinColumn(name = "PedidoCabecera_id", referencedColumnName = "id", insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private PedidoCabecera pedidoCabecera;

    // The overrides store the three ArticuloPK attributes (marcaId, codigo, supermedida) in this
    // table under articulo_-prefixed column names.
    @Embedded
    @AttributeOverrides(
    {
	@AttributeOverride(name = "marcaId", column = @Column(name = "articulo_marca_id")),
	@AttributeOverride(name = "codigo", column = @Column(name = "articulo_codigo")),
	@AttributeOverride(name = "supermedida", column = @Column(name = "articulo_supermedida"))
    })
    @JsonProperty
    private ArticuloPK articuloPK;

    @Column(name = "descripcion")
    @JsonProperty
    private String descripcion;

    @Column(name = "marca")
    @JsonProperty
    private String marca;

    @Column(name = "codigo_comercial")
    @JsonProperty
    private String codigoComercial;

    // Defaults to false for rows built with the no-argument or key-only constructors.
    @Column(name = "eliminado")
    @JsonProperty
    private boolean articuloDeleted = false;

    public PedidoItem()
    {
    }

    public PedidoItem(PedidoItemPK pedidoItemPK)
    {
	this.pedidoItemPK = pedidoItemPK;
    }

    // Builds the composite key from a header id and an item number, for example (15, 3).
    public PedidoItem(int pedidoCabeceraid, int item)
    {
	this.pedidoItemPK = new PedidoItemPK(pedidoCabeceraid, item);
    }

    public PedidoItemPK getPedidoItemPK()
    {
	return pedidoItemPK;
    }

    public void setPedidoItemPK(PedidoItemPK pedidoItemPK)
    {
	this.pedidoItemPK = pedidoItemPK;
    }

    public PedidoItem(PedidoItemPK pedidoItemPK, Integer cantidad, String aceptaalternativa, PedidoCabecera pedidoCabecera, ArticuloPK articuloPK, String descripcion, String marca, String codigoComercial, boolean articuloDeleted)
    {
	this.pedidoItemPK = pedidoItemPK;
	this.cantidad = cantidad;
	this.aceptaalternativa = aceptaalternativa;
	this.pedidoCabecera = pedidoCabecera;
	this.articuloPK = articuloPK;
	this.descripcion = descripcion;
	this.marca = marca;
	this.codigoComercial = codigoComercial;
	this.articuloDeleted = articuloDeleted;
    }

    // The parameter order here (marca, codigoComercial, descripcion) differs from the constructor
    // above. pedidoCabecera and its id must not be null, or getId().intValue() throws
    // NullPointerException.
    public PedidoItem(Integer cantidad, String aceptaalternativa, PedidoCabecera pedidoCabecera, ArticuloPK articuloPK, String marca, String codigoComercial, String descripcion, boolean articuloDeleted)
    {
	this.cantidad = cantidad;
	this.aceptaalternativa = aceptaalternativa;
	this.pedidoCabecera = pedidoCabecera;
	this.marca = marca;
	this.descripcion = descripcion;
	this.articuloPK = articuloPK;
	this.codigoComercial = codigoComercial;
	// The item number is fixed at 0. Two lines built this way for the same header therefore have
	// equal keys and compare equal, until setPedidoItemPK gives them distinct numbers.
	this.pedidoItemPK = new PedidoItemPK(pedidoCabecera.getId().intValue(), 0);
	this.articuloDeleted = articuloDeleted;
    }

    public Integer getCantidad()
    {
	return cantidad;
    }

    public void setCantidad(Integer cantidad)
    {
	this.cantidad = cantidad;
    }

    public String getAceptaalternativa()
    {
	return aceptaalternativa;
    }

    public void setAceptaalternativa(String aceptaalternativa)
    {
	this.aceptaalternativa = aceptaalternativa;
    }

    // Serialized as an extra JSON property even though the pedidoCabecera field itself is not. The
    // value is read from the related header, not from the key, and a line without a header throws
    // NullPointerException here.
    @JsonGetter
    public Integer getPedidoCabeceraId()
    {
	return this.pedidoCabecera.getId();
    }

    public PedidoCabecera getPedidoCabecera()
    {
	return pedidoCabecera;
    }

    public void setPedidoCabecera(PedidoCabecera pedidoCabecera)
    {
	this.pedidoCabecera = pedidoCabecera;
    }

    public String getDescripcion()
    {
	return descripcion;
    }

    public void setDescripcion(String descripcion)
    {
	this.descripcion = descripcion;
    }

    public ArticuloPK getArticuloPK()
    {
	return articuloPK;
    }

    public void setArticuloPK(ArticuloPK articuloPK)
    {
	this.articuloPK = articuloPK;
    }

    public String getMarca()
    {
	return marca;
    }

    public void setMarca(String marca)
    {
	this.marca = marca;
    }

    public String getCodigoComercial()
    {
	return codigoComercial;
    }

    public void setCodigoComercial(String codigoComercial)
    {
	this.codigoComercial = codigoComercial;
    }

    public boolean isArticuloDeleted()
    {
	return articuloDeleted;
    }

    public void setArticuloDeleted(boolean articuloDeleted)
    {
	this.articuloDeleted = articuloDeleted;
    }

    @Override
    public int hashCode()
    {
	int hash = 0;
	// A line with a null key hashes to 0.
	hash += (pedidoItemPK != null ? pedidoItemPK.hashCode() : 0);
	return hash;
    }

    @Override
    public boolean equals(Object object)
    {
	// TODO: Warning - this method won't work in the case the id fields are not set
	if (!(object instanceof PedidoItem))
	{
	    return false;
	}
	PedidoItem other = (PedidoItem) object;
	// Two lines are equal when both keys are null or the keys are equal, whatever their quantities
	// or articles. For example, two new lines with no key set compare equal.
	if ((this.pedidoItemPK == null && other.pedidoItemPK != null) || (this.pedidoItemPK != null && !this.pedidoItemPK.equals(other.pedidoItemPK)))
	{
	    return false;
	}
	return true;
    }

    @Override
    public String toString()
    {
	// This also prints the header's own toString, and leaves out the description, brand,
	// commercial code and deleted flag.
	return "PedidoItem{" + "pedidoItemPK=" + pedidoItemPK + ", cantidad=" + cantidad + ", aceptaalternativa=" + aceptaalternativa + ", pedidoCabecera=" + pedidoCabecera + ", articulo=" + articuloPK + '}';
    }

}
