/*
 * Composite primary key for Articulofabricante, embedded in that entity and mapped to six
 * non-optional columns. Three of them, articulo_marca_id, articulo_codigo and
 * articulo_supermedida, together name the linked article, and fabricantearticulo_id names the
 * Fabricantearticulo. equals and hashCode are value-based over all six fields. The persistence
 * provider relies on them to match entities to their identity, so a key should not be mutated
 * through its setters while an entity holding it is managed.
 */
package ar.com.syrador.entidades;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ArticulofabricantePK implements Serializable {
    /**
     * Matched exactly by findByCodigofabricante and as a LIKE pattern by the findByCoincidencia
     * queries.
     */
    @Basic(optional = false)
    @Column(name = "codigofabricante")
    private String codigofabricante;
    @Basic(optional = false)
    @Column(name = "destino")
    private int destino;
    @Basic(optional = false)
    @Column(name = "articulo_marca_id")
    private String articuloMarcaId;
    @Basic(optional = false)
    @Column(name = "articulo_codigo")
    private String articuloCodigo;
    @Basic(optional = false)
    @Column(name = "articulo_supermedida")
    private String articuloSupermedida;
    @Basic(optional = false)
    @Column(name = "fabricantearticulo_id")
    private int fabricantearticuloId;

    public ArticulofabricantePK() {
    }

    /**
     * Sets every key field at once. The order is code, destino, the three article columns, then
     * the manufacturer id.
     */
    public ArticulofabricantePK(String codigofabricante, int destino, String articuloMarcaId, String articuloCodigo, String articuloSupermedida, int fabricantearticuloId) {
        this.codigofabricante = codigofabricante;
        this.destino = destino;
        this.articuloMarcaId = articuloMarcaId;
        this.articuloCodigo = articuloCodigo;
        this.articuloSupermedida = articuloSupermedida;
        this.fabricantearticuloId = fabricantearticuloId;
    }

    public String getCodigofabricante() {
        return codigofabricante;
    }

    public void setCodigofabricante(String codigofabricante) {
        this.codigofabricante = codigofabricante;
    }

    public int getDestino() {
        return destino;
    }

    public void setDestino(int destino) {
        this.destino = destino;
    }

    public String getArticuloMarcaId() {
        return articuloMarcaId;
    }

    public void setArticuloMarcaId(String articuloMarcaId) {
        this.articuloMarcaId = articuloMarcaId;
    }

    public String getArticuloCodigo() {
        return articuloCodigo;
    }

    public void setArticuloCodigo(String articuloCodigo) {
        this.articuloCodigo = articuloCodigo;
    }

    public String getArticuloSupermedida() {
        return articuloSupermedida;
    }

    public void setArticuloSupermedida(String articuloSupermedida) {
        this.articuloSupermedida = articuloSupermedida;
    }

    public int getFabricantearticuloId() {
        return fabricantearticuloId;
    }

    public void setFabricantearticuloId(int fabricantearticuloId) {
        this.fabricantearticuloId = fabricantearticuloId;
    }

    @Override
    public int hashCode() {
        // Adds the string hashes and the two raw ints, and int overflow just wraps around. For
        // example, with every string null, destino 2 and fabricantearticuloId 5 give hash 7.
        // Swapping them to 5 and 2 also gives 7, but equals still tells the two keys apart.
        int hash = 0;
        hash += (codigofabricante != null ? codigofabricante.hashCode() : 0);
        hash += destino;
        hash += (articuloMarcaId != null ? articuloMarcaId.hashCode() : 0);
        hash += (articuloCodigo != null ? articuloCodigo.hashCode() : 0);
        hash += (articuloSupermedida != null ? articuloSupermedida.hashCode() : 0);
        hash += fabricantearticuloId;
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof ArticulofabricantePK)) {
            return false;
        }
        ArticulofabricantePK other = (ArticulofabricantePK) object;
        // For each String field, a null matches only null, and a non-null value is compared with
        // String.equals.
        if ((this.codigofabricante == null && other.codigofabricante != null) || (this.codigofabricante != null && !this.codigofabricante.equals(other.codigofabricante))) {
            return false;
        }
        // The int fields are compared by value; they default to 0 in a key built with the no-arg
        // constructor.
        if (this.destino != other.destino) {
            return false;
        }
        if ((this.articuloMarcaId == null && other.articuloMarcaId != null) || (this.articuloMarcaId != null && !this.articuloMarcaId.equals(other.articuloMarcaId))) {
            return false;
        }
        if ((this.articuloCodigo == null && other.articuloCodigo != null) || (this.articuloCodigo != null && !this.articuloCodigo.equals(other.articuloCodigo))) {
            return false;
        }
        if ((this.articuloSupermedida == null && other.articuloSupermedida != null) || (this.articuloSupermedida != null && !this.articuloSupermedida.equals(other.articuloSupermedida))) {
            return false;
        }
        if (this.fabricantearticuloId != other.fabricantearticuloId) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ar.com.syrador.model.ArticulofabricantePK[ codigofabricante=" + codigofabricante + ", destino=" + destino + ", articuloMarcaId=" + articuloMarcaId + ", articuloCodigo=" + articuloCodigo + ", articuloSupermedida=" + articuloSupermedida + ", fabricantearticuloId=" + fabricantearticuloId + " ]";
    }

}
