/*
 * Carries a full-text query result: a map from each FacetEnum to its ArcoreFacet, and a list of
 * integer ids. Both are stored as given, and the getters hand back those same map and list objects
 * rather than copies.
 */
package ar.com.syrador.entidadesLocales.fulltext;

import java.util.List;
import java.util.Map;

public class FullTextResult {

    private Map<ArcoreFacet.FacetEnum, ArcoreFacet> facetResults;
    private List<Integer> ids;

    public FullTextResult(Map<ArcoreFacet.FacetEnum, ArcoreFacet> facetResults, List<Integer> ids) {
        this.facetResults = facetResults;
        this.ids = ids;
    }

    public Map<ArcoreFacet.FacetEnum, ArcoreFacet> getFacetResults() {
        return facetResults;
    }

    public void setFacetResults(Map<ArcoreFacet.FacetEnum, ArcoreFacet> dtoFacets) {
        this.facetResults = dtoFacets;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

}
