/*
 * Periodically checks whether the application's data needs updating, but only once installation
 * has finished, and starts the data download when it does. Each run first fetches the server's
 * date and time and stores it in the shared configuration. It then asks the data update service
 * whether an update is required. When one is needed, it resets and starts the downloader service
 * on the JavaFX application thread. Any failure during the check is logged rather than thrown out
 * of the scheduled method.
 */
package ar.com.syrador.task;

import ar.com.syrador.context.CatalogoAppContext;
import ar.com.syrador.factories.ServiceManager;
import ar.com.syrador.model.dto.DataUpdateCheck;
import ar.com.syrador.model.dto.InitialConfigurationDTO;
import ar.com.syrador.servicios.ServiceArcoreRefactor;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.actualizacion.ServiceDataUpdate;

import java.util.Date;

import javafx.application.Platform;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Scheduled;

@Named
@Lazy(false)
public class AutomaticUpdateVerificationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(AutomaticUpdateVerificationService.class);

	@Inject
	private ServiceDataUpdate dataUpdateService;
	@Inject
	private ServiceArcoreRefactor arcoreServiceOnline;
	@Inject
	private ServiceCliente clienteService;

	/**
	 * The first run comes 35 seconds after startup, and later runs repeat at a fixed rate taken
	 * from update.data.automaticCheckInterval, defaulting to 7200000 ms (two hours).
	 */
	@Scheduled(initialDelay = 35000l, fixedRateString = "${update.data.automaticCheckInterval:7200000}")
	public void startUpdateIfNeccesary() {
		// Until installation is finished, each run does nothing and no remote call is made.
		if(clienteService.isInstalacionTerminada()) {
			LOGGER.info("Verificando actualización de datos de la aplicación");
			try {
				// obtenemos la hora desde el servidor para actualizarla en el config
				Date fechaServidor = arcoreServiceOnline.getFechaYHora();
				InitialConfigurationDTO initialConfiguration = CatalogoAppContext.getInstance().getConfig();
				// The config object is updated in place, so anything else reading the shared
				// configuration sees the new server date.
				initialConfiguration.setFechaServidor(fechaServidor);

				DataUpdateCheck dataUpdate = dataUpdateService.verificarActualizacionNecesaria();
				if (dataUpdate.isActualizacionNecesaria()) {
					LOGGER.info("Es necesaria una nueva actualización.");
					// A JavaFX Service must be reset and started on the FX application thread, so
					// the work is handed over from the scheduler thread.
					Platform.runLater(new Runnable() {
						public void run() {
							DataUpdateDownloaderFXService downloaderFXService = ServiceManager.getComponent(DataUpdateDownloaderFXService.class);
							try {
								// Reset returns a finished service to READY so that start is
								// allowed again; reset throws while a run is still in progress,
								// which is the case the catch below logs.
								downloaderFXService.reset();
								downloaderFXService.start();
							} catch(Exception ex) {
								// En caso que el manager de actualización no esté listo
								// se podría producir un error
								LOGGER.warn("Ya existe una actualización en curso. Actualización automática no ejecutada");
							}
						};
					});
				} else {
					LOGGER.info("No se necesita una nueva actualización.");
				}
			} catch(Exception ex) {
				LOGGER.error("Ocurrió un error mientras se intentaba verificar la actualización de datos", ex);
			}
		}
	}
}
