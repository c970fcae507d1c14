/*
 * Reads every article-to-model-motor full-text row into a single list.
 */
package ar.com.syrador.dao.fulltext;

import ar.com.syrador.entidadesLocales.fulltext.ArticuloModeloMotorFullText;

import java.util.List;

public interface ArticuloModeloMotorDao {
	
	List<ArticuloModeloMotorFullText> findAll ();
}
