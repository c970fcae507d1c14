/*
 * Composite key of an order line: the header id plus the line's item number. Both are non-optional
 * int columns, so an unset value is 0 rather than null. equals compares both numbers, hashCode
 * adds them together, and Jackson writes the key as a two-element array.
 */
package ar.com.syrador.entidades;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
@JsonFormat(shape = JsonFormat.Shape.ARRAY)
public class PedidoItemPK implements Serializable
{
    private static final long serialVersionUID = -4809581721213955701L;
    @Basic(optional = false)
    @Column(name = "PedidoCabecera_id")
    @JsonProperty
    private int pedidoCabeceraid;
    @Basic(optional = false)
    @Column(name = "item")
    @JsonProperty
    private int item;

    public PedidoItemPK()
    {
    }

    public PedidoItemPK(int pedidoCabeceraid, int item)
    {
	this.pedidoCabeceraid = pedidoCabeceraid;
	this.item = item;
    }

    /**
     * The header id stays 0 until setPedidoCabeceraid is called.
     */
    public PedidoItemPK(int item)
    {
	this.item = item;
    }

    public int getPedidoCabeceraid()
    {
	return pedidoCabeceraid;
    }

    public void setPedidoCabeceraid(int pedidoCabeceraid)
    {
	this.pedidoCabeceraid = pedidoCabeceraid;
    }

    public int getItem()
    {
	return item;
    }

    public void setItem(int item)
    {
	this.item = item;
    }

    @Override
    public int hashCode()
    {
	int hash = 0;
	// Because the hash is a sum, keys (1, 2) and (2, 1) both hash to 3 yet are not equal. Equal
	// keys still always share a hash.
	hash += pedidoCabeceraid;
	hash += item;
	return hash;
    }

    @Override
    public boolean equals(Object object)
    {
	// TODO: Warning - this method won't work in the case the id fields are not set
	if (!(object instanceof PedidoItemPK))
	{
	    return false;
	}
	PedidoItemPK other = (PedidoItemPK) object;
	if (this.pedidoCabeceraid != other.pedidoCabeceraid)
	{
	    return false;
	}
	if (this.item != other.item)
	{
	    return false;
	}
	return true;
    }

    @Override
    public String toString()
    {
	return "ar.com.syrador.model.PedidoItemPK[ pedidoCabeceraid=" + pedidoCabeceraid + ", item=" + item + " ]";
    }

}
