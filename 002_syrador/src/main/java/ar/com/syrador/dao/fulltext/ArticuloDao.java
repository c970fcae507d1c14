/*
 * Reads all articles indexed by a string key, and tests whether one article exists by its
 * composite key.
 */
package ar.com.syrador.dao.fulltext;

import ar.com.syrador.entidades.ArticuloPK;
import ar.com.syrador.entidadesLocales.fulltext.ArticuloFullText;

import java.util.Map;

public interface ArticuloDao {
	Map<String,ArticuloFullText> findAll ();
	
	boolean existArticulo (ArticuloPK articuloId);
}
