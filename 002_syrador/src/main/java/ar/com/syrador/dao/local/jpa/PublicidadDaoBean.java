/*
 * Finds Publicidad rows in effect on a given day. It uses one criteria query over a left join to
 * their Promocion children. A publicity qualifies through its own active date range when it has no
 * promotions, or through any active promotion whose range covers the day.
 */
package ar.com.syrador.dao.local.jpa;

import ar.com.syrador.dao.local.PublicidadDao;
import ar.com.syrador.entidades.Promocion;
import ar.com.syrador.entidades.Promocion_;
import ar.com.syrador.entidades.Publicidad;
import ar.com.syrador.entidades.Publicidad_;
import ar.com.syrador.servicios.filter.PublicidadFilter;
import ar.com.syrador.utiles.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Named;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Join;
import javax.persistence.criteria.JoinType;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

@Named
public class PublicidadDaoBean extends BaseJpaDaoBean<Publicidad, PublicidadFilter> implements PublicidadDao {

	@Override
    public List<Publicidad> findPublicidadesVigentes(final Date fechaActual) {

		final CriteriaBuilder cb = getEntityManager().getCriteriaBuilder();
		final CriteriaQuery<Publicidad> criteriaQuery = cb.createQuery(Publicidad.class);
		final Root<Publicidad> root = criteriaQuery.from(Publicidad.class);
		// The join yields one row per matching promotion, so distinct stops a publicity with
		// several current promotions from appearing more than once.
		criteriaQuery.select(root).distinct(true);
		// This derived date, not fechaActual itself, is compared against every fechaDesde and
		// fechaHasta bound below.
		final Date date = DateUtils.getFirstInstant(fechaActual);

		// LEFT keeps publicities without promotions; their promotion columns come back null, which
		// the first branch detects through a null id.
		final Join<Publicidad, Promocion> promociones = root.join(Publicidad_.promociones, JoinType.LEFT);
		final List<Predicate> predicates = new ArrayList<>(3);
		// Both ranges are inclusive. For example, a date equal to fechaHasta still matches, while
		// the promotion branch checks only the promotion's own activo and dates.
		predicates.add(cb.or(

				cb.and(
					cb.isNull(promociones.get(Promocion_.id)),
					cb.lessThanOrEqualTo(root.get(Publicidad_.fechaDesde), date),
					cb.greaterThanOrEqualTo(root.get(Publicidad_.fechaHasta), date),
					cb.equal(root.get(Publicidad_.activo), true)),

				cb.and(
					cb.lessThanOrEqualTo(promociones.get(Promocion_.fechaDesde), date),
					cb.greaterThanOrEqualTo(promociones.get(Promocion_.fechaHasta), date),
					cb.equal(promociones.get(Promocion_.activo), true))

			));

		criteriaQuery.where(predicates.toArray(new Predicate[0]));

		final TypedQuery<Publicidad> query = getEntityManager().createQuery(criteriaQuery);
		return query.getResultList();
	}

}
