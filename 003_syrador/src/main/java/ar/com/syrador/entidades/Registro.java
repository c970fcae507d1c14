/*
 * Maps the registro table: one entry with a type, a pattern text, a timestamp, the chosen rubro,
 * brand, maker, model and motor, and a result count. The database assigns the id on insert. Only
 * tipo and patron can change after construction; every other field keeps its initial value or the
 * value read from the table. Equality uses the id, so unsaved entries all compare equal.
 */
package ar.com.syrador.entidades;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * One activity log entry, sent to the server. Numeric fields default to 0 and fecha to now
 * because the sender unboxes them all.
 */
@Entity
@Table(name = "registro")
public class Registro implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    @Column(name = "tipo")
    private Integer tipo = 0;

    @Column(name = "patron")
    private String patron;

    /**
     * The field is fecha but the column is mt; JPQL queries must use the field name fecha.
     */
    @Column(name = "mt")
    @Temporal(TemporalType.TIMESTAMP)
    private Date fecha = new Date();

    @Column(name = "rubro")
    private Integer rubro = 0;

    /**
     * marca is the only text selector and, unlike the numeric ones, has no default, so it stays
     * null unless read from a row.
     */
    @Column(name = "marca")
    private String marca;

    @Column(name = "fabModelo")
    private Integer fabModelo = 0;

    @Column(name = "modelo")
    private Integer modelo = 0;

    @Column(name = "fabMotor")
    private Integer fabMotor = 0;

    @Column(name = "motor")
    private Integer motor = 0;

    /**
     * The cantidadResultados field maps to the cantidad column.
     */
    @Column(name = "cantidad")
    private Integer cantidadResultados = 0;

    public Long getId() {
        return id;
    }

    public Integer getTipo() {
        return tipo;
    }

    public void setTipo(Integer tipo) {
        this.tipo = tipo;
    }

    public String getPatron() {
        return patron;
    }

    /**
     * patron has no default and stays null until it is set.
     */
    public void setPatron(String patron) {
        this.patron = patron;
    }

    public Date getFecha() {
        return fecha;
    }

    public Integer getRubro() {
        return rubro;
    }

    public String getMarca() {
        return marca;
    }

    public Integer getFabModelo() {
        return fabModelo;
    }

    public Integer getModelo() {
        return modelo;
    }

    public Integer getFabMotor() {
        return fabMotor;
    }

    public Integer getMotor() {
        return motor;
    }

    public Integer getCantidadResultados() {
        return cantidadResultados;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Registro)) {
            return false;
        }
        Registro other = (Registro) object;
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        // Debug form with class name and id; the id prints as "null" before insert.
        return "ar.com.syrador.entidades.Registro[ id=" + id + " ]";
    }
}
