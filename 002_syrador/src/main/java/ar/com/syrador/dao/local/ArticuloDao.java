/*
 * Adds two article lookups to the base DAO: by related model, optionally narrowed by rubro or
 * subrubro, and by a list of ids.
 */
package ar.com.syrador.dao.local;

import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.servicios.filter.ArticuloFilter;

import java.util.List;

public interface ArticuloDao extends BaseEntityDao<Articulo, ArticuloFilter> {

	List<Articulo> findByMotoresModeloRelacionado(Integer modeloId, Integer articuloRubroId, Integer articuloSubrubroId);

	List<Articulo> findByIds(List<Integer> ids);

}
