/*
 * Declares a source of Feature objects whose only operation is listing them all.
 */
package ar.com.syrador.dao.local;

import ar.com.syrador.entidadesLocales.Feature;

import java.util.List;

public interface FeatureDao {

	List<Feature> findAll();

}
