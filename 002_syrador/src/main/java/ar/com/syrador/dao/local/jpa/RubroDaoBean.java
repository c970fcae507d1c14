/*
 * Data access for ArticuloRubro categories, ordered alphabetically by descripcion. The tree lookup
 * reuses the inherited findAll with a fetch-graph hint, so the related data described by the named
 * graph is loaded in the same call.
 */
package ar.com.syrador.dao.local.jpa;

import ar.com.syrador.dao.local.RubroDao;
import ar.com.syrador.entidades.ArticuloRubro;
import ar.com.syrador.entidades.ArticuloRubro_;
import ar.com.syrador.servicios.filter.ArticuloRubroFilter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Named;
import javax.persistence.EntityGraph;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Root;

@Named
public class RubroDaoBean extends BaseJpaDaoBean<ArticuloRubro, ArticuloRubroFilter> implements RubroDao {

    @Override
    protected Order[] getDefaultOrders(final CriteriaBuilder cb, final Root<ArticuloRubro> root) {
        // Ascending descripcion gives alphabetical listing by default.
        return new Order[]{cb.asc(root.get(ArticuloRubro_.descripcion))};
    }

    @Override
    public List<ArticuloRubro> findAllRubrosTree() {
        // The graph must be declared on the entity under this exact name; JPA's getEntityGraph
        // throws IllegalArgumentException otherwise.
        final EntityGraph<?> graph = this.getEntityManager().getEntityGraph("graph.articuloRubro.full");
        final Map<String, Object> hints = new HashMap<>();
        // As a fetchgraph, attributes in the graph load eagerly and those outside it are treated
        // as lazy.
        hints.put("javax.persistence.fetchgraph", graph);
        return this.findAll(new ArticuloRubroFilter(), hints);
    }

}
