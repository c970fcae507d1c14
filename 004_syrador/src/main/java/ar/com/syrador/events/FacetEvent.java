/*
 * Defines a JavaFX event for facet updates with three declared types. The full constructor carries
 * the facet results keyed by FacetEnum, the ArticuloFullTextFilter they belong to and a faceting
 * flag. The type-only constructor leaves results and filter null and faceting false.
 */
package ar.com.syrador.events;

import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet;
import ar.com.syrador.servicios.filter.ArticuloFullTextFilter;

import java.util.Map;

import javafx.event.Event;
import javafx.event.EventType;

/**
 * Evento que representa algun evento asociado a Facets
 */
public class FacetEvent extends Event {

	private static final long serialVersionUID = 7645657355905939461L;
	/**
	 * The name this type registers is FACETS_UPDATE_DATA rather than the constant's name, and that
	 * is what EventType.getName reports.
	 */
	public static final EventType<FacetEvent> FACETS_UPDATE_FACETS = new EventType<FacetEvent>("FACETS_UPDATE_DATA");
	public static final EventType<FacetEvent> FACETS_PRE_UPDATE_FACETS = new EventType<FacetEvent>("FACETS_PRE_UPDATE_FACETS");
	public static final EventType<FacetEvent> FACETS_CLEAN = new EventType<FacetEvent>("FACETS_CLEAN");

	private Map<ArcoreFacet.FacetEnum, ArcoreFacet> arcoreFacetResults;
	private ArticuloFullTextFilter filter;
	private boolean faceting = false;
	
	public FacetEvent(EventType<FacetEvent> eventType) {
		super(eventType);
	}
	
	public FacetEvent(EventType<FacetEvent> eventType, Map<ArcoreFacet.FacetEnum, ArcoreFacet> arcoreFacetResults, ArticuloFullTextFilter filter, boolean isFaceting) {
		super(eventType);
		this.arcoreFacetResults = arcoreFacetResults;
		this.filter = filter;
		this.faceting = isFaceting;
	}

	public Map<ArcoreFacet.FacetEnum, ArcoreFacet> getArcoreFacetResults() {
		return arcoreFacetResults;
	}

	public ArticuloFullTextFilter getFilter() {
		return filter;
	}

	public boolean isFaceting() {
		return faceting;
	}

}
