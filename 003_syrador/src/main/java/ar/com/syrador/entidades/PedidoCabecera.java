package ar.com.syrador.entidades;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * With JsonFormat ARRAY, instances serialize as a JSON array of property values, not an object.
 * Reordering or adding properties shifts the positions that consumers read.
 */
@Entity
@Table(name = "PedidoCabecera", catalog = "", schema = "")
@XmlRootElement
@NamedQueries({
		// fechahora is a String, so this order is lexical. It matches chronological order only if
		// the stored format sorts that way.
		@NamedQuery(name = "PedidoCabecera.findAll", query = "SELECT p FROM PedidoCabecera p ORDER BY p.fechahora DESC"),
		@NamedQuery(name = "PedidoCabecera.findAllOrderById", query = "SELECT p FROM PedidoCabecera p ORDER BY p.id DESC"),
		@NamedQuery(name = "PedidoCabecera.findMax", query = "SELECT p FROM PedidoCabecera p WHERE p.id = (SELECT MAX(pc.id) FROM PedidoCabecera pc)"),
		@NamedQuery(name = "PedidoCabecera.findById", query = "SELECT p FROM PedidoCabecera p WHERE p.id = :id"),
		@NamedQuery(name = "PedidoCabecera.findByNombre", query = "SELECT p FROM PedidoCabecera p WHERE p.nombre = :nombre"),
		@NamedQuery(name = "PedidoCabecera.findByFechahora", query = "SELECT p FROM PedidoCabecera p WHERE p.fechahora = :fechahora"),
		@NamedQuery(name = "PedidoCabecera.findByComentario", query = "SELECT p FROM PedidoCabecera p WHERE p.comentario = :comentario"),
		@NamedQuery(name = "PedidoCabecera.Actualizar", query = "UPDATE PedidoCabecera p SET p.nombre = :nombre, p.sucursalId = :sucursal,"
				+ " p.pedidoPlazoid = :plazo, p.comentario = :comentario WHERE p.id = :idCabecera"),
		@NamedQuery(name = "PedidoCabecera.ActualizarNombre", query = "UPDATE PedidoCabecera p SET p.nombre = :nombre WHERE p.id = :idCabecera") })
@JsonFormat(shape = JsonFormat.Shape.ARRAY)
public class PedidoCabecera implements Serializable {

	private static final long serialVersionUID = -297558964772186128L;

	// The database assigns the id on insert, so it stays null until the entity is persisted and
	// flushed.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Basic(optional = true)
	@Column(name = "id")
	@JsonProperty
	private Integer id;

	@Basic(optional = false)
	@Column(name = "nombre")
	@JsonProperty
	private String nombre;

	@Basic(optional = false)
	@Column(name = "fechahora")
	@JsonProperty
	private String fechahora;

	@Basic(optional = false)
	@Column(name = "comentario")
	@JsonProperty
	private String comentario;

	// Both the plazo and the sucursal may be null.
	@Basic(optional = true)
	@JoinColumn(name = "PedidoPlazo_id", referencedColumnName = "id")
	@ManyToOne(optional = true)
	@JsonProperty
	private PedidoPlazo pedidoPlazoid;

	@JoinColumn(name = "sucursal_id", referencedColumnName = "id")
	@ManyToOne(optional = true)
	@JsonProperty
	private Sucursal sucursalId;

	// Items cascade with the cabecera on persist, merge and remove. They are left out of JSON
	// here, and out of XML by the getter's XmlTransient.
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "pedidoCabecera")
	@JsonIgnore
	private List<PedidoItem> pedidoItemList;

	public PedidoCabecera() {
	}

	public PedidoCabecera(Integer id) {
		this.id = id;
	}

	// comentario is left null although its column is mapped non-optional, so set it before
	// persisting.
	public PedidoCabecera(String nombre, String fechahora) {
		this.nombre = nombre;
		this.fechahora = fechahora;
	}

	public PedidoCabecera(Integer id, String nombre, String fechahora, String comentario) {
		this.id = id;
		this.nombre = nombre;
		this.fechahora = fechahora;
		this.comentario = comentario;
	}

	public PedidoCabecera(String nombre, String fechahora, String comentario, PedidoPlazo pedidoPlazoid, Sucursal sucursalId,
			List<PedidoItem> pedidoItemList) {
		this.nombre = nombre;
		this.fechahora = fechahora;
		this.comentario = comentario;
		this.pedidoPlazoid = pedidoPlazoid;
		this.sucursalId = sucursalId;
		this.pedidoItemList = pedidoItemList;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getFechahora() {
		return fechahora;
	}

	public void setFechahora(String fechahora) {
		this.fechahora = fechahora;
	}

	public String getComentario() {
		return comentario;
	}

	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	public PedidoPlazo getPedidoPlazoid() {
		return pedidoPlazoid;
	}

	public void setPedidoPlazoid(PedidoPlazo pedidoPlazoid) {
		this.pedidoPlazoid = pedidoPlazoid;
	}

	public Sucursal getSucursalId() {
		return sucursalId;
	}

	public void setSucursalId(Sucursal sucursalId) {
		this.sucursalId = sucursalId;
	}

	@XmlTransient
	public List<PedidoItem> getPedidoItemList() {
		return pedidoItemList;
	}

	public void setPedidoItemList(List<PedidoItem> pedidoItemList) {
		this.pedidoItemList = pedidoItemList;
	}

	// The hash depends only on the id, which changes from null to a value on insert. Do not keep
	// unsaved instances in hash-based collections across a persist.
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (getId() != null ? getId().hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not
		// set
		if (!(object instanceof PedidoCabecera)) {
			return false;
		}
		PedidoCabecera other = (PedidoCabecera) object;
		if ((this.getId() == null && other.getId() != null) || (this.getId() != null && !this.getId().equals(other.getId()))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Null fields print as "null", for example "null - null" on a new empty instance.
		return this.nombre + " - " + this.fechahora;
	}

}
