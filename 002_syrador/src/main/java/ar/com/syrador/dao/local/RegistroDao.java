/*
 * Declares the DAO for Registro entities using the plain BaseFilter, with only the base
 * operations.
 */
package ar.com.syrador.dao.local;

import ar.com.syrador.entidades.Registro;
import ar.com.syrador.servicios.filter.BaseFilter;

public interface RegistroDao extends BaseEntityDao<Registro, BaseFilter> {

}
