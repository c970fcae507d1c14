/*
 * Declares the DAO for Rubro entities using the plain BaseFilter, with only the base operations.
 */
package ar.com.syrador.dao.local;

import ar.com.syrador.entidades.Rubro;
import ar.com.syrador.servicios.filter.BaseFilter;

public interface RubroInternoDao extends BaseEntityDao<Rubro, BaseFilter> {

}
