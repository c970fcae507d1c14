/*
 * Lists and counts ArticuloMarca entities ordered by description, optionally keeping only brands
 * that have articles in a given subrubro or rubro.
 */
package ar.com.syrador.dao.local.jpa;

import ar.com.syrador.dao.local.ArticuloMarcaDao;
import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.ArticuloMarca;
import ar.com.syrador.entidades.ArticuloMarca_;
import ar.com.syrador.entidades.ArticuloSubrubro;
import ar.com.syrador.entidades.ArticuloSubrubro_;
import ar.com.syrador.entidades.Articulo_;
import ar.com.syrador.servicios.filter.MarcaFilter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Join;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

@Named
public class ArticuloMarcaDaoBean extends BaseJpaDaoBean<ArticuloMarca, MarcaFilter> implements ArticuloMarcaDao {

	/**
	 * Used by both findAll variants, so every listing of brands comes back in ascending
	 * description order.
	 */
	@Override
	protected Order[] getDefaultOrders(CriteriaBuilder cb, Root<ArticuloMarca> root) {
		return new Order[] { cb.asc(root.get(ArticuloMarca_.descripcion)) };
	}

	@Override
	protected final List<Predicate> getPredicates(CriteriaBuilder cb, Root<ArticuloMarca> root, MarcaFilter filter) {
		List<Predicate> predicates = new ArrayList<Predicate>();

		// The join to articles is added only when one of the ids is set, because it yields one row
		// per matching article; a brand with several matching articles repeats unless the filter
		// asks for distinct.
		if (filter.getRubroId() != null || filter.getSubRubroId() != null) {
			Join<ArticuloMarca, Articulo> articulos = root.join(ArticuloMarca_.articulos);
			// Subrubro takes precedence; the rubro goes through a further inner join from each
			// article to its subrubro.
			if (filter.getSubRubroId() != null) {
				predicates.add(cb.equal(articulos.get(Articulo_.articuloSubrubro), filter.getSubRubroId()));
			} else {
				Join<Articulo, ArticuloSubrubro> subRubro = articulos.join(Articulo_.articuloSubrubro);
				predicates.add(cb.equal(subRubro.get(ArticuloSubrubro_.articuloRubro), filter.getRubroId()));
			}
		}
		return predicates;
	}

}
