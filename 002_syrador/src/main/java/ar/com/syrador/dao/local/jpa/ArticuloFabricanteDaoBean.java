/*
 * Gives Articulofabricante entities the base JPA operations with no filter-specific conditions.
 */
package ar.com.syrador.dao.local.jpa;

import ar.com.syrador.dao.local.ArticulofabricanteDao;
import ar.com.syrador.entidades.Articulofabricante;
import ar.com.syrador.servicios.filter.ArticulofabricanteFilter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

@Named
public class ArticuloFabricanteDaoBean extends BaseJpaDaoBean<Articulofabricante, ArticulofabricanteFilter>
		implements ArticulofabricanteDao {

	/**
	 * Returns an empty mutable list, so filtered queries are restricted only by the eliminado
	 * condition, when the filter sets it.
	 */
	@Override
	protected final List<Predicate> getPredicates(CriteriaBuilder cb, Root<Articulofabricante> root,
			ArticulofabricanteFilter filter) {
		return new ArrayList<Predicate>();
	}

}
