/*
 * Implements the shared DAO operations over an injected EntityManager for the entity type given as
 * the concrete subclass's first type argument. Filtered listing and counting build Criteria
 * queries the same way: the subclass's predicates plus an eliminado condition, combined with AND.
 * Listing also applies the filter's distinct flag, the default ordering, the page size and any
 * hints. Counting swaps in count or countDistinct and skips ordering and paging.
 */
package ar.com.syrador.dao.local.jpa;

import ar.com.syrador.dao.local.BaseEntityDao;
import ar.com.syrador.servicios.filter.BaseFilter;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

public abstract class BaseJpaDaoBean<T, F extends BaseFilter> implements BaseEntityDao<T, F> {

	/**
	 * Each constant wraps text in % wildcards for LIKE: with "ab", START_WITH gives "ab%",
	 * END_WITH "%ab", CONTAINS "%ab%", and MULTIPLE_WORDS turns "ab cd" into "%ab%cd%". The text
	 * is not escaped, so any % or _ in it also acts as a wildcard.
	 */
	protected enum LikeString {

		START_WITH {
			@Override
			public String get(String text) {
				return text.concat("%");
			}
		},
		END_WITH {
			@Override
			public String get(String text) {
				return "%".concat(text);
			}

		},
		CONTAINS {
			@Override
			public String get(String text) {
				return "%".concat(text).concat("%");
			}
		},
		MULTIPLE_WORDS {
			@Override
			public String get(String text) {
				return CONTAINS.get(text).replace(" ", "%");
			}
		};
		public abstract String get(String text);

		private static final String WILDCARD = "%";
	}

	@PersistenceContext
	private EntityManager em;

	/**
	 * Resolved per instance from the generic superclass, so for MotorDaoBean it is Motor. The
	 * concrete class must extend BaseJpaDaoBean directly with a concrete entity type; otherwise
	 * the cast to ParameterizedType fails when the instance is created.
	 */
	private Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
			.getActualTypeArguments()[0];

	/**
	 * merge returns the managed instance, which can differ from the argument, so callers keep
	 * using the returned entity.
	 */
	@Override
	public T save(T entity) {
		return em.merge(entity);
	}

	/**
	 * Unfiltered listing: no predicates, no distinct and no limit, only the default ordering if
	 * the subclass defines one.
	 */
	@Override
	public List<T> findAll() {
		CriteriaBuilder cb = em.getCriteriaBuilder();
		CriteriaQuery<T> criteria = cb.createQuery(entityClass);
		Root<T> root = criteria.from(entityClass);
		Order[] defaultOrders = getDefaultOrders(cb, root);
		if (defaultOrders != null) {
			criteria.orderBy(defaultOrders);
		}
		return em.createQuery(criteria).getResultList();
	}

	/**
	 * remove needs a managed entity; the EntityManager throws if it is given a detached one.
	 */
	@Override
	public void delete(T entity) {
		em.remove(entity);
	}

	/**
	 * find returns null when no row has this id, while getReference in load can defer that failure
	 * until the entity is first accessed.
	 */
	@Override
	public T get(Serializable id) {
		return em.find(entityClass, id);
	}

	@Override
	public T load(Serializable id) {
		return em.getReference(entityClass, id);
	}

	/**
	 * findAll(F) passes null hints. The steps run in order: root and distinct first, then
	 * predicates, ordering, and finally paging and hints on the built query.
	 */
	final protected List<T> findAll(F filter, Map<String, Object> hints) {
		EntityManager em = getEntityManager();
		CriteriaBuilder cb = em.getCriteriaBuilder();
		CriteriaQuery<T> criteriaQuery = cb.createQuery(entityClass);
		Root<T> root = criteriaQuery.from(entityClass);
		criteriaQuery.select(root).distinct(filter.isDistinct());

		List<Predicate> predicates = getPredicates(cb, root, filter);
		if (filter.getEliminado() != null) {
			// The default getPredicates returns null, so a list is created here to hold the
			// eliminado condition.
			if (predicates == null) {
				predicates = new ArrayList<Predicate>(1);
			}
			// The attribute is looked up by the string name eliminado, so any entity filtered this
			// way must map an attribute with that name; the filter converts the Boolean to the
			// stored int form.
			predicates.add(cb.equal(root.get("eliminado"), filter.getBooleanAsInt(filter.getEliminado().booleanValue())));
		}
		// When no condition is set the query stays unrestricted; an empty list adds no restriction
		// either.
		if (predicates != null) {
			criteriaQuery.where(predicates.toArray(new Predicate[predicates.size()]));
		}

		Order[] defaultOrders = getDefaultOrders(cb, root);
		if (defaultOrders != null) {
			criteriaQuery.orderBy(defaultOrders);
		}

		TypedQuery<T> query = em.createQuery(criteriaQuery);

		// si me pasan una cantidad máxima establecida realizo la selección
		// limitada
		if (filter.getPageSize() != null) {
			// Only a maximum is set and no first result, so this returns the first pageSize rows
			// in the default order.
			query.setMaxResults(filter.getPageSize());
		}

		if (hints != null) {
			for (Map.Entry<String, ?> hint : hints.entrySet()) {
				query.setHint(hint.getKey(), hint.getValue());
			}
		}

		return query.getResultList();
	}

	/**
	 * Repeats findAll's predicate building, so the count covers the same rows the filter would
	 * list before paging.
	 */
	@Override
	final public Long count(F filter) {
		EntityManager em = getEntityManager();
		CriteriaBuilder cb = em.getCriteriaBuilder();
		CriteriaQuery<Long> criteriaQuery = cb.createQuery(Long.class);
		Root<T> root = criteriaQuery.from(entityClass);

		criteriaQuery.select(filter.isDistinct() ? cb.countDistinct(root) : cb.count(root));

		List<Predicate> predicates = getPredicates(cb, root, filter);
        if (filter.getEliminado() != null) {
            if (predicates == null) {
                predicates = new ArrayList<Predicate>(1);
            }
            predicates.add(cb.equal(root.get("eliminado"), filter.getBooleanAsInt(filter.getEliminado().booleanValue())));
        }
		if (predicates != null) {
			criteriaQuery.where(predicates.toArray(new Predicate[predicates.size()]));
		}

		TypedQuery<Long> query = em.createQuery(criteriaQuery);
		return query.getSingleResult();
	}

	@Override
	public List<T> findAll(F filter) {
		return findAll(filter, null);
	}

	/**
	 * By default there are no restrictions. Overrides return a mutable list, because the eliminado
	 * condition may be appended to it.
	 */
	protected List<Predicate> getPredicates(CriteriaBuilder cb, Root<T> root, F filter) {
		return null;
	}

	final protected EntityManager getEntityManager() {
		return em;
	}

	// Orden por defecto de las consultas; null si no se ordena
	protected Order[] getDefaultOrders(CriteriaBuilder cb, Root<T> root) {
		return null;
	}

}
