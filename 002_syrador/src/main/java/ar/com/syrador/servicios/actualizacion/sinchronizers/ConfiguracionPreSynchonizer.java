/*
 * Before migration, writes two configuration values into the migration database using data from
 * the online server. The first is the server's current date and time, formatted with the general
 * date-time format and stored under ACTUALIZACION_FECHA. The second is whether client registration
 * is enabled, stored under REGISTRO. Both writes run in that order inside one migration
 * transaction.
 */
package ar.com.syrador.servicios.actualizacion.sinchronizers;

import ar.com.syrador.dao.migration.ConfiguracionDao;
import ar.com.syrador.servicios.ServiceArcoreRefactor;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean;
import ar.com.syrador.utiles.DateTimeFormat;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.transaction.annotation.Transactional;

@Named
@Qualifier("preSyncronizer")
public class ConfiguracionPreSynchonizer implements EntitySinchronizer {

	protected static final Logger LOG = LoggerFactory.getLogger(ConfiguracionPreSynchonizer.class);

	@Inject
	private ConfiguracionDao migrationConfigurationDao;

	@Inject
	private ServiceArcoreRefactor arcoreServiceOnline;

	@Override
	@Transactional("migrationTransactionManager")
	public void sinchronize() {
		LOG.info("Pre Sincronizando datos de las configuraciones...");
		modificarFechaActualizacion();
		actualizarRegistroActividad();
		LOG.info("Pre Sincronización de datos de configuración finalizada.");
	}

	private void modificarFechaActualizacion() {
		LOG.info("Actualizando fecha desde el servidor...");
		Date fechaHora = arcoreServiceOnline.getFechaYHora();
		String parsedDate = DateTimeFormat.GENERAL_DATE_TIME.format(fechaHora);
		migrationConfigurationDao.saveConfiguration(ServiceConfiguracionBean.ConfiguracionEnum.ACTUALIZACION_FECHA,
				parsedDate);
		LOG.info("Fecha hora de actualización: {} ", fechaHora);
	}

	/**
	 * The stored value defaults to "false" and becomes the server's answer only if the call
	 * succeeds. Any exception is logged and the method returns, including the one thrown when a
	 * null answer is passed to toString. The finally block still saves and logs the current value,
	 * so REGISTRO is written as "false" on failure.
	 */
	private void actualizarRegistroActividad() {
		LOG.info("Actualizando variable de registro...");
		String valor = Boolean.FALSE.toString();
		try {
			Boolean registroHabilitado = arcoreServiceOnline.getRegistroClienteHabilitado();
			valor = registroHabilitado.toString();
		} catch (Exception ex) {
			LOG.error("Ocurrió un error obteniendo el registro del cliente desde el servidor.", ex);
			return;
		} finally {
			migrationConfigurationDao.saveConfiguration(ServiceConfiguracionBean.ConfiguracionEnum.REGISTRO, valor);
			LOG.info("Registro de cliente habilitado: {} ", valor);
		}
	}
}
