/*
 * Once the client's installation is finished, writes a local backup and uploads that backup file
 * to the remote catalog service under its file name. Before that point it does nothing. It uses
 * the default transaction manager rather than naming the migration one.
 */
package ar.com.syrador.servicios.actualizacion.sinchronizers;

import ar.com.syrador.servicios.ServiceArcore;
import ar.com.syrador.servicios.ServiceBackup;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.webservice.AuthenticationException_Exception;

import java.io.File;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.transaction.annotation.Transactional;

/**
 * Sincronizador de backups con el cloud de arcore
 */
@Named
@Qualifier("preSyncronizer")
public class RemoteBackupSynchronizer implements EntitySinchronizer {

	protected static final Logger LOG = LoggerFactory.getLogger(RemoteBackupSynchronizer.class);

	@Inject
	private ServiceBackup serviceBackup;
	@Inject
	private ServiceCliente serviceCliente;
	@Inject
	private ServiceArcore arcoreService;

	@Override
	@Transactional
	public void sinchronize() {
		if (serviceCliente.isInstalacionTerminada()) {
			LOG.info("Generando backup local...");
			// The local save sits outside the try, so its failures propagate. Only authentication
			// and runtime errors from the upload step are logged and swallowed, letting the method
			// finish normally.
			serviceBackup.save();
			LOG.info("Sincronizando información de backup...");
			try {
				File backupFile = serviceBackup.getBackupFilePath(serviceCliente.getCliente()).toFile();
				DataHandler dataHandler = new DataHandler(new FileDataSource(backupFile));
				arcoreService.saveCatalogoBackup(backupFile.getName(), dataHandler);
			} catch (AuthenticationException_Exception | RuntimeException e) {
				LOG.error("Se produjo un error al sincronizar la información de backup", e);
			}
			LOG.info("Fin Sincronización información de backup...");
		}
	}
}
