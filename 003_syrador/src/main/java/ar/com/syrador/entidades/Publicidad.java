/*
 * Maps the publicidad table, whose key column is publicidadesId. Each row has a description, a
 * date range, image and PDF locations, an active flag, and the Promocion rows that point at it.
 * Only the id, description and the two locations are readable. Equality and hashing rest on the
 * id, and toString returns the description.
 */
package ar.com.syrador.entidades;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * An ad (picture plus optional PDF), current by its own dates or by those of its promotions.
 */
@Entity
@Table(name = "publicidad")
public class Publicidad implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "publicidadesId")
    private Long id;

    @Column(name = "descripcion")
    private String descripcion;

    /**
     * The DATE temporal type keeps only the day, so any time of day is dropped when the value is
     * stored.
     */
    @Column(name = "desde")
    @Temporal(TemporalType.DATE)
    private Date fechaDesde;

    @Column(name = "hasta")
    @Temporal(TemporalType.DATE)
    private Date fechaHasta;

    @Column(name = "urlFoto")
    private String urlFoto;

    @Column(name = "urlPdf")
    private String urlPdf;

    /**
     * Boolean wrapper, so a null column reads as null rather than false.
     */
    @Column(name = "activo")
    private Boolean activo;

    /**
     * Inverse of Promocion.publicidad, which owns the foreign key.
     */
    @OneToMany(mappedBy = "publicidad")
    private List<Promocion> promociones;

    public Long getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getUrlFoto() {
        return urlFoto;
    }

    public String getUrlPdf() {
        return urlPdf;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Publicidad)) {
            return false;
        }
        Publicidad other = (Publicidad) object;
        // Identity is the Long id alone, so two ads with the same id are equal even if their dates
        // differ.
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        return descripcion;
    }
}
