/*
 * A reusable JavaFX Service that runs a full DataUpdateTask, with download included, on the
 * injected "downloadExecutor". Each start builds a new task. The task's downloaded event is
 * forwarded to an optional handler. That handler field is read when the event fires, so a handler
 * set while a run is in progress is still called.
 */
package ar.com.syrador.task;

import java.util.concurrent.Executor;

import javafx.concurrent.Service;
import javafx.concurrent.Task;
import javafx.event.EventHandler;

import javax.inject.Inject;
import javax.inject.Named;

import org.springframework.beans.factory.annotation.Qualifier;

@Named
public class DataUpdateDownloaderFXService extends Service<Void> {

	private EventHandler<DataUpdateEvent> onDownloadedData;
	
	@Inject
	public DataUpdateDownloaderFXService(@Qualifier("downloadExecutor")Executor executor) {
		setExecutor(executor);
	}

	@Override
	protected Task<Void> createTask() {
		Task<Void> task;
		task = new DataUpdateTask(true);
		task.addEventHandler(DataUpdateEvent.DATA_UPDATE_STATE_DOWNLOADED,  new EventHandler<DataUpdateEvent>() {
			@Override
			public void handle(DataUpdateEvent event) {
				// With no handler set, the downloaded event is simply ignored.
				if(onDownloadedData != null) {
					onDownloadedData.handle(event);
				}				
			}
		});
		return task;
	}

	public EventHandler<DataUpdateEvent> getOnDownloadedData() {
		return onDownloadedData;
	}

	public void setOnDownloadedData(EventHandler<DataUpdateEvent> onDownloadedData) {
		this.onDownloadedData = onDownloadedData;
	}
}
