package ar.com.syrador.dao.local;

import ar.com.syrador.servicios.filter.BaseFilter;

import java.io.Serializable;
import java.util.List;

public interface BaseEntityDao<T, F extends BaseFilter> {

	/**
	 * Uses merge, so keep working with the returned instance, not the argument.
	 */
	T save(T entity);

	List<T> findAll();

	List<T> findAll(F filter);

	void delete(T entity);

	T get(Serializable id);
	
	// devuelve una referencia a la entidad sin cargarla
	T load(Serializable id);
	
	public Long count(F filter);
	
}
