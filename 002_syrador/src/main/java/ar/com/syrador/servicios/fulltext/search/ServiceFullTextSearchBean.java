/*
 * Runs an article full-text search against the index on disk. It checks that the facets directory
 * exists, opens a reader, builds the query from the filter through MultiFieldPrefixQueryBuilder,
 * and collects the top hits and facet data in one pass. Hit documents are mapped to stored article
 * ids, facet counting is passed to the injected facet searcher, and both are returned together.
 * The directory and reader close when the try block ends, and an IOException becomes a
 * ServiceException.
 */
package ar.com.syrador.servicios.fulltext.search;

import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet;
import ar.com.syrador.entidadesLocales.fulltext.ArticuloFullText;
import ar.com.syrador.entidadesLocales.fulltext.FullTextResult;
import ar.com.syrador.exceptions.FullTextIndexNotFoundException;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.servicios.filter.ArticuloFullTextFilter;
import ar.com.syrador.servicios.fulltext.BaseFullTextServiceBean;
import ar.com.syrador.servicios.impl.ServiceArchivosBean;
import ar.com.syrador.utiles.messages.Message;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.lucene.document.DocumentStoredFieldVisitor;
import org.apache.lucene.facet.FacetsCollector;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.search.Explanation;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.store.FSDirectory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
public class ServiceFullTextSearchBean extends BaseFullTextServiceBean implements ServiceFullTextSearch {

	private static final Logger logger = LoggerFactory.getLogger(ServiceFullTextSearchBean.class);

	@Inject
	private ServiceFullTextFacetSearcher fullTextFacetSearcher;

	/*
	 * (non-Javadoc)
	 * 
	 * @see ar.com.syrador.servicios.fulltext.search.ServiceFullTextSearch#search(ar.com.syrador.servicios.filter.ArticuloFullTextFilter)
	 */
	@Override
	public FullTextResult search(ArticuloFullTextFilter filter) {

		// 0. Verificar que exista el índice, caso contrario lanzar una excepción
		if (Files.notExists(ServiceArchivosBean.StaticContentEnum.FULL_TEXT_INDEX_DIR.getPath().resolve("facets"))) {
			// Checked before anything is opened, so a missing index shows up as this exception
			// rather than as a generic search error. Only the facets subdirectory is tested.
			throw new FullTextIndexNotFoundException();
		}

		// 1. Abrir el Index Reader en modo lectura en el directorio de servicio de archivos
		try (FSDirectory directory = FSDirectory.open(ServiceArchivosBean.StaticContentEnum.FULL_TEXT_INDEX_DIR.getPath());
				IndexReader indexReader = DirectoryReader.open(directory);) {
			// The searcher is valid only inside this try block, because the reader it wraps is
			// closed on exit.
			final IndexSearcher indexSearcher = new IndexSearcher(indexReader);
			// 2 Query
			final Query query = new MultiFieldPrefixQueryBuilder(buildAnalyzer()).setQueryText(filter.getQueryText()).setFacetsConfig(getFacetConfig())
					.setSelectedFacets(filter.getSelectedFacets()).setExactMatch(filter.isExactMatch()).build();

			// colector de facetas de la búsqueda
			final FacetsCollector fc = new FacetsCollector();

			// Returns at most getPageSize() top hits, while fc gathers facet data for every
			// matching document, not only the returned page.
			final ScoreDoc[] hits = FacetsCollector.search(indexSearcher, query, filter.getPageSize(), fc).scoreDocs;
			// Mostrar resultados
			if (logger.isDebugEnabled()) {
				// Guarded because explain recomputes the score for each hit, which is costly.
				logScores(hits, indexSearcher, query);
			}

			logger.debug("FullText - Cantidad Hits {}", hits.length);

			// The ids keep the order of hits, which is descending score.
			final List<Integer> ids = getHitsIds(indexSearcher, hits);
			final Map<ArcoreFacet.FacetEnum, ArcoreFacet> facetResult = fullTextFacetSearcher.search(fc, filter);

			// The facets and the ids come from the same query run, so they describe the same
			// result set.
			return new FullTextResult(facetResult, ids);
		} catch (IOException e) {
			logger.error("Error al intentar leer el indice", e);
			// TODO Catchear apropiadamente excepción de IO
			throw new ServiceException(Message.ARTICULO_BUSQUEDA_GENERAL_ERROR);
		}
	}

	/**
	 * For each hit, loads only the stored ID field through a visitor limited to
	 * ArticuloFullText.ID and parses it as an int. A missing or non-numeric value makes parseInt
	 * throw NumberFormatException.
	 */
	private List<Integer> getHitsIds(final IndexSearcher indexSearcher, final ScoreDoc[] hits) throws IOException {
		final List<Integer> ids = new ArrayList<Integer>();

		for (final ScoreDoc scoreDoc : hits) {
			final DocumentStoredFieldVisitor field = new DocumentStoredFieldVisitor(ArticuloFullText.ID);
			indexSearcher.doc(scoreDoc.doc, field);
			ids.add(Integer.parseInt(field.getDocument().get(ArticuloFullText.ID)));
		}

		return ids;
	}

	/**
	 * Builds one debug message: the query text, then for each hit the article id and Lucene's
	 * score explanation, each block followed by a dashed separator.
	 */
	private void logScores(ScoreDoc[] scoreDocs, IndexSearcher indexSearcher, Query query) throws IOException {

		String newLine = System.getProperty("line.separator");
		String scoreSeparator = "----------";

		StringBuilder sb = new StringBuilder(newLine).append(query.toString()).append(newLine).append(newLine);

		for (ScoreDoc scoreDoc : scoreDocs) {

			DocumentStoredFieldVisitor field = new DocumentStoredFieldVisitor(ArticuloFullText.ID);
			indexSearcher.doc(scoreDoc.doc, field);
			sb.append("Id Articulo: ").append(Integer.parseInt(field.getDocument().get(ArticuloFullText.ID))).append(newLine);

			// The explanation shows how this document's score was reached, including the field
			// boosts set by the builder.
			Explanation exp = indexSearcher.explain(query, scoreDoc.doc);
			sb.append(exp.toString()).append(newLine).append(scoreSeparator).append(newLine).append(newLine);
		}
		logger.debug(sb.toString());
	}

}
