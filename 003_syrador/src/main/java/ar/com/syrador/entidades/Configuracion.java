/*
 * JPA entity for one configuracion row: a string value found by the pair finalidad and variable.
 * Its named queries load every row, load by finalidad or by the pair, or count the pair without
 * loading it. Jackson writes it as a JSON array instead of an object, so readers go by element
 * position. The typed getters parse the stored string on every call.
 */
package ar.com.syrador.entidades;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * One setting, looked up by finalidad and variable. Fixed settings carry the ids of
 * ServiceConfiguracionBean.ConfiguracionEnum; new ones get a generated id.
 */
@Entity
@Table(name = "configuracion")
@NamedQueries({
    // The count query lets a caller test whether a pair exists without loading the row.
    @NamedQuery(name = "Configuracion.findAll", query = "SELECT c FROM Configuracion c"),
    @NamedQuery(name = "Configuracion.findByFinalidad", query = "SELECT c FROM Configuracion c WHERE c.finalidad = :finalidad"),
    @NamedQuery(name = "Configuracion.findByFinalidadAndVariable", query = "SELECT c FROM Configuracion c WHERE c.finalidad = :finalidad AND c.variable = :variable"),
    @NamedQuery(name = "Configuracion.countByFinalidadAndVariable", query = "SELECT COUNT(c) FROM Configuracion c WHERE c.finalidad = :finalidad AND c.variable = :variable")})
@JsonFormat(shape = JsonFormat.Shape.ARRAY)
public class Configuracion implements Serializable {

    private static final long serialVersionUID = 1L;

    // IDENTITY leaves the id to the database when a row is inserted without one.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    @JsonProperty
    private Integer id;

    @Column(name = "finalidad")
    @JsonProperty
    private String finalidad;

    @Column(name = "variable")
    @JsonProperty
    private String variable;

    @Column(name = "valor")
    @JsonProperty
    private String valor;

    public Configuracion() {
    }

    // Lets a caller supply a fixed id; the no-argument constructor leaves every field null.
    public Configuracion(Integer id, String finalidad, String variable, String valor) {
        this.id = id;
        this.finalidad = finalidad;
        this.variable = variable;
        this.valor = valor;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFinalidad() {
        return finalidad;
    }

    public void setFinalidad(String finalidad) {
        this.finalidad = finalidad;
    }

    public String getVariable() {
        return variable;
    }

    public void setVariable(String variable) {
        this.variable = variable;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    // Float.parseFloat throws NullPointerException on null and NumberFormatException on blank or
    // non-numeric text; "10" gives 10.0.
    public float getValueAsFloat() {
        return Float.parseFloat(valor);
    }

    // Boolean.parseBoolean returns true only for "true" in any case; null, "1" or "S" give false.
    public boolean getValueAsBoolean() {
        return Boolean.parseBoolean(valor);
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Configuracion)) {
            return false;
        }
        Configuracion other = (Configuracion) object;
        // Two unsaved settings with null ids are equal even with different variables, so they
        // collapse into one in a hash set.
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        // A row with finalidad Busqueda, variable ordenarBusqueda and valor 1 prints as
        // "Busqueda/ordenarBusqueda=1".
        return finalidad + "/" + variable + "=" + valor;
    }
}
