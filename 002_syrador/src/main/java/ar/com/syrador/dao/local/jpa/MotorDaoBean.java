/*
 * Lists and counts Motor entities ordered by ascending cilindrada, filtered by manufacturer id and
 * by a substring of the description.
 */
package ar.com.syrador.dao.local.jpa;

import ar.com.syrador.dao.local.MotorDao;
import ar.com.syrador.entidades.Motor;
import ar.com.syrador.entidades.Motor_;
import ar.com.syrador.servicios.filter.MotorFilter;
import ar.com.syrador.utiles.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

@Named
public class MotorDaoBean extends BaseJpaDaoBean<Motor, MotorFilter> implements MotorDao {

	@Override
	protected Order[] getDefaultOrders(CriteriaBuilder cb, Root<Motor> root) {
		return new Order[] { cb.asc(root.get(Motor_.cilindrada)) };
	}

	@Override
	protected final List<Predicate> getPredicates(CriteriaBuilder cb, Root<Motor> root, MotorFilter filter) {
		List<Predicate> predicates = new ArrayList<Predicate>();
		// Both conditions are ANDed when set; a null or empty description adds none.
		if (filter.getFabricanteMotorId() != null) {
			predicates.add(cb.equal(root.get(Motor_.fabricanteId), filter.getFabricanteMotorId()));
		}
		if (!StringUtils.isEmpty(filter.getDescripcion())) {
			// CONTAINS wraps the text as given, so "1.6" becomes "%1.6%"; unlike the article
			// search, the text is not uppercased and spaces are kept as they are.
			predicates.add(cb.like(root.get(Motor_.descripcion), LikeString.CONTAINS.get(filter.getDescripcion())));
		}
		return predicates;
	}

}
