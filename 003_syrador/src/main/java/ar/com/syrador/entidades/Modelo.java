/*
 * Maps the modelo table: a vehicle model with a description, a span of model years and its maker.
 * It owns the many-to-many link to Articulo through the articulomodelo table, keyed by the
 * three-column article key, and exposes its Modelomotor rows as an inverse list. The only named
 * query lists one maker's models sorted by description.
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
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * A vehicle model of a maker; toString (the descripcion) is its label in the vehicle combo.
 */
@Entity
@Table(name = "modelo")
@NamedQueries({
    // The parameter is a Fabricantemodelo entity, and the comparison goes through its id; results
    // come back in alphabetical order of description.
    @NamedQuery(name = "Modelo.findByFabricante", query = "SELECT m FROM Modelo m WHERE m.fabricantemodeloId = :fabricanteModelo ORDER BY m.descripcion")})
public class Modelo implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "id")
    private Integer id;

    @Column(name = "descripcion")
    private String descripcion;

    // The year bounds are Integer, so either one reads as null when its column is empty.
    @Column(name = "aniomodelodesde")
    private Integer aniomodelodesde;

    @Column(name = "aniomodelohasta")
    private Integer aniomodelohasta;

    // Owning side of Fabricantemodelo.modeloList; changing this field rewrites the
    // fabricantemodelo_id column.
    @JoinColumn(name = "fabricantemodelo_id", referencedColumnName = "id")
    @ManyToOne
    private Fabricantemodelo fabricantemodeloId;

    // Owning side of Articulo.modeloList.
    @JoinTable(name = "articulomodelo", joinColumns = {
        @JoinColumn(name = "modelo_id", referencedColumnName = "id")}, inverseJoinColumns = {
        @JoinColumn(name = "articulo_marca_id", referencedColumnName = "marca_id"),
        @JoinColumn(name = "articulo_codigo", referencedColumnName = "codigo"),
        @JoinColumn(name = "articulo_supermedida", referencedColumnName = "supermedida")})
    @ManyToMany
    private List<Articulo> articuloList;

    // Inverse of Modelomotor.modeloId, listing the stored motor pairings of this model; new
    // pairings are saved through Modelomotor, not by adding here.
    @OneToMany(mappedBy = "modeloId")
    private List<Modelomotor> modelomotorList;

    public Integer getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public Integer getAniomodelodesde() {
        return aniomodelodesde;
    }

    public Integer getAniomodelohasta() {
        return aniomodelohasta;
    }

    public Fabricantemodelo getFabricantemodeloId() {
        return fabricantemodeloId;
    }

    public List<Articulo> getArticuloList() {
        return articuloList;
    }

    public List<Modelomotor> getModelomotorList() {
        return modelomotorList;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Modelo)) {
            return false;
        }
        Modelo other = (Modelo) object;
        // Equality depends only on the id, so two copies of the same model loaded in different
        // sessions are equal.
        return (getId() == null && other.getId() == null) || (getId() != null && getId().equals(other.getId()));
    }

    @Override
    public String toString() {
        return descripcion;
    }
}
