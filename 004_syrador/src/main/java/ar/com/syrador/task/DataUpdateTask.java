/*
 * Background task that runs the data update steps in a fixed order. When fullProcess is set, it
 * first downloads and prepares the data, then synchronizes the databases, then installs the
 * updates. It sets a status message before each step. After the download it fires a downloaded
 * event on the FX thread. Any exception from a step ends the task in a failed state.
 */
package ar.com.syrador.task;

import ar.com.syrador.factories.ServiceManager;
import ar.com.syrador.servicios.actualizacion.ServiceDataUpdate;

import javafx.application.Platform;
import javafx.concurrent.Task;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataUpdateTask extends Task<Void> {

	private static final Logger LOGGER = LoggerFactory.getLogger(DataUpdateTask.class);
	private ServiceDataUpdate serviceDataUpdate;
	/**
	 * False unless the boolean constructor sets it, so the no-argument constructor skips the
	 * download step.
	 */
	private boolean fullProcess;

	public DataUpdateTask() {
		serviceDataUpdate = ServiceManager.getComponent(ServiceDataUpdate.class);
	}

	public DataUpdateTask(boolean fullProcess) {
		this();
		this.fullProcess = fullProcess;
	}

	@Override
	protected Void call() throws Exception {
		LOGGER.debug("Ejecutando tarea de actualización. Proceso completo:{}...", fullProcess);

		if (this.fullProcess) {
			updateMessage("Descargando datos...");
			this.serviceDataUpdate.downloadAndPrepareDataUpdates(null);
			// The event is posted with runLater, so its handlers may run while synchronization is
			// already under way here.
			notifyDownloadedEvent();
		}
		updateMessage("Sincronizando datos...");
		this.serviceDataUpdate.synchronizeDatabases();
		updateMessage("Finalizando instalación...");
		this.serviceDataUpdate.installDataUpdates();

		LOGGER.debug("Fin de la tarea de actualización");
		
		return null;
	}

	private void notifyDownloadedEvent() {
		Platform.runLater(new Runnable() {
			public void run() {
				// Task.fireEvent must be called on the FX application thread, which is why this
				// goes through runLater.
				fireEvent(new DataUpdateEvent(DataUpdateEvent.DATA_UPDATE_STATE_DOWNLOADED));
			}
		});
	}
}
