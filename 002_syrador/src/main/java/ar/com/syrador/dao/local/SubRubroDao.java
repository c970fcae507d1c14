/*
 * Declares the DAO for ArticuloSubrubro entities using BaseFilter, adding a lookup of the
 * subrubros that belong to a given ArticuloRubro.
 */
package ar.com.syrador.dao.local;

import ar.com.syrador.entidades.ArticuloRubro;
import ar.com.syrador.entidades.ArticuloSubrubro;
import ar.com.syrador.servicios.filter.BaseFilter;

import java.util.List;

public interface SubRubroDao extends BaseEntityDao<ArticuloSubrubro, BaseFilter> {

	List<ArticuloSubrubro> getArticuloSubrubros(ArticuloRubro entity);
	
}
