/*
 * Migration contract returning every ArticuloModeloFullText record as a list.
 */
package ar.com.syrador.dao.migration;

import ar.com.syrador.entidadesLocales.fulltext.ArticuloModeloFullText;

import java.util.List;

public interface ArticuloModeloDao {

    List<ArticuloModeloFullText> findAll();
}
