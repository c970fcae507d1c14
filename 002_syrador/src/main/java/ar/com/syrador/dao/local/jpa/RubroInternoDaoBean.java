/*
 * Data access for Rubro entities through the generic JPA DAO, adding only an alphabetical default
 * order.
 */
package ar.com.syrador.dao.local.jpa;

import ar.com.syrador.dao.local.RubroInternoDao;
import ar.com.syrador.entidades.Rubro;
import ar.com.syrador.entidades.Rubro_;
import ar.com.syrador.servicios.filter.BaseFilter;

import javax.inject.Named;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Root;

@Named
public class RubroInternoDaoBean extends BaseJpaDaoBean<Rubro, BaseFilter> implements RubroInternoDao {

    @Override
    protected Order[] getDefaultOrders(final CriteriaBuilder cb, final Root<Rubro> root) {
        // Ascending descripcion, so categories list alphabetically.
        return new Order[]{cb.asc(root.get(Rubro_.descripcion))};
    }
    
}
