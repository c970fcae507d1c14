/*
 * Reads every article-to-motor full-text row into a single list.
 */
package ar.com.syrador.dao.fulltext;

import ar.com.syrador.entidadesLocales.fulltext.ArticuloMotorFullText;

import java.util.List;

public interface ArticuloMotorDao {

	List<ArticuloMotorFullText> findAll ();
}
