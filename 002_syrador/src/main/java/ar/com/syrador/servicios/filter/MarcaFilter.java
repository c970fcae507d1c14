/*
 * Narrows an ArticuloMarca query by rubro and sub-rubro ids. Each id can be set directly or taken
 * from an entity, and every setter returns this so calls can be chained.
 */
package ar.com.syrador.servicios.filter;

import ar.com.syrador.entidades.ArticuloRubro;
import ar.com.syrador.entidades.ArticuloSubrubro;

/**
 * Filtro de <code>ArticuloMarca</code>.
 */
public class MarcaFilter extends BaseFilter {

    private Integer rubroId;

    private Integer subRubroId;

    public MarcaFilter() {

        super();
    }

    public Integer getRubroId() {

        return rubroId;
    }

    public MarcaFilter setRubroId(Integer rubroId) {

        this.rubroId = rubroId;
        return this;
    }

    public MarcaFilter setRubro(ArticuloRubro rubro) {

        // A null rubro keeps the current id instead of clearing it, and setSubRubro works the same
        // way. To clear an id, call setRubroId(null).
        if (rubro != null)
            this.rubroId = rubro.getId();
        return this;
    }

    public Integer getSubRubroId() {

        return subRubroId;
    }

    public MarcaFilter setSubRubroId(Integer subRubroId) {

        this.subRubroId = subRubroId;
        return this;
    }

    public MarcaFilter setSubRubro(ArticuloSubrubro subrubro) {

        if (subrubro != null)
            this.subRubroId = subrubro.getId();
        return this;
    }

}
