/*
 * Pairs the result list, which is handed to SearchResult, with one ArcoreFacet per facet enum key.
 */
package ar.com.syrador.servicios.filter;

import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet;

import java.util.List;
import java.util.Map;

/**
 * Resultado de la consulta faceteada.
 * @param <T> tipo de los resultados
 */
public class FacetedResult<T> extends SearchResult<T> {

    /**
     * Stored as given and not copied. It can be null, since neither the constructor nor the setter
     * checks it.
     */
    private Map<ArcoreFacet.FacetEnum, ArcoreFacet> arcoreFacetResults;

    public FacetedResult(List<T> results, Map<ArcoreFacet.FacetEnum, ArcoreFacet> arcoreFacetResults) {

        super(results);

        this.arcoreFacetResults = arcoreFacetResults;
    }

    public Map<ArcoreFacet.FacetEnum, ArcoreFacet> getArcoreFacetResults() {

        return arcoreFacetResults;
    }

    public void setArcoreFacetResults(Map<ArcoreFacet.FacetEnum, ArcoreFacet> arcoreFacetResults) {

        this.arcoreFacetResults = arcoreFacetResults;
    }

}
