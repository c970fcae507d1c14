/*
 * Key of three strings (marcaId, codigo and supermedida) with value equality over all three. The
 * no-arg constructor leaves each field null. The setters change fields that hashCode reads, so an
 * instance changed after insertion into a hash-based set or map is no longer found under its new
 * hash.
 */
package ar.com.syrador.client.model;

public class ArticuloPK {
    
    private String marcaId;
    private String codigo;
    private String supermedida;
    
    public ArticuloPK(String marcaId, String codigo, String supermedida) {
        this.marcaId = marcaId;
        this.codigo = codigo;
        this.supermedida = supermedida;
    }
    
    public ArticuloPK() {
    }
    
    public final String getMarcaId() {
        return marcaId;
    }
    public final void setMarcaId(String marcaId) {
        this.marcaId = marcaId;
    }
    public final String getCodigo() {
        return codigo;
    }
    public final void setCodigo(String codigo) {
        this.codigo = codigo;
    }
    public final String getSupermedida() {
        return supermedida;
    }
    public final void setSupermedida(String supermedida) {
        this.supermedida = supermedida;
    }


    @Override
    public int hashCode() {
        // Folds codigo, then marcaId, then supermedida with multiplier 31, counting null as 0.
        // With all three null, the steps are 31, then 961, then 29791.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((codigo == null) ? 0 : codigo.hashCode());
        result = prime * result + ((marcaId == null) ? 0 : marcaId.hashCode());
        result = prime * result + ((supermedida == null) ? 0 : supermedida.hashCode());
        return result;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison, so an instance of a subclass never equals an ArticuloPK, even
        // with equal fields.
        if (getClass() != obj.getClass())
            return false;
        ArticuloPK other = (ArticuloPK) obj;
        // Each field is compared null-safely: two nulls match, but a null never matches a value.
        if (codigo == null) {
            if (other.codigo != null)
                return false;
        } else if (!codigo.equals(other.codigo))
            return false;
        if (marcaId == null) {
            if (other.marcaId != null)
                return false;
        } else if (!marcaId.equals(other.marcaId))
            return false;
        if (supermedida == null) {
            if (other.supermedida != null)
                return false;
        } else if (!supermedida.equals(other.supermedida))
            return false;
        return true;
    }


    @Override
    public String toString() {
        return "ArticuloPK [marcaId=" + marcaId + ", codigo=" + codigo + ", supermedida=" + supermedida + "]";
    }
}
