package ar.com.syrador;

import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet;
import ar.com.syrador.entidadesLocales.fulltext.FullTextPath;

import java.util.Map;

/**
 * Evento disparado cada vez que se seleccionan o deseleccionan uno o mas facets.
 */


public interface FacetedListener {

    /**
     * The map holds at most one selected path per facet type.
     */
    public void onSelectedFacetsChange(Map<ArcoreFacet.FacetEnum, FullTextPath> selectedPaths);
    public void onFacetPaneChangeWidth(double width);

}
