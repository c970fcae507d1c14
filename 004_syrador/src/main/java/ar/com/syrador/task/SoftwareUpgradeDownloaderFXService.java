/*
 * JavaFX Service that downloads a software upgrade on the injected "downloadExecutor". The caller
 * sets the version info before starting. Each run creates an inner task that reads that field when
 * it runs and passes itself to the download as a progress callback. With no info set, the task
 * succeeds without downloading. An ArcoreException is logged and rethrown, so the task fails.
 */
package ar.com.syrador.task;

import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.model.dto.SoftwareVersionInfoDTO;
import ar.com.syrador.servicios.ApplicationUpdateService;
import ar.com.syrador.utiles.ProgressCallback;

import java.util.concurrent.Executor;

import javafx.concurrent.Service;
import javafx.concurrent.Task;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;

@Named
public class SoftwareUpgradeDownloaderFXService extends Service<Void> {
	
	protected static Logger log = LoggerFactory.getLogger(SoftwareUpgradeDownloaderFXService.class);
	private SoftwareVersionInfoDTO updateInfo;
	@Inject
	private ApplicationUpdateService applicationUpdateService;

	
	@Inject
	public SoftwareUpgradeDownloaderFXService(@Qualifier("downloadExecutor")Executor executor) {
		setExecutor(executor);
	}
	
	@Override
	protected Task<Void> createTask() {
		return new UpgradeApplicationTask();
	}
	
	/**
	 * Read by the task when it runs rather than when it is created, so it must be set before
	 * start.
	 */
	public void setUpdateInfo(SoftwareVersionInfoDTO updateInfo) {
		this.updateInfo = updateInfo;
	}
	

	private class UpgradeApplicationTask extends Task<Void> implements ProgressCallback{

		@Override
		protected Void call() throws Exception {
			try {
				if(updateInfo != null) {
					applicationUpdateService.downloadSoftwareUpgrade(updateInfo,this);
				}
				
				return null;
			}catch(ArcoreException e) {
				log.error("Ocurrió un error ejecutando la tarea",e);
				throw e;
			}
		}
		
		@Override
		public void notifyProgress(long progress) {
			// The value is treated as a percentage out of 100; for example, a callback value of 45
			// sets the progress to 0.45.
			updateProgress(progress, 100);
			
		}		
		
	}

}
