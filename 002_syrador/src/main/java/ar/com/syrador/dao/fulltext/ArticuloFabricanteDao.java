/*
 * Reads every article-to-manufacturer full-text row into a single list.
 */
package ar.com.syrador.dao.fulltext;

import ar.com.syrador.entidadesLocales.fulltext.ArticuloFabricanteFullText;

import java.util.List;

public interface ArticuloFabricanteDao {

	public List<ArticuloFabricanteFullText> findAll ();
}
