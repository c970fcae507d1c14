/*
 * Maps one row of RENTABILIDADMARCA, which links a brand name (the primary key) to a Double value.
 * Jackson writes each instance as a two-element array of brand and value. Equality and hashing use
 * only the brand, so two instances with the same brand compare equal even when their values
 * differ.
 */
package ar.com.syrador.entidades;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "RENTABILIDADMARCA")
@XmlRootElement
@NamedQueries({
    // findAllRentabilidadesByMarca selects two columns rather than the entity, so each result row
    // is an Object[] of brand and value, not a Rentabilidadmarca.
    @NamedQuery(name = "Rentabilidadmarca.findAll", query = "SELECT r FROM Rentabilidadmarca r"),
    @NamedQuery(name = "Rentabilidadmarca.findAllRentabilidadesByMarca", query = "SELECT r.marca, r.rentabilidadmarca FROM Rentabilidadmarca r"),
    @NamedQuery(name = "Rentabilidadmarca.findByMarca", query = "SELECT r FROM Rentabilidadmarca r WHERE r.marca = :marca"),
    @NamedQuery(name = "Rentabilidadmarca.findByRentabilidadmarca", query = "SELECT r FROM Rentabilidadmarca r WHERE r.rentabilidadmarca = :rentabilidadmarca")})

@JsonFormat(shape = JsonFormat.Shape.ARRAY)
public class Rentabilidadmarca implements Serializable
{

    private static final long serialVersionUID = -1642138144683368690L;

    // The brand string is the primary key and must be set before persisting, because no value is
    // generated.
    @Id
    @Basic(optional = false)
    @Column(name = "MARCA")
    @JsonProperty
    private String marca;

    // A Double, so a row may have no value and return null.
    @Column(name = "RENTABILIDADMARCA")
    @JsonProperty
    private Double rentabilidadmarca;

    public Rentabilidadmarca()
    {
    }

    public Rentabilidadmarca(String marca)
    {
	this.marca = marca;
    }

    public String getMarca()
    {
	return marca;
    }

    public void setMarca(String marca)
    {
	this.marca = marca;
    }

    public Double getRentabilidadmarca()
    {
	return rentabilidadmarca;
    }

    public void setRentabilidadmarca(Double rentabilidadmarca)
    {
	this.rentabilidadmarca = rentabilidadmarca;
    }

    @Override
    public int hashCode()
    {
	int hash = 0;
	// An instance with no brand hashes to 0.
	hash += (marca != null ? marca.hashCode() : 0);
	return hash;
    }

    @Override
    public boolean equals(Object object)
    {
	// TODO: Warning - this method won't work in the case the id fields are not set
	if (!(object instanceof Rentabilidadmarca))
	{
	    return false;
	}
	Rentabilidadmarca other = (Rentabilidadmarca) object;
	// Two instances are equal when both brands are null or the strings match exactly, for example
	// "ACME" and "ACME". The comparison is case-sensitive, and the value field plays no part.
	if ((this.marca == null && other.marca != null) || (this.marca != null && !this.marca.equals(other.marca)))
	{
	    return false;
	}
	return true;
    }

    @Override
    public String toString()
    {
	return "ar.com.syrador.entidades.Rentabilidadmarca[ marca=" + marca + " ]";
    }

}
