/*
 * Stores and queries user notifications through NotificacionDao. It also purges notifications
 * older than a retention period and marks them all as read. The retention period, in days, comes
 * from the notificaciones.ttl property, and the cleanup measures that period back from the current
 * time. Writes run inside JTA transactions.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.dao.local.NotificacionDao;
import ar.com.syrador.entidades.Notificacion;
import ar.com.syrador.servicios.ServiceNotificacion;
import ar.com.syrador.servicios.filter.NotificacionFilter;
import ar.com.syrador.utiles.DateUtils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

@Named
public class ServiceNotificacionBean implements ServiceNotificacion {

    private static final Logger LOGGER = LoggerFactory.getLogger(ServiceNotificacionBean.class);

    /**
     * This is the retention period in days, read from configuration. It must be set, because the
     * negation in deleteOldNotificaciones unboxes it.
     */
    @Value("${notificaciones.ttl}")
    private Integer notificacionesTTL;

    @Inject
    private NotificacionDao notificacionDao;

    @Override
    @Transactional
    public void save(Notificacion notificacion) {
        notificacionDao.save(notificacion);
    }

    @Override
    public List<Notificacion> findAllNotificaciones() {
        return notificacionDao.findAll();
    }

    @Override
    @Transactional
    public void deleteOldNotificaciones() {
        // The cutoff is now minus the TTL in days; with a TTL of 30 it is 30 days before the call.
        // deleteAll receives this date, and the log line reports how many rows were removed before
        // it.
        Date deleteDate = DateUtils.addDays(new Date(), -notificacionesTTL);

        int deleted = notificacionDao.deleteAll(deleteDate);
        LOGGER.debug("Se han eliminado {} notificaciones previas a {}", deleted, deleteDate);
    }

    @Override
    public long findUnreadNotificacionesCount() {
        // A filter with only read set to false counts unread notifications and ignores every other
        // criterion.
        NotificacionFilter filter = new NotificacionFilter();
        filter.setRead(false);
        return notificacionDao.count(filter);
    }

    @Override
    @Transactional
    public void setNotificacionesAsRead() {
        int leidas = notificacionDao.setNotificacionesAsRead();
        LOGGER.debug("Se han marcado {} notificaciones como leidas.", leidas);

    }
}
