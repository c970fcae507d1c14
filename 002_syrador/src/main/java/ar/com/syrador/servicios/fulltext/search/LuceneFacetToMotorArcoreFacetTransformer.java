/*
 * Facet transformer for motor facets. The indexed label is treated as a motor id and looked up
 * through MotorDao, so the path shows the motor's text and also keeps the raw id.
 */
package ar.com.syrador.servicios.fulltext.search;

import ar.com.syrador.dao.local.MotorDao;
import ar.com.syrador.entidades.Motor;
import ar.com.syrador.entidadesLocales.fulltext.FullTextIdPath;
import ar.com.syrador.entidadesLocales.fulltext.FullTextPath;

import javax.inject.Inject;
import javax.inject.Named;

@Named
@MotorFacetTransformer
public class LuceneFacetToMotorArcoreFacetTransformer extends LuceneFacetToArcoreFacetTransformer {

	@Inject
	private MotorDao motorDao;

	@Override
	public final FullTextPath buildPath(String luceneIndexedValue, Number luceneValue) {
		// The label must parse as an integer, otherwise Integer.valueOf throws
		// NumberFormatException.
		Motor motor = motorDao.get(Integer.valueOf(luceneIndexedValue));
		return new FullTextIdPath(motor.toString(), luceneValue, luceneIndexedValue);
	}

}
