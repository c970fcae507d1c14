/*
 * Declares the DAO for Sucursal entities using the plain BaseFilter, with only the base
 * operations.
 */
package ar.com.syrador.dao.local;

import ar.com.syrador.entidades.Sucursal;
import ar.com.syrador.servicios.filter.BaseFilter;

public interface SucursalDao extends BaseEntityDao<Sucursal, BaseFilter> {

}
