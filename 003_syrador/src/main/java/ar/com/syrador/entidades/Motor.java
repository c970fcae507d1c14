package ar.com.syrador.entidades;

import java.io.Serializable;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * findByModelo joins through Modelomotor without DISTINCT, so a motor linked to the same modelo by
 * two Modelomotor rows is returned twice. Both queries sort by cilindrada, then descripcion, both
 * ascending.
 */
@Entity
@Table(name = "motor", catalog = "", schema = "")
@XmlRootElement
@NamedQueries({ @NamedQuery(name = "Motor.findByModelo", query = "SELECT m FROM Motor m, Modelomotor mm,"
		+ " Modelo mod WHERE m.id = mm.motorId AND mm.modeloId = mod.id AND mod = :modelo ORDER BY m.cilindrada,m.descripcion ASC"),
		@NamedQuery(name = "Motor.findByFabricanteMotor", query = "SELECT m FROM Motor m WHERE m.fabricanteId = :fabricantemotor ORDER BY m.cilindrada,m.descripcion ASC") })
public class Motor implements Serializable {
	private static final long serialVersionUID = 1734685528253551412L;
	// The id has no generator, so the caller must assign it before persisting.
	@Id
	@Column(name = "id")
	private Integer id;
	@Column(name = "cilindrada")
	private Integer cilindrada;
	@Column(name = "cilindroCantidad")
	private Integer cilindroCantidad;
	@Column(name = "cilindroDiametro")
	private Float cilindroDiametro;
	@Column(name = "descripcion")
	private String descripcion;
	@Column(name = "potencia")
	private Integer potencia;
	@Column(name = "valvulaCantidad")
	private Integer valvulaCantidad;
	// This is the inverse side, owned by Articulo.motorList. Changes made only to this list are
	// not written to the database.
	@ManyToMany(fetch = FetchType.LAZY, mappedBy = "motorList")
	private List<Articulo> articuloList;
	// Persist, merge and remove on a Motor cascade to its Modelomotor rows, so deleting a motor
	// also deletes its model links.
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "motorId")
	private List<Modelomotor> modelomotorList;
	@JoinColumn(name = "fabricante_id", referencedColumnName = "id")
	@ManyToOne(fetch = FetchType.LAZY)
	private Fabricantemotor fabricanteId;
	@JoinColumn(name = "combustible_id", referencedColumnName = "id")
	@ManyToOne(fetch = FetchType.LAZY)
	private Combustible combustibleId;

	public Motor() {
	}

	public Motor(Integer id) {
		this.id = id;
	}

	public Motor(Integer id, String descripcion) {
		this.id = id;
		this.descripcion = descripcion;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getCilindrada() {
		return cilindrada;
	}

	public void setCilindrada(Integer cilindrada) {
		this.cilindrada = cilindrada;
	}

	public Integer getCilindroCantidad() {
		return cilindroCantidad;
	}

	public void setCilindroCantidad(Integer cilindroCantidad) {
		this.cilindroCantidad = cilindroCantidad;
	}

	public Float getCilindroDiametro() {
		return cilindroDiametro;
	}

	public void setCilindroDiametro(Float cilindroDiametro) {
		this.cilindroDiametro = cilindroDiametro;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Integer getPotencia() {
		return potencia;
	}

	public void setPotencia(Integer potencia) {
		this.potencia = potencia;
	}

	public Integer getValvulaCantidad() {
		return valvulaCantidad;
	}

	public void setValvulaCantidad(Integer valvulaCantidad) {
		this.valvulaCantidad = valvulaCantidad;
	}

	public List<Articulo> getArticuloList() {
		return articuloList;
	}

	public void setArticuloList(List<Articulo> articuloList) {
		this.articuloList = articuloList;
	}

	public List<Modelomotor> getModelomotorList() {
		return modelomotorList;
	}

	public void setModelomotorList(List<Modelomotor> modelomotorList) {
		this.modelomotorList = modelomotorList;
	}

	public Fabricantemotor getFabricanteId() {
		return fabricanteId;
	}

	public void setFabricanteId(Fabricantemotor fabricanteId) {
		this.fabricanteId = fabricanteId;
	}

	public Combustible getCombustibleId() {
		return combustibleId;
	}

	public void setCombustibleId(Combustible combustibleId) {
		this.combustibleId = combustibleId;
	}

	// The hash uses only the id, so it is 0 while the id is null and changes once an id is set.
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (getId() != null ? getId().hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {

		// instanceof also rejects null, so equals(null) returns false.
		if (!(object instanceof Motor)) {
			return false;
		}
		Motor other = (Motor) object;
		// Two instances with null ids compare equal, because only a null/non-null mismatch or
		// differing ids return false.
		if ((this.getId() == null && other.getId() != null) || (this.getId() != null && !this.getId().equals(other.getId()))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {

		// A null id is handled like a non-positive one. Without a combustibleId the fuel is left
		// empty. For example, 1600 cm3, diameter 79.5, 4 cylinders and 8 valves
		// gives "Cm3: 1600 Diam: 79.5 Cil: 4 Valv: 8 - ", then the fuel and the descripcion.
		if (id != null && id > 0) {
			StringBuilder sb = new StringBuilder("Cm3: ").append(cilindrada).append(" Diam: ").append(cilindroDiametro).append(" Cil: "). 
					append(cilindroCantidad).append(" Valv: ").append(valvulaCantidad).append(" - ").append(combustibleId != null ? combustibleId.getDescripcion() : "")
					.append(" - ").append(descripcion);
			return sb.toString();
		} else {
			// Ids of zero or below print only the descripcion, which may be null.
			return descripcion;
		}
	}

}
