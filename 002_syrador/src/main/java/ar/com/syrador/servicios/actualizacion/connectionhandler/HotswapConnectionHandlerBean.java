/*
 * Manages the injected reconnectable pool, which both methods share. releaseConnections closes the
 * pool and logs active and idle counts before and after, at debug level only. It then pauses 2.5
 * seconds. reconnect delegates to the pool's own reconnect.
 */
package ar.com.syrador.servicios.actualizacion.connectionhandler;

import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.servicios.impl.ServiceArchivosBean;
import ar.com.syrador.utiles.jdbc.ReconnectablePooledDataSource;
import ar.com.syrador.utiles.messages.Message;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.commons.dbcp2.BasicDataSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
public class HotswapConnectionHandlerBean implements HotswapConnectionHandler {
	private static final Logger LOG = LoggerFactory.getLogger(ServiceArchivosBean.class);

	private static final long TIME_TO_WAIT_CONNECTION_RELEASE = 2500L;

	@Inject
	private ReconnectablePooledDataSource activeDatasourcePool;

	@Override
	public void releaseConnections() {

		try {
			debugDatasourceData();
			// Cierra todas las conexiones (o espera a que se liberen)
			activeDatasourcePool.close();
			debugDatasourceData();
			// Le damos unos segundos para asegurarnos de que todas
			// las conexiones se liberen :-)
			Thread.sleep(TIME_TO_WAIT_CONNECTION_RELEASE);
		} catch (SQLException | InterruptedException e) {
			// A close failure or an interrupted pause is logged with its cause, and callers see
			// only a generic ServiceException.
			LOG.error("Error intentando liberar las conexiones a la base de datos activa", e);
			throw new ServiceException(Message.GENERAL_ERROR);
		}

	}

	/**
	 * Does nothing unless debug logging is on, so the pool is not queried in normal runs. If the
	 * wrapped data source is missing, that fact is logged instead of the counts.
	 */
	private void debugDatasourceData() {
		if (LOG.isDebugEnabled()) {
			BasicDataSource ds = activeDatasourcePool.getWrappedDatasource();
			if (ds != null) {
				LOG.debug("Cantidad de conexiones: \n Activas: {} \n Idle: {}", ds.getNumActive(), ds.getNumIdle());
			} else {
				LOG.debug("No existe un datasource asociado al pool");
			}
		}
	}

	@Override
	public void reconnect() {
		activeDatasourcePool.reconnect();
	}

}
