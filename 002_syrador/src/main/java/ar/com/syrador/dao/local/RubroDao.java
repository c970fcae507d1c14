/*
 * Adds to the ArticuloRubro DAO a lookup named findAllRubrosTree, returning a list of rubros.
 */
package ar.com.syrador.dao.local;

import ar.com.syrador.entidades.ArticuloRubro;
import ar.com.syrador.servicios.filter.ArticuloRubroFilter;

import java.util.List;

public interface RubroDao extends BaseEntityDao<ArticuloRubro, ArticuloRubroFilter> {

	List<ArticuloRubro> findAllRubrosTree();
	
	
}
