/*
 * Data access for ArticuloSubrubro entities, ordered alphabetically by descripcion. The lookup by
 * parent category runs a named query declared elsewhere, not a criteria query.
 */
package ar.com.syrador.dao.local.jpa;

import ar.com.syrador.dao.local.SubRubroDao;
import ar.com.syrador.entidades.ArticuloRubro;
import ar.com.syrador.entidades.ArticuloSubrubro;
import ar.com.syrador.entidades.ArticuloSubrubro_;
import ar.com.syrador.servicios.filter.BaseFilter;

import java.util.List;

import javax.inject.Named;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Root;

@Named
public class SubRubroDaoBean extends BaseJpaDaoBean<ArticuloSubrubro, BaseFilter> implements SubRubroDao {

    @Override
    protected Order[] getDefaultOrders(final CriteriaBuilder cb, final Root<ArticuloSubrubro> root) {
        // Ascending descripcion gives alphabetical default ordering.
        return new Order[]{cb.asc(root.get(ArticuloSubrubro_.descripcion))};
    }

    @Override
    public List<ArticuloSubrubro> getArticuloSubrubros(final ArticuloRubro articuloRubro) {
        // The named query must be declared with exactly this name and an articuloRubro parameter,
        // or JPA rejects the lookup or the binding.
        final TypedQuery<ArticuloSubrubro> consulta = this.getEntityManager().createNamedQuery("ArticuloSubrubro.findByRubro", ArticuloSubrubro.class);
        consulta.setParameter("articuloRubro", articuloRubro);
        return consulta.getResultList();
    }
}
