/*
 * Maps one row of the articulofabricante table, which links an Articulo to a Fabricantearticulo
 * under a manufacturer code and a destino number. The row's identity is a six-column embedded key.
 * The two many-to-one relationships read those same columns but are marked non-insertable and
 * non-updatable, so the key fields alone decide what is stored. Every named query navigates
 * through articulo and keeps only rows whose article has eliminado = 0. equals and hashCode look
 * only at the key.
 */
package ar.com.syrador.entidades;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "articulofabricante", catalog = "", schema = "")
@XmlRootElement
@NamedQueries({
    // The LIKE queries use the codigofabricante parameter as a raw pattern, so callers add any %
    // wildcards themselves; for example "AB%" matches "AB123" but not "XAB1". DISTINCT removes
    // repeated entities from those results. The rubro variant walks
    // articulo.articuloSubrubro.articuloRubro, while the subrubro variant stops at
    // articuloSubrubro.
    @NamedQuery(name = "Articulofabricante.findAll", query = "SELECT a FROM Articulofabricante a WHERE a.articulo.eliminado = 0"),
    @NamedQuery(name = "Articulofabricante.findByCodigofabricante", query = "SELECT a FROM Articulofabricante a WHERE a.articulofabricantePK.codigofabricante = :codigofabricante AND a.articulo.eliminado = 0"),
    @NamedQuery(name = "Articulofabricante.findByCoincidencia", query = "SELECT DISTINCT a FROM Articulofabricante a WHERE (a.articulofabricantePK.codigofabricante LIKE :codigofabricante) AND a.articulo.eliminado = 0"),
    @NamedQuery(name = "Articulofabricante.findByDestino", query = "SELECT a FROM Articulofabricante a WHERE a.articulofabricantePK.destino = :destino AND a.articulo.eliminado = 0"),
    @NamedQuery(name = "Articulofabricante.findByArticuloMarcaId", query = "SELECT a FROM Articulofabricante a WHERE a.articulofabricantePK.articuloMarcaId = :articuloMarcaId AND a.articulo.eliminado = 0"),
    @NamedQuery(name = "Articulofabricante.findByArticuloCodigo", query = "SELECT a FROM Articulofabricante a WHERE a.articulofabricantePK.articuloCodigo = :articuloCodigo AND a.articulo.eliminado = 0"),
    @NamedQuery(name = "Articulofabricante.findByArticuloSupermedida", query = "SELECT a FROM Articulofabricante a WHERE a.articulofabricantePK.articuloSupermedida = :articuloSupermedida AND a.articulo.eliminado = 0"),
    @NamedQuery(name = "Articulofabricante.findByCoincidenciaAndByArticuloRubro", query = "SELECT DISTINCT a FROM Articulofabricante a WHERE a.articulo.articuloSubrubro.articuloRubro = :articuloRubro AND (a.articulofabricantePK.codigofabricante LIKE :codigofabricante) AND a.articulo.eliminado = 0"),
    @NamedQuery(name = "Articulofabricante.findByCoincidenciaAndByArticuloSubrubro", query = "SELECT DISTINCT a FROM Articulofabricante a WHERE a.articulo.articuloSubrubro = :articuloSubrubro AND (a.articulofabricantePK.codigofabricante LIKE :codigofabricante) AND a.articulo.eliminado = 0"),
    @NamedQuery(name = "Articulofabricante.findByFabricantearticuloId", query = "SELECT a FROM Articulofabricante a WHERE a.articulofabricantePK.fabricantearticuloId = :fabricantearticuloId AND a.articulo.eliminado = 0")
    })
public class Articulofabricante implements Serializable {
    private static final long serialVersionUID = 1L;
    // Holds all six key columns, including articulo_marca_id, articulo_codigo,
    // articulo_supermedida and fabricantearticulo_id, which the relationships below read.
    @EmbeddedId
    protected ArticulofabricantePK articulofabricantePK;
    // The key already writes these three columns, so this mapping is read-only. To point the row
    // at another article, change the three articulo* key fields; setArticulo alone only replaces
    // the in-memory reference.
    @JoinColumns({
        @JoinColumn(name = "articulo_marca_id", referencedColumnName = "marca_id", insertable = false, updatable = false),
        @JoinColumn(name = "articulo_codigo", referencedColumnName = "codigo", insertable = false, updatable = false),
        @JoinColumn(name = "articulo_supermedida", referencedColumnName = "supermedida", insertable = false, updatable = false)})
    @ManyToOne(optional = false)
    private Articulo articulo;
    // Read-only for the same reason: fabricantearticuloId in the key is what writes
    // fabricantearticulo_id.
    @JoinColumn(name = "fabricantearticulo_id", referencedColumnName = "id", insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private Fabricantearticulo fabricantearticulo;

    // Leaves the key null until setArticulofabricantePK is called or the persistence provider
    // fills it.
    public Articulofabricante() {
    }

    public Articulofabricante(ArticulofabricantePK articulofabricantePK) {
        this.articulofabricantePK = articulofabricantePK;
    }

    // Arguments go to the ArticulofabricantePK constructor in the same order. Both relationships
    // stay null until they are loaded or set.
    public Articulofabricante(String codigofabricante, int destino, String articuloMarcaId, String articuloCodigo, String articuloSupermedida, int fabricantearticuloId) {
        this.articulofabricantePK = new ArticulofabricantePK(codigofabricante, destino, articuloMarcaId, articuloCodigo, articuloSupermedida, fabricantearticuloId);
    }

    public ArticulofabricantePK getArticulofabricantePK() {
        return articulofabricantePK;
    }

    public void setArticulofabricantePK(ArticulofabricantePK articulofabricantePK) {
        this.articulofabricantePK = articulofabricantePK;
    }

    public Articulo getArticulo() {
        return articulo;
    }

    public void setArticulo(Articulo articulo) {
        this.articulo = articulo;
    }

    public Fabricantearticulo getFabricantearticulo() {
        return fabricantearticulo;
    }

    public void setFabricantearticulo(Fabricantearticulo fabricantearticulo) {
        this.fabricantearticulo = fabricantearticulo;
    }

    @Override
    public int hashCode() {
        // Equals the key's hash, or 0 when there is no key, so it matches equals, which also
        // compares only the key.
        int hash = 0;
        hash += (articulofabricantePK != null ? articulofabricantePK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Articulofabricante)) {
            return false;
        }
        Articulofabricante other = (Articulofabricante) object;
        // Two instances match when both keys are null or when ArticulofabricantePK.equals says the
        // keys match; articulo and fabricantearticulo are never compared.
        if ((this.articulofabricantePK == null && other.articulofabricantePK != null) || (this.articulofabricantePK != null && !this.articulofabricantePK.equals(other.articulofabricantePK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ar.com.syrador.model.Articulofabricante[ articulofabricantePK=" + articulofabricantePK + " ]";
    }

}
