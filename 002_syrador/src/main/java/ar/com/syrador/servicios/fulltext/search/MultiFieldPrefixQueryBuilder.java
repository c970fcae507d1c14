/*
 * Builds the Lucene query for article search. The query text is escaped and then parsed across a
 * fixed list of fields with per-field boosts, and some fields get an extra prefix or substring
 * clause. Without text the query matches all documents. When a FacetsConfig is set, that query is
 * wrapped in a DrillDownQuery narrowed by each selected facet. The setters return this so calls
 * can be chained, and build reads whatever state they left.
 */
package ar.com.syrador.servicios.fulltext.search;

import static ar.com.syrador.entidadesLocales.fulltext.ArticuloFullText.CODIGO;
import static ar.com.syrador.entidadesLocales.fulltext.ArticuloFullText.CODIGO_COMERCIAL;
import static ar.com.syrador.entidadesLocales.fulltext.ArticuloFullText.CODIGO_FABRICANTE;
import static ar.com.syrador.entidadesLocales.fulltext.ArticuloFullText.COMBUSTIBLE;
import static ar.com.syrador.entidadesLocales.fulltext.ArticuloFullText.DESCRIPCION_LARGA;
import static ar.com.syrador.entidadesLocales.fulltext.ArticuloFullText.FABRICANTE;
import static ar.com.syrador.entidadesLocales.fulltext.ArticuloFullText.MARCA;
import static ar.com.syrador.entidadesLocales.fulltext.ArticuloFullText.MODELO;
import static ar.com.syrador.entidadesLocales.fulltext.ArticuloFullText.MOTOR;
import static ar.com.syrador.entidadesLocales.fulltext.ArticuloFullText.RUBRO;
import static ar.com.syrador.entidadesLocales.fulltext.ArticuloFullText.SUBRUBRO;

import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet;
import ar.com.syrador.entidadesLocales.fulltext.FullTextPath;
import ar.com.syrador.servicios.fulltext.lucene.MultiFieldPrefixQueryParser;
import ar.com.syrador.servicios.fulltext.lucene.WildcardField;

