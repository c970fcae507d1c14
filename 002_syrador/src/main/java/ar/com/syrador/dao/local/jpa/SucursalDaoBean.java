/*
 * Data access for Sucursal entities, adding only a default ordering to the generic JPA DAO.
 */
package ar.com.syrador.dao.local.jpa;

import ar.com.syrador.dao.local.SucursalDao;
import ar.com.syrador.entidades.Sucursal;
import ar.com.syrador.entidades.Sucursal_;
import ar.com.syrador.servicios.filter.BaseFilter;

import javax.inject.Named;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Root;

@Named
public class SucursalDaoBean extends BaseJpaDaoBean<Sucursal, BaseFilter> implements SucursalDao {

    @Override
    protected Order[] getDefaultOrders(final CriteriaBuilder cb, final Root<Sucursal> root) {
        // Ascending nombre, so branches list alphabetically by name.
        return new Order[]{cb.asc(root.get(Sucursal_.nombre))};
    }

}
