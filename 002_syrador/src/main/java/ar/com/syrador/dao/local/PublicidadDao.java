/*
 * Adds a date-based lookup of Publicidad entities to the base DAO operations, which are filtered
 * by PublicidadFilter.
 */
package ar.com.syrador.dao.local;

import ar.com.syrador.entidades.Publicidad;
import ar.com.syrador.servicios.filter.PublicidadFilter;

import java.util.Date;
import java.util.List;

public interface PublicidadDao extends BaseEntityDao<Publicidad, PublicidadFilter> {

	List<Publicidad> findPublicidadesVigentes(Date date);

}
