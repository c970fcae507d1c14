package ar.com.syrador.servicios.fulltext.search;

import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet;
import ar.com.syrador.entidadesLocales.fulltext.FullTextPath;

import java.util.Map;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.facet.FacetsConfig;
import org.apache.lucene.search.Query;

/**
 * Fluent builder: every setter returns the builder so calls can be chained before build().
 */
public interface ArticuloLuceneQueryBuilder {

	/**
	 * Per-field score multipliers. A HIGH field weighs 20 times a LOW one (10 / 0.5).
	 */
	float BOOST_PRIORITY_LOW = 0.5f;
	float BOOST_PRIORITY_MEDIUM = 5f;
	float BOOST_PRIORITY_HIGH = 10f;

	/**
	 * Separador de los términos de la consulta.
	 */
	String SEARCH_QUERY_SPLIT_CHAR = " ";
	
	/**
	 * Construye el lucene query object
	 * 
	 * @return
	 */
	Query build();

	/**
	 * Seteo el query text
	 * 
	 * @param queryText
	 * @return
	 */
	ArticuloLuceneQueryBuilder setQueryText(String queryText);

	/**
	 * Establezco el analizador a aplicar sobre todas las consultas
	 * 
	 * @param analyzer
	 * @return
	 */
	ArticuloLuceneQueryBuilder setAnalyzer(Analyzer analyzer);

	/**
	 * Si aplico filtrado por facetas lo establezco
	 * 
	 * @param selectedFacets
	 * @return
	 */
	ArticuloLuceneQueryBuilder setSelectedFacets(Map<ArcoreFacet.FacetEnum, FullTextPath> selectedFacets);

	/**
	 * Seteo las facetas configuradas para la aplicación
	 * 
	 * @param config
	 * @return
	 */
	ArticuloLuceneQueryBuilder setFacetsConfig(FacetsConfig config);
	
	/**
	 * indica si el match se debe hacer exacto o no.
	 * 
	 * @param exactMatch
	 * @return
	 */
	ArticuloLuceneQueryBuilder setExactMatch(boolean exactMatch);
}
