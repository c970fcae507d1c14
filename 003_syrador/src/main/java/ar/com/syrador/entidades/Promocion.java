/*
 * Maps a promotion to the promocion table with a description, an active flag and a validity range
 * from desde to hasta. Each promotion may point to one Publicidad, which is loaded lazily, and is
 * linked to many Articulo entities. Articulo's promociones collection owns that link, so this side
 * only reflects it.
 */
package ar.com.syrador.entidades;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "promocion")
public class Promocion {

	/**
	 * There is no generated value, so the caller must set the id before persisting.
	 */
	@Id
	@Column(name = "promocionId")
	private Long id;

	private String descripcion;

	/**
	 * TemporalType.DATE keeps only the calendar date, and any time of day is dropped when the
	 * value is stored.
	 */
	@Column(name = "desde")
	@Temporal(TemporalType.DATE)
	private Date fechaDesde;

	@Column(name = "hasta")
	@Temporal(TemporalType.DATE)
	private Date fechaHasta;

	private Boolean activo;
	
	
	/**
	 * Loaded on first access, which needs an open persistence context at that moment.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="publicidadesId")
	private Publicidad publicidad;


	/**
	 * This is the inverse side of the link. Changes made only to this list are not written to the
	 * join table, and Articulo.promociones must be updated instead.
	 */
	@ManyToMany(mappedBy = "promociones")
	private List<Articulo> articulos;
	
	
	

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String value) {
		this.descripcion = value;
	}

	public Date getFechaDesde() {
		return fechaDesde;
	}

	public void setFechaDesde(Date value) {
		this.fechaDesde = value;
	}

	public Date getFechaHasta() {
		return fechaHasta;
	}

	public void setFechaHasta(Date value) {
		this.fechaHasta = value;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long value) {
		this.id = value;
	}

	public Boolean getActivo() {
		return activo;
	}

	public void setActivo(Boolean activo) {
		this.activo = activo;
	}

	public Publicidad getPublicidad() {
		return publicidad;
	}

	public void setPublicidad(Publicidad publicidad) {
		this.publicidad = publicidad;
	}

	public List<Articulo> getArticulos() {
		return articulos;
	}

	public void setArticulos(List<Articulo> articulos) {
		this.articulos = articulos;
	}

}
