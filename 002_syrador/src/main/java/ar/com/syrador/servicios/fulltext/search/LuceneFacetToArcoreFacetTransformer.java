/*
 * Converts a Lucene FacetResult into an ArcoreFacet. Each label/value pair becomes a FullTextPath
 * through buildPath, and the dimension name is mapped to a FacetEnum. Subclasses override
 * buildPath to change how labels become paths, while the loop in transform stays the same.
 */
package ar.com.syrador.servicios.fulltext.search;

import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet;
import ar.com.syrador.entidadesLocales.fulltext.FullTextPath;
import ar.com.syrador.utiles.CollectionUtils;

import javax.inject.Named;

import org.apache.lucene.facet.FacetResult;
import org.springframework.context.annotation.Primary;

@Named
@Primary
class LuceneFacetToArcoreFacetTransformer implements CollectionUtils.Transformer<FacetResult, ArcoreFacet> {

	/* (non-Javadoc)
	 * @see ar.com.syrador.utiles.CollectionUtils.Transformer#transform(java.lang.Object)
	 */
	@Override
	public final ArcoreFacet transform(FacetResult source) {
		// The array has one slot per entry of source.labelValues and keeps their order, so the
		// facet lists its paths in the order Lucene returned them.
		FullTextPath[] dtoFacetPaths = new FullTextPath[source.labelValues.length];
		for (int i = 0; i < source.labelValues.length; i++) {
			dtoFacetPaths[i] = buildPath(source.labelValues[i].label, source.labelValues[i].value);
		}
		return new ArcoreFacet(ArcoreFacet.FacetEnum.getEnum(source.dim), dtoFacetPaths);
	};

	public FullTextPath buildPath(String luceneIndexedLabel, Number luceneValue) {
		return new FullTextPath(luceneIndexedLabel, luceneValue);
	}

}
