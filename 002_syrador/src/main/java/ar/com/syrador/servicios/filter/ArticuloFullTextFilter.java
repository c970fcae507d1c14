/*
 * Holds the parameters of an article full-text search: query text, one selected path per facet, an
 * allResultFacet marker and an exact-match flag, on top of the paging and ordering from
 * BaseFilter.
 */
package ar.com.syrador.servicios.filter;

import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet;
import ar.com.syrador.entidadesLocales.fulltext.FullTextPath;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class ArticuloFullTextFilter extends BaseFilter {

	private String queryText;

	/**
	 * Keyed by facet enum, so setting a facet again replaces its path. The getter returns this
	 * live map, so changes made by callers alter the filter.
	 */
	private Map<ArcoreFacet.FacetEnum, FullTextPath> selectedFacets = new EnumMap<ArcoreFacet.FacetEnum, FullTextPath>(ArcoreFacet.FacetEnum.class);

	private ArcoreFacet.FacetEnum allResultFacet;

	/**
	 * Starts true, so exact matching is on until setExactMatch(false) is called.
	 */
	private boolean exactMatch = true;

	public ArticuloFullTextFilter() {

		super();
	}

	public ArticuloFullTextFilter(ArticuloFullTextFilter otherFilter) {

		super(otherFilter);

		this.queryText = otherFilter.queryText;
		this.allResultFacet = otherFilter.allResultFacet;
		this.exactMatch = otherFilter.exactMatch;
		// The copy is a new HashMap, so later edits don't reach the source. It does not iterate in
		// enum order as the default EnumMap does.
		if (otherFilter.selectedFacets != null)
			this.selectedFacets = new HashMap<ArcoreFacet.FacetEnum, FullTextPath>(otherFilter.selectedFacets);
	}

	public String getQueryText() {

		return queryText;
	}

	public ArticuloFullTextFilter setQueryText(String queryText) {

		this.queryText = queryText;
		return this;
	}

	public Map<ArcoreFacet.FacetEnum, FullTextPath> getSelectedFacets() {

		return selectedFacets;
	}

	public ArticuloFullTextFilter setSelectedFacets(Map<ArcoreFacet.FacetEnum, FullTextPath> selectedFacets) {

		this.selectedFacets = selectedFacets;
		return this;
	}

	public boolean isExactMatch() {

		return exactMatch;
	}

	public ArticuloFullTextFilter setExactMatch(boolean exactMatch) {

		this.exactMatch = exactMatch;
		return this;
	}

	public ArcoreFacet.FacetEnum getAllResultFacet() {

		return allResultFacet;
	}

	public ArticuloFullTextFilter setAllResultFacet(ArcoreFacet.FacetEnum allResultFacet) {

		this.allResultFacet = allResultFacet;
		return this;
	}

}
