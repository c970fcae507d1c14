/*
 * Adds two bulk operations to the Notificacion DAO, each returning an int: deleting by a maximum
 * date and marking notifications as read.
 */
package ar.com.syrador.dao.local;

import ar.com.syrador.entidades.Notificacion;
import ar.com.syrador.servicios.filter.NotificacionFilter;

import java.util.Date;

public interface NotificacionDao extends BaseEntityDao<Notificacion, NotificacionFilter> {

	int deleteAll(Date maxFecha);

	int setNotificacionesAsRead();
}
