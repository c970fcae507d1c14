/*
 * Exposes Registro persistence through the inherited generic JPA DAO with BaseFilter and no
 * overrides.
 */
package ar.com.syrador.dao.local.jpa;

import ar.com.syrador.dao.local.RegistroDao;
import ar.com.syrador.entidades.Registro;
import ar.com.syrador.servicios.filter.BaseFilter;

import javax.inject.Named;

@Named
public class RegistroDaoBean extends BaseJpaDaoBean<Registro, BaseFilter> implements RegistroDao {

}
