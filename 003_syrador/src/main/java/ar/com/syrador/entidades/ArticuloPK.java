/*
 * Composite key embedded in Articulo, made of brand id, code and supermedida strings, with value
 * equality over all three parts. Jackson writes it as a JSON array rather than an object, and
 * toString shows only the code.
 */
package ar.com.syrador.entidades;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Shape.ARRAY makes Jackson write the three marked fields as an array, so readers must use the
 * same positional layout.
 */
@Embeddable
@JsonFormat(shape = JsonFormat.Shape.ARRAY)
public class ArticuloPK implements Serializable {

	@Basic(optional = false)
	@Column(name = "marca_id")
	@JsonProperty
	protected String marcaId;

	@Basic(optional = false)
	@Column(name = "codigo")
	@JsonProperty
	protected String codigo;

	@Basic(optional = false)
	@Column(name = "supermedida")
	@JsonProperty
	protected String supermedida;

	public ArticuloPK() {
	}

	/**
	 * Called by the Articulo three-string constructor; arguments follow key order.
	 */
	public ArticuloPK(String marcaId, String codigo, String supermedida) {
		this.marcaId = marcaId;
		this.codigo = codigo;
		this.supermedida = supermedida;
	}

	public String getMarcaId() {
		return marcaId;
	}

	public void setMarcaId(String marcaId) {
		this.marcaId = marcaId;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getSupermedida() {
		return supermedida;
	}

	public void setSupermedida(String supermedida) {
		this.supermedida = supermedida;
	}

	@Override
	public int hashCode() {
		// Sum of the part hashes: ("1", "A", "x") and ("A", "1", "x") share a hash, yet equals
		// tells them apart because it compares part by part.
		int hash = 0;
		hash += (marcaId != null ? marcaId.hashCode() : 0);
		hash += (codigo != null ? codigo.hashCode() : 0);
		hash += (supermedida != null ? supermedida.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
		if (!(object instanceof ArticuloPK)) {
			return false;
		}
		ArticuloPK other = (ArticuloPK) object;
		if ((this.marcaId == null && other.marcaId != null)
				|| (this.marcaId != null && !this.marcaId.equals(other.marcaId))) {
			return false;
		}
		if ((this.codigo == null && other.codigo != null)
				|| (this.codigo != null && !this.codigo.equals(other.codigo))) {
			return false;
		}
		if ((this.supermedida == null && other.supermedida != null)
				|| (this.supermedida != null && !this.supermedida.equals(other.supermedida))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Only the code is shown, so two keys differing in brand or supermedida print the same.
		return codigo;
	}

}
