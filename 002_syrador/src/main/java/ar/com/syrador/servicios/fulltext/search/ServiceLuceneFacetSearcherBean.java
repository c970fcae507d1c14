package ar.com.syrador.servicios.fulltext.search;

import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet;
import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet.FacetEnum;
import ar.com.syrador.entidadesLocales.fulltext.FullTextPath;
import ar.com.syrador.servicios.filter.ArticuloFullTextFilter;
import ar.com.syrador.servicios.fulltext.BaseFullTextServiceBean;
import ar.com.syrador.servicios.impl.ServiceArchivosBean.StaticContentEnum;
import ar.com.syrador.utiles.MapUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.lucene.facet.FacetResult;
import org.apache.lucene.facet.Facets;
import org.apache.lucene.facet.FacetsCollector;
import org.apache.lucene.facet.taxonomy.FastTaxonomyFacetCounts;
import org.apache.lucene.facet.taxonomy.TaxonomyReader;
import org.apache.lucene.facet.taxonomy.directory.DirectoryTaxonomyReader;
import org.apache.lucene.store.FSDirectory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementación de una clase que poder buscar facetas de una búsceda
 * FullText.
 *
 */
@Named
public class ServiceLuceneFacetSearcherBean extends
		BaseFullTextServiceBean implements ServiceFullTextFacetSearcher {

	protected static final Logger logger = LoggerFactory.getLogger(ServiceLuceneFacetSearcherBean.class);

	@Inject
	private LuceneFacetToArcoreFacetTransformer defaultFacetTransformer;

	@Inject
	@MotorFacetTransformer
	private LuceneFacetToArcoreFacetTransformer motorFacetTransformer;

	@Override
	public Map<FacetEnum, ArcoreFacet> search(FacetsCollector fc,
			ArticuloFullTextFilter filter) throws IOException {
		Map<FacetEnum, ArcoreFacet> facetResults = new TreeMap<>();

		try (FSDirectory fsDirectory = FSDirectory.open(StaticContentEnum.FULL_TEXT_FACETS.getPath())) {
			try (TaxonomyReader taxoReader = new DirectoryTaxonomyReader(fsDirectory)) {
				if (filter.getAllResultFacet() != null) {
					ArcoreFacet facet = searchFacet(filter.getAllResultFacet(), taxoReader, fc, filter);
					if (facet != null) {
						Arrays.sort(facet.getPaths(), new Comparator<FullTextPath>() {
							@Override
							public int compare(FullTextPath o1, FullTextPath o2) {
								return o1.getLabel().compareTo(o2.getLabel());
							}
						});
					}
					MapUtils.putIfNonNullValue(facetResults, filter.getAllResultFacet(), facet);
				} else {
					MapUtils.putIfNonNullValue(facetResults, FacetEnum.SUBRUBRO,
							searchFacet(FacetEnum.SUBRUBRO, taxoReader, fc, filter));
					MapUtils.putIfNonNullValue(facetResults, FacetEnum.MARCA,
							searchFacet(FacetEnum.MARCA, taxoReader, fc, filter));
					MapUtils.putIfNonNullValue(facetResults, FacetEnum.MODELO,
							searchFacet(FacetEnum.MODELO, taxoReader, fc, filter));

					if (filter.getSelectedFacets().containsKey(FacetEnum.MODELO)) {
						MapUtils.putIfNonNullValue(facetResults, FacetEnum.MOTOR,
								searchFacet(FacetEnum.MOTOR, taxoReader, fc, filter, motorFacetTransformer));
					}
				}
			}
		}

		return facetResults;
	}

	/**
	 * Método que por medio de varios parametros obtiene el {@link ArcoreFacet}
	 * resultante para los filtors de la búsqueda
	 *
	 * @param facetEnum
	 *            Faceta que se va a obtener
	 * @param taxoReader
	 *            Repositorio de las facetas de Lucene
	 * @param fc
	 *            Colector de las facetas
	 * @param facetFilter
	 *            Filtro
	 * @return {@link ArcoreFacet} resultante
	 * @throws IOException
	 *             Si ocurre uno durante la búsqueda
	 */
	private ArcoreFacet searchFacet(FacetEnum facetEnum, TaxonomyReader taxoReader,
			FacetsCollector fc, ArticuloFullTextFilter facetFilter)
			throws IOException {
		return searchFacet(facetEnum, taxoReader, fc, facetFilter, null);
	}

	/**
	 * Método que por medio de varios parametros obtiene el {@link ArcoreFacet}
	 * resultante para los filtors de la búsqueda.
	 *
	 * @param facetEnum
	 *            Faceta que se va a obtener
	 * @param taxoReader
	 *            Repositorio de las facetas de Lucene
	 * @param fc
	 *            Colector de las facetas
	 * @param facetFilter
	 *            Filtro
	 * @param customTransformer
	 *            Transformador particular
	 * @return {@link ArcoreFacet} resultante
	 * @throws IOException
	 *             Si ocurre uno durante la búsqueda
	 */
	private ArcoreFacet searchFacet(FacetEnum facetEnum, TaxonomyReader taxoReader, FacetsCollector fc,
			ArticuloFullTextFilter facetFilter, LuceneFacetToArcoreFacetTransformer customTransformer) throws IOException {

		Map<FacetEnum, FullTextPath> selectedFacets = facetFilter.getSelectedFacets();

		LuceneFacetToArcoreFacetTransformer transformer = defaultFacetTransformer;
		if (customTransformer != null) {
			transformer = customTransformer;
		}
		int facetCount = facetEnum.getMaxPathSize();

		// Si es el facet que requiere TODOS los resultados, lo bajo sin límites
		if (facetEnum.equals(facetFilter.getAllResultFacet())) {
			facetCount = Integer.MAX_VALUE;
		}
		Facets facets = new FastTaxonomyFacetCounts(facetEnum.getDimension(), taxoReader, getFacetConfig(), fc);

		if (selectedFacets != null && !selectedFacets.containsKey(facetEnum)) {
			FacetResult facetResult = facets.getTopChildren(facetCount, facetEnum.getDimension(), new String[0]);
			ArcoreFacet arcoreFacet = null;
			if (facetResult != null) {
				arcoreFacet = transformer.transform(facetResult);
			}
			return arcoreFacet;
		} else {

			FullTextPath fullTextPath = selectedFacets.get(facetEnum);
			Number pathCount = facets.getSpecificValue(facetEnum.getDimension(), new String[] {fullTextPath.getDimensionValue()});
			FullTextPath newPath = transformer.buildPath(fullTextPath.getDimensionValue(), pathCount);
			return new ArcoreFacet(facetEnum, new FullTextPath[] { newPath }, newPath);
		}
	}
}
