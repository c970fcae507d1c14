/*
 * Runs one software upgrade at a time. downloadSoftwareUpgrade moves the state from NOT_STARTED to
 * DOWNLOADING and then to READY_TO_INSTALL. installSoftwareUpgrade launches the downloaded file
 * only from READY_TO_INSTALL, and cleanUpgradeFiles deletes that file and returns the state to
 * NOT_STARTED. Every read and write of appUpgradeState goes through upgradeStateLock, so callers
 * on different threads see one consistent state. Database migration is a separate step handed to
 * Flyway.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.enums.UpgradeState;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.model.dto.SoftwareVersionInfoDTO;
import ar.com.syrador.servicios.ApplicationUpdateService;
import ar.com.syrador.servicios.ServiceAppExecution;
import ar.com.syrador.servicios.impl.ServiceArchivosBean.StaticContentEnum;
import ar.com.syrador.utiles.FileUtils;
import ar.com.syrador.utiles.ProgressCallback;
import ar.com.syrador.utiles.messages.Message;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.inject.Inject;
import javax.inject.Named;

import org.flywaydb.core.Flyway;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
public class ApplicationUpdateServiceBean implements
		ApplicationUpdateService {

	/** Los parámetros que se le pasan al ejecutable de la nueva versión de la aplicación. */
	private static final String SOFT_UPGRADE_EXEC_PARAMETERS = "/SILENT /FORCECLOSEAPPLICATIONS";

	protected static final Logger log = LoggerFactory.getLogger(ApplicationUpdateServiceBean.class);

	/** Estado de la ejecución de la actualización en curso */
	private UpgradeState appUpgradeState = UpgradeState.NOT_STARTED;

	/** Monitor que protege el estado de la actualización */
	private final Object upgradeStateLock = new Object();

	/** El path del ejecutable descargado */
	private Path softwareUpgradePath;

	/** Permite la ejecución de comandos en el sistema operativo */
	@Inject
	private ServiceAppExecution appExecutionService;

    /** Permite la migración de la base de datos */
    @Inject
    private Flyway flyway;



    /**
     * Delegates to Flyway.migrate, which applies the pending migrations; it neither reads nor
     * changes appUpgradeState.
     */
    @Override
	public void upgradeDataBase() throws Exception {
        flyway.migrate();
	}

	@Override
	public void downloadSoftwareUpgrade(SoftwareVersionInfoDTO softwareUpdateInfo, ProgressCallback progressCallback) throws ArcoreException {
		log.info("Descargando nueva versión de la aplicación {}...", softwareUpdateInfo.getApplicationVersion());

		// The check and the switch to DOWNLOADING happen under one lock, so two concurrent calls
		// cannot both start a download. A call made while a download is running or already
		// finished returns without doing anything.
		synchronized (upgradeStateLock) {
			if (!UpgradeState.NOT_STARTED.equals(appUpgradeState)) {
				return;
			}

			setAppUpgradeState(UpgradeState.DOWNLOADING);
		}

		// Si tenemos un callback se notifica la iniciación de la descarga
		if (progressCallback != null) {
			// A progress value of 0 is sent before the transfer begins; a null callback is skipped
			// here.
			progressCallback.notifyProgress(0l);
		}

		try {
			// The path is kept in a field so that installSoftwareUpgrade later runs the same file.
			softwareUpgradePath = StaticContentEnum.SOFTWARE_UPGRADE_FILE.getPath().toAbsolutePath();

			FileUtils.downloadFile(softwareUpdateInfo.getDownloadUrl(), softwareUpgradePath, progressCallback);
			setAppUpgradeState(UpgradeState.READY_TO_INSTALL);
		} catch (IOException e) {
			// On an IOException the state goes back to NOT_STARTED so a later call can retry, and
			// the download URL is attached to the ServiceException.
			setAppUpgradeState(UpgradeState.NOT_STARTED);
			throw new ServiceException(Message.SOFT_UPGRADE_DOWNLOAD_ERROR, e, softwareUpdateInfo.getDownloadUrl());
		}
	}

	@Override
	public UpgradeState getSoftwareUpgradeState() {
		synchronized (upgradeStateLock) {
			return appUpgradeState;
		}
	}

	@Override
	public void installSoftwareUpgrade() throws ArcoreException {
		synchronized (upgradeStateLock) {
			if (UpgradeState.READY_TO_INSTALL.equals(appUpgradeState) && softwareUpgradePath != null) {
				// The state is reset before launching, so a second install call fails the
				// READY_TO_INSTALL check and cannot run the file again. Both the reset and the
				// launch happen while the lock is held.
				setAppUpgradeState(UpgradeState.NOT_STARTED);
				log.info("Ejecutando '{}'...", softwareUpgradePath.toString());
				appExecutionService.runExecutable(softwareUpgradePath, SOFT_UPGRADE_EXEC_PARAMETERS);
			}
		}
	}

	@Override
	public void cleanUpgradeFiles() throws ArcoreException {
		try {
			Files.deleteIfExists(StaticContentEnum.SOFTWARE_UPGRADE_FILE.getPath());
		} catch (IOException e) {
			log.error("Ocurrió un error limpiando el archivo temporal de actualización de software {}", StaticContentEnum.SOFTWARE_UPGRADE_FILE.getPath().toAbsolutePath());
			throw new ServiceException(Message.SOFT_UPGRADE_CLEANUP_ERROR, e);
		} finally {
			// The state returns to NOT_STARTED even when the delete fails, so a new download can
			// start after any cleanup attempt.
			setAppUpgradeState(UpgradeState.NOT_STARTED);
		}
	}

	/**
	 * Java monitors are reentrant, so callers already inside a synchronized block on
	 * upgradeStateLock can use this setter without deadlocking.
	 */
	private void setAppUpgradeState(UpgradeState upgradeState) {
		synchronized (upgradeStateLock) {
			appUpgradeState = upgradeState;
		}
	}

	/**
	 * Replaces the ServiceAppExecution that installSoftwareUpgrade uses to launch the downloaded
	 * file.
	 */
	public void setAppExecutionService(ServiceAppExecution appExecutionService) {
		this.appExecutionService = appExecutionService;
	}
}
