/*
 * Declares the DAO for Motor entities filtered by MotorFilter, with only the base operations.
 */
package ar.com.syrador.dao.local;

import ar.com.syrador.entidades.Motor;
import ar.com.syrador.servicios.filter.MotorFilter;

public interface MotorDao extends BaseEntityDao<Motor, MotorFilter> {

}
