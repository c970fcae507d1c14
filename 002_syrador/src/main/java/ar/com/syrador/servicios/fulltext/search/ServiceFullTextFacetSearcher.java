package ar.com.syrador.servicios.fulltext.search;

import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet;
import ar.com.syrador.servicios.filter.ArticuloFullTextFilter;

import java.io.IOException;
import java.util.Map;

import org.apache.lucene.facet.FacetsCollector;

/**
 * Builds facet results from the collector filled by the main search, so counts cover the matched
 * documents.
 */
public interface ServiceFullTextFacetSearcher {

	/**
	 * Busca las facetas en el taxonomy FullText
	 * 
	 * @param facetsCollector
	 * @param filter
	 * @return
	 * @throws IOException
	 */
	Map<ArcoreFacet.FacetEnum, ArcoreFacet> search(FacetsCollector facetsCollector, ArticuloFullTextFilter filter) throws IOException;

}
