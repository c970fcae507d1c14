/*
 * Maps the modelomotor table, which pairs one Modelo with one Motor over a span given by
 * periodoDesde and periodoHasta. It owns the many-to-many link to Articulo through
 * ArticuloModeloMotor. Each row of that table carries this pair's id plus the three columns of the
 * article key. Identity uses the id alone, and toString shows the class name with the id instead
 * of a description.
 */
package ar.com.syrador.entidades;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A model fitted with a motor over a period; articles can be tied to the pair.
 */
@Entity
@Table(name = "modelomotor")
public class Modelomotor implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "id")
    private Integer id;

    /**
     * The period bounds are Integers with no accessor in this class, and either may be null when
     * its column is empty.
     */
    @Column(name = "periodoDesde")
    private Integer periodoDesde;

    @Column(name = "periodoHasta")
    private Integer periodoHasta;

    /**
     * Owning side of Modelo.modelomotorList, stored in the modelo_id column.
     */
    @JoinColumn(name = "modelo_id", referencedColumnName = "id")
    @ManyToOne
    private Modelo modeloId;

    /**
     * Stored in the motor_id column; together with modeloId it names the model and motor of the
     * pair.
     */
    @JoinColumn(name = "motor_id", referencedColumnName = "id")
    @ManyToOne
    private Motor motorId;

    // Owning side of Articulo.modelomotorList.
    @JoinTable(name = "ArticuloModeloMotor", joinColumns = {
        @JoinColumn(name = "modelomotor_id", referencedColumnName = "id")}, inverseJoinColumns = {
        @JoinColumn(name = "articulo_marca_id", referencedColumnName = "marca_id"),
        @JoinColumn(name = "articulo_codigo", referencedColumnName = "codigo"),
        @JoinColumn(name = "articulo_supermedida", referencedColumnName = "supermedida")})
    @ManyToMany
    private List<Articulo> articuloList;

    public Integer getId() {
        return id;
    }

    public Modelo getModeloId() {
        return modeloId;
    }

    public Motor getMotorId() {
        return motorId;
    }

    public List<Articulo> getArticuloList() {
        return articuloList;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Modelomotor)) {
            return false;
        }
        Modelomotor other = (Modelomotor) object;
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        // Gives text such as "ar.com.syrador.entidades.Modelomotor[ id=12 ]", and prints "null"
        // while the id is unset.
        return "ar.com.syrador.entidades.Modelomotor[ id=" + id + " ]";
    }
}
