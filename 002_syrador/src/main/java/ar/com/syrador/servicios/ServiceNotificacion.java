/*
 * Notification persistence contract: saving, listing, an unread count as a long, bulk marking as
 * read, and pruning old entries.
 */
package ar.com.syrador.servicios;

import ar.com.syrador.entidades.Notificacion;

import java.util.List;

public interface ServiceNotificacion {

    void save(Notificacion theNotificacion);

    List<Notificacion> findAllNotificaciones();

    long findUnreadNotificacionesCount();

    void setNotificacionesAsRead();

    void deleteOldNotificaciones();

}
