/*
 * Supplies the shared Lucene setup for article full-text work. An analyzer chooses, field by
 * field, how text is split into terms. A facets configuration names each dimension's index field
 * and marks which dimensions may hold several values per document. Indexing and searching need the
 * same analyzer for their terms to match.
 */
package ar.com.syrador.servicios.fulltext;

import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet;
import ar.com.syrador.entidadesLocales.fulltext.ArticuloFullText;
import ar.com.syrador.servicios.fulltext.lucene.BasicSpanishAnalyzer;
import ar.com.syrador.servicios.fulltext.lucene.LowerCaseKeywordAnalyzer;

import java.util.HashMap;
import java.util.Map;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.es.SpanishAnalyzer;
import org.apache.lucene.analysis.miscellaneous.PerFieldAnalyzerWrapper;
import org.apache.lucene.facet.FacetsConfig;

public class BaseFullTextServiceBean {

    /**
     * Construye un analyzer
     * @return Analyzer
     */
    protected final Analyzer buildAnalyzer() {

        Map<String, Analyzer> perFieldAnalizers = new HashMap<String, Analyzer>();
        // Long descriptions use Lucene's Spanish analyzer, which lowercases the text, drops
        // Spanish stop words and stems each word.
        perFieldAnalizers.put(ArticuloFullText.DESCRIPCION_LARGA, new SpanishAnalyzer());

        // A single instance serves all three code fields.
        Analyzer keywordAnalyser = new LowerCaseKeywordAnalyzer();
        perFieldAnalizers.put(ArticuloFullText.CODIGO, keywordAnalyser);
        perFieldAnalizers.put(ArticuloFullText.CODIGO_COMERCIAL, keywordAnalyser);
        perFieldAnalizers.put(ArticuloFullText.CODIGO_FABRICANTE, keywordAnalyser);

        // Any field not in the map falls back to BasicSpanishAnalyzer.
        return new PerFieldAnalyzerWrapper(new BasicSpanishAnalyzer(), perFieldAnalizers);
    }

    /**
     * Configuracion de los campos indexados por lucene.
     * @return la configuracion de facetas
     */
    protected FacetsConfig getFacetConfig() {

        final FacetsConfig config = new FacetsConfig();

        // Each dimension is kept in its own index field, named after the dimension, instead of
        // FacetsConfig's shared default field. Facet counts must therefore be read from that field
        // name.
        config.setIndexFieldName(ArcoreFacet.FacetEnum.SUBRUBRO.getDimension(), ArcoreFacet.FacetEnum.SUBRUBRO.getDimension());
        config.setIndexFieldName(ArcoreFacet.FacetEnum.MARCA.getDimension(), ArcoreFacet.FacetEnum.MARCA.getDimension());
        config.setIndexFieldName(ArcoreFacet.FacetEnum.MODELO.getDimension(), ArcoreFacet.FacetEnum.MODELO.getDimension());
        config.setIndexFieldName(ArcoreFacet.FacetEnum.MOTOR.getDimension(), ArcoreFacet.FacetEnum.MOTOR.getDimension());

        // Only modelo and motor may take several values per document. If a document has two
        // subrubro or marca values, FacetsConfig rejects it when building.
        config.setMultiValued(ArcoreFacet.FacetEnum.MODELO.getDimension(), true);
        config.setMultiValued(ArcoreFacet.FacetEnum.MOTOR.getDimension(), true);

        return config;
    }

}