import java.util.HashMap;
import java.util.Map;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.facet.DrillDownQuery;
import org.apache.lucene.facet.FacetsConfig;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.MatchAllDocsQuery;
import org.apache.lucene.search.Query;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class MultiFieldPrefixQueryBuilder implements ArticuloLuceneQueryBuilder {

	private static final Logger logger = LoggerFactory.getLogger(MultiFieldPrefixQueryBuilder.class);

	/**
	 * Fields searched when the text names no field: each term is expanded into one SHOULD clause
	 * per field listed here, and boosts are looked up by these same names.
	 */
	private static final String[] FIELDS = new String[] {SUBRUBRO, RUBRO, MODELO, CODIGO, CODIGO_COMERCIAL, CODIGO_FABRICANTE, COMBUSTIBLE, DESCRIPCION_LARGA, MARCA, MOTOR,
			FABRICANTE};

	/**
	 * In these fields a term also gets a prefix query, OR'ed with the normal term query, so
	 * partial words at the start of the value still match.
	 */
	private static final WildcardField[] PREFIX_FIELDS = new WildcardField[] {new WildcardField(SUBRUBRO), new WildcardField(RUBRO), new WildcardField(CODIGO_COMERCIAL, true)};

	/**
	 * In these code fields a term also gets a *text* wildcard query, so the text matches anywhere
	 * inside the value. Passing this list also makes the parser allow leading wildcards.
	 */
	private static final WildcardField[] CONTAIN_FIELDS = new WildcardField[] {new WildcardField(CODIGO, true), new WildcardField(CODIGO_FABRICANTE, true)};

	/**
	 * Mapeo los boosts para los diferentes campos, se pueden dar como prioridad: alto, medio y bajo
	 */
	private final Map<String, Float> boosts = new HashMap<String, Float>();

	/*
	 * Private variables
	 */
	private String queryText;
	private Analyzer analyzer;
	private FacetsConfig facetConfig;
	private Map<ArcoreFacet.FacetEnum, FullTextPath> selectedFacets;
	/**
	 * Defaults to true, so unless setExactMatch(false) is called every term is required (AND).
	 */
	private boolean exactMatch = true;

	/**
	 * The assert only runs when assertions are enabled; otherwise a null analyzer is stored as is.
	 * DESCRIPCION_LARGA and MARCA get no boost entry, so the parser leaves their clauses
	 * unboosted.
	 */
	public MultiFieldPrefixQueryBuilder(final Analyzer analyzer) {
		assert (analyzer != null);
		setAnalyzer(analyzer);

		boosts.put(SUBRUBRO, BOOST_PRIORITY_HIGH);
		boosts.put(RUBRO, BOOST_PRIORITY_HIGH);
		boosts.put(MODELO, BOOST_PRIORITY_HIGH);
		boosts.put(CODIGO, BOOST_PRIORITY_MEDIUM);
		boosts.put(CODIGO_COMERCIAL, BOOST_PRIORITY_MEDIUM);
		boosts.put(CODIGO_FABRICANTE, BOOST_PRIORITY_MEDIUM);
		boosts.put(COMBUSTIBLE, BOOST_PRIORITY_MEDIUM);
		// A boost of 0.5 makes motor and manufacturer matches count less than an unboosted field,
		// which has weight 1.
		boosts.put(MOTOR, BOOST_PRIORITY_LOW);
		boosts.put(FABRICANTE, BOOST_PRIORITY_LOW);
	}

	@Override
	public ArticuloLuceneQueryBuilder setQueryText(String queryText) {
		this.queryText = queryText;
		return this;
	}

	@Override
	public ArticuloLuceneQueryBuilder setAnalyzer(Analyzer analyzer) {
		this.analyzer = analyzer;
		return this;
	}

	@Override
	public ArticuloLuceneQueryBuilder setFacetsConfig(FacetsConfig facetConfig) {
		this.facetConfig = facetConfig;
		return this;
	}

	@Override
	public ArticuloLuceneQueryBuilder setSelectedFacets(Map<ArcoreFacet.FacetEnum, FullTextPath> selectedFacets) {
		this.selectedFacets = selectedFacets;
		return this;
	}

	/**
	 * Si no hay un modelo seleccionado, el filtro por motor no se aplica al filtrado por facetas.
	 * 
	 * @param selectedFacets
	 */
	private void filterMotorFacet(Map<ArcoreFacet.FacetEnum, FullTextPath> selectedFacets) {
		// sin filtro por modelo, si viene algún motor tomado, lo saco.
		if (!selectedFacets.containsKey(ArcoreFacet.FacetEnum.MODELO) && selectedFacets.containsKey(ArcoreFacet.FacetEnum.MOTOR)) {
			// This changes the map passed to setSelectedFacets, so the caller's own map also loses
			// its MOTOR entry.
			selectedFacets.remove(ArcoreFacet.FacetEnum.MOTOR);
		}
	}

	@Override
	public ArticuloLuceneQueryBuilder setExactMatch(boolean exactMatch) {
		this.exactMatch = exactMatch;
		return this;
	}

	@Override
	public Query build() {
		try {
			// Used when the text is null or empty: every document matches, and only facet
			// drill-down can narrow the results.
			Query resultQuery = new MatchAllDocsQuery();
			if (!StringUtils.isEmpty(queryText)) {
				// Escapa los caracteres especiales de la sintaxis de consultas
				final String formatedQuery = QueryParser.escape(queryText);

				// The parser gets the shared boosts map. Fields in PREFIX_FIELDS and
				// CONTAIN_FIELDS get their extra wildcard clauses inside the parser.
				final MultiFieldPrefixQueryParser parser = new MultiFieldPrefixQueryParser(FIELDS, PREFIX_FIELDS, CONTAIN_FIELDS, analyzer, boosts);
				// Por defecto alcanza con que aparezca alguno de los términos (OR).
				parser.setDefaultOperator(QueryParser.Operator.OR);
				// Si se debe realizar match exacto
				if (exactMatch) {
					// Todos los términos tienen que aparecer (AND), en cualquiera de los campos.
					parser.setDefaultOperator(QueryParser.Operator.AND);
				}
				// Example: with exactMatch and the text "filtro aceite", the result is +(one
				// clause per field for filtro) +(one clause per field for aceite). Without
				// exactMatch both groups are optional, so matching either term is enough.
				resultQuery = parser.parse(formatedQuery);
				if (logger.isDebugEnabled()) {
					logger.debug("Lucene query: {}", resultQuery.toString());
				}
			}
			// Si se aplican facetas:
			if (facetConfig != null) {
				// The DrillDownQuery keeps resultQuery as its base, and each dimension added later
				// must also match.
				DrillDownQuery drillDownQuery = new DrillDownQuery(facetConfig, resultQuery);
				if (selectedFacets != null) {
					// Runs before the loop so that a motor selected without a model is never added
					// as a drill-down.
					filterMotorFacet(selectedFacets);
					for (Map.Entry<ArcoreFacet.FacetEnum, FullTextPath> facet : selectedFacets.entrySet()) {
						// Each FacetEnum key adds its dimension with the single value from the
						// path's getDimensionValue.
						drillDownQuery.add(facet.getKey().getDimension(), new String[] {facet.getValue().getDimensionValue()});
					}
				}
				resultQuery = drillDownQuery;
			}
			return resultQuery;
		} catch (ParseException e) {
			// TODO Catchear apropiadamente
			throw new RuntimeException(e);
		}
	}
}
