/*
 * Data access for Notificacion entities, built on the generic BaseJpaDaoBean. Results are ordered
 * newest first and can be filtered by read state. Two bulk JPA criteria statements act directly on
 * the database: one purges old rows and one marks every row read. Bulk statements skip the
 * persistence context, so already loaded Notificacion instances keep stale values.
 */
package ar.com.syrador.dao.local.jpa;

import ar.com.syrador.dao.local.NotificacionDao;
import ar.com.syrador.entidades.Notificacion;
import ar.com.syrador.entidades.Notificacion_;
import ar.com.syrador.servicios.filter.NotificacionFilter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Named;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaDelete;
import javax.persistence.criteria.CriteriaUpdate;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

@Named
public class NotificacionDaoBean extends BaseJpaDaoBean<Notificacion, NotificacionFilter> implements NotificacionDao {

	@Override
    protected Order[] getDefaultOrders(final CriteriaBuilder cb, final Root<Notificacion> root) {
		// Descending receptionDate, so the most recently received notification comes first.
		return new Order[]{cb.desc(root.get(Notificacion_.receptionDate))};
	}

	@Override
	public int deleteAll(final Date deleteDate) {
		final EntityManager em = getEntityManager();
		final CriteriaBuilder cb = em.getCriteriaBuilder();
		final CriteriaDelete<Notificacion> deleteCriteria = cb.createCriteriaDelete(Notificacion.class);
		final Root<Notificacion> root = deleteCriteria.from(Notificacion.class);
		// The comparison is strict: rows whose receptionDate equals deleteDate are kept and only
		// older ones are removed; the returned int is the deleted row count.
		deleteCriteria.where(cb.lessThan(root.get(Notificacion_.receptionDate), deleteDate));
		return em.createQuery(deleteCriteria).executeUpdate();
	}

	@Override
    protected final List<Predicate> getPredicates(final CriteriaBuilder cb, final Root<Notificacion> root, final NotificacionFilter filter) {

	    final List<Predicate> predicates = new ArrayList<>();

		// A null read flag adds no predicate, so both read and unread notifications match.
		if (filter.getRead() != null) {
			predicates.add(cb.equal(root.get(Notificacion_.read), filter.getRead()));
	    }

	    return predicates;

	}

	@Override
	public int setNotificacionesAsRead() {
		final EntityManager em = getEntityManager();
		final CriteriaBuilder cb = em.getCriteriaBuilder();
		final CriteriaUpdate<Notificacion> updateCriteria = cb.createCriteriaUpdate(Notificacion.class);
		updateCriteria.from(Notificacion.class);
		// There is no where clause, so every row is updated, including rows already read, and all
		// of them count in the result.
		updateCriteria.set(Notificacion_.read, true);
		final Query query = em.createQuery(updateCriteria);
		return query.executeUpdate();
	}

}
