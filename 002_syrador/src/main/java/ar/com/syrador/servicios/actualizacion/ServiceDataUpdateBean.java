/*
 * Runs the data update in three calls. downloadAndPrepareDataUpdates fetches a zipped database
 * into a staging file, runs the pre synchronizers on the migration data source, reindexes articles
 * and records the download time. synchronizeDatabases refuses downloads older than
 * hoursBetweenDownloads and otherwise runs the post synchronizers in one migration transaction.
 * installDataUpdates swaps the full-text indexes and replaces the database file. updateState is
 * shared across these calls, and verificarActualizacionNecesaria decides from the stored update
 * date whether a new run is due.
 */
package ar.com.syrador.servicios.actualizacion;

import ar.com.syrador.context.CatalogoAppContext;
import ar.com.syrador.context.DataSourceType;
import ar.com.syrador.entidades.Registro;
import ar.com.syrador.enums.UpgradeState;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.model.dto.DataUpdateCheck;
import ar.com.syrador.model.dto.InitialConfigurationDTO;
import ar.com.syrador.servicios.ServiceArcore;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.ServiceRegistro;
import ar.com.syrador.servicios.actualizacion.connectionhandler.HotswapConnectionHandler;
import ar.com.syrador.servicios.actualizacion.sinchronizers.EntitySinchronizer;
import ar.com.syrador.servicios.fulltext.indexer.ServiceFullTextIndexer;
import ar.com.syrador.servicios.impl.ServiceArchivosBean;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean;
import ar.com.syrador.servicios.security.ServiceSeguridad;
import ar.com.syrador.utiles.ArcoreZip;
import ar.com.syrador.utiles.DateTimeFormat;
import ar.com.syrador.utiles.ProgressCallback;
import ar.com.syrador.utiles.messages.Message;
import ar.com.syrador.webservice.AuthenticationException_Exception;

import com.sun.xml.ws.developer.StreamingDataHandler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.activation.DataHandler;
import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.transaction.annotation.Transactional;

@Named
public class ServiceDataUpdateBean implements ServiceDataUpdate {

	protected static final Logger LOG = LoggerFactory.getLogger(ServiceDataUpdateBean.class);

	@Inject
	private ServiceConfiguracion configuracionService;

	@Inject
	private ServiceArcore arcoreService;

	@Inject
	private ServiceSeguridad securityService;

	@Inject
	private ServiceRegistro registroService;

	@Inject
	private ServiceFullTextIndexer serviceFullTextIndexer;

	/**
	 * Run in list order by downloadAndPrepareDataUpdates, after routing is switched to the
	 * MIGRATION data source.
	 */
	@Inject
	@Qualifier("preSyncronizer")
	private List<EntitySinchronizer> preEntitySinchronizers;

	/**
	 * Run by synchronizeDatabases, all inside the migrationTransactionManager transaction, so one
	 * failure rolls back the rest.
	 */
	@Inject
	@Qualifier("posSyncronizer")
	private List<EntitySinchronizer> posEntitySinchronizers;

	@Inject
	private HotswapConnectionHandler databaseHotswapConnectionHandler;

	/**
	 * Horas máximas de validez de los datos descargados antes de sincronizarlos.
	 */
	@Value("${update.data.hoursSinceLastDownload:2}")
	private int hoursBetweenDownloads;

	/**
	 * Hours since the last update after which verificarActualizacionNecesaria reports an update is
	 * due, 12 unless configured.
	 */
	@Value("${update.data.automaticUpdateTimeLimit:12}")
	private int automaticUpdateTimeLimit;

	/**
	 * Goes from DOWNLOADING to PREPARING_FOR_INSTALL to READY_TO_INSTALL during download; only
	 * installDataUpdates sets it back to NOT_STARTED. If a step throws, it keeps the last state
	 * reached.
	 */
	private UpgradeState updateState = UpgradeState.NOT_STARTED;

	@Override
	public void downloadAndPrepareDataUpdates(final ProgressCallback progressCallback) {

		LOG.info("Comenzando proceso de descarga de datos desde el servidor...");

		setUpdateState(UpgradeState.DOWNLOADING);

		/*
		 * TEMPORAL - DESCARGAR LA BASE DE DATOS AL DIRECTORIO TEMPORAL.
		 */

		final long inicio = System.currentTimeMillis();

		LOG.info("Descargando datos...");

		// Throws ArcoreException on authentication failure and ServiceException on other service
		// or file errors, which ends the method before the state advances.
		download();

		// Measures only the download and unpacking; pre-synchronization and indexing are not
		// included.
		final long duracionDescarga = System.currentTimeMillis() - inicio;

		LOG.info("Descarga de datos finalizada ({} seg). Iniciando pre sincronización de datos (antes de la instalación)...",
				TimeUnit.MILLISECONDS.toSeconds(duracionDescarga));

		setUpdateState(UpgradeState.PREPARING_FOR_INSTALL);

		// Nothing in this class sets the routing back, so later calls on this thread keep the
		// MIGRATION data source.
		CatalogoAppContext.setRoutingDatasourceType(DataSourceType.MIGRATION);

		for (final EntitySinchronizer entitySync : preEntitySinchronizers) {
			entitySync.sinchronize();
		}

		LOG.info("Pre sincronización de datos realizada con éxito. Indexar los datos descargados...");

		serviceFullTextIndexer.indexArticulos();

		LOG.info("Actualizar horario de última descarga y registrar actividad...");

		// This timestamp is what checkDownloadedDbValidity measures against when
		// synchronizeDatabases is called later.
		configuracionService.setVariableLastDataDownload(new Date());
		// Registramos la actividad
		final Registro registro = new Registro();
		registro.setTipo(ServiceRegistro.TIPO_REGISTRO_ACTUALIZACION);
		// For example, a 1500 ms download is recorded as "1500 milisegundos en actualizar".
		registro.setPatron(duracionDescarga + " milisegundos en actualizar");
		registrarActividad(registro);

		setUpdateState(UpgradeState.READY_TO_INSTALL);

		LOG.info("Fin del proceso de descarga y pre procesamiento de la información.");
	}

	private void setUpdateState(UpgradeState state) {
		this.updateState = state;
	}

	/**
	 * Registra la actividad del sistema.
	 * 
	 * @param registro
	 */
	private void registrarActividad(final Registro registro) {
		// Any failure is logged and swallowed, so failing to record or send activity never stops
		// the update.
		try {
			registroService.register(registro);
			registroService.sendRegistry(); // enviar en este instante el registro
		} catch (final Exception e) {
			LOG.error("Ocurrió un error registrando la actividad", e);
		}
	}

	/**
	 * Chequea si haya pasado la cantidad de horas máximas de Validéz.
	 */
	private void checkDownloadedDbValidity() {
		final Date fechaUltimaDescarga = configuracionService.getVariableLastDataDownload();
		if (fechaUltimaDescarga != null) {
			// For example, with the default of 2 hours, a download 3 hours old gives 3 >= 2 and
			// throws. One 1 h 59 min old truncates to 1 and passes. With no stored date the check
			// passes.
			final long milisBetween = System.currentTimeMillis() - fechaUltimaDescarga.getTime();
			final long hoursSinceLastUpdate = TimeUnit.HOURS.convert(milisBetween, TimeUnit.MILLISECONDS);

			if (hoursSinceLastUpdate >= hoursBetweenDownloads) {
				LOG.error("Transcurrieron {} horas desde la última descarga. La validéz máxima es de {} horas", hoursSinceLastUpdate, hoursBetweenDownloads);
				throw new ServiceException(Message.DATA_SYNC_EXPIRED_DATABASE_ERROR, hoursSinceLastUpdate, hoursBetweenDownloads);
			}
		}
	}

	private void download() {
		DataHandler dataHandler = null;
		try {
			// An authentication failure becomes ArcoreException with the not-enabled-install
			// message; any other exception becomes ServiceException.
			dataHandler = arcoreService.getBaseDatos();
		} catch (final AuthenticationException_Exception e) {
			LOG.error("Falló la autenticación en el servicio de actualización: {}", e.getMessage());
			throw new ArcoreException(Message.DATA_SYNC_NRO_INSTALL_NOT_ENABLE);
		} catch (final Exception e) {
			throw new ServiceException(Message.GENERAL_WEBSERVICE_ERROR, e);
		}

		LOG.debug("Grabando la base de datos en la carpeta temporal...");

		final File zipFile = ServiceArchivosBean.StaticContentEnum.SYNCDATA_DOWNLOAD_FILE.getPath().toFile();
		// The cast requires the service to return a streaming handler; try-with-resources closes
		// it whether moving or unpacking fails or not.
		try (final StreamingDataHandler streamDataHandler = (StreamingDataHandler) dataHandler) {
			streamDataHandler.moveTo(zipFile);

			// Descomprimir
			ArcoreZip.descomprimir(zipFile, ServiceArchivosBean.StaticContentEnum.SYNCDATA_DOWNLOAD_FILE_ENTRY.getPath().toFile());
			// The zip is deleted only after unpacking succeeds; on IOException it is left on disk.
			zipFile.delete();
		} catch (final IOException e) {
			throw new ServiceException(Message.GENERAL_WEBSERVICE_ERROR, e);
		}
	}

	@Override
	@Transactional("migrationTransactionManager")
	public void synchronizeDatabases() {

		// validar la cantidad de tiempo que pasó desde la última actualización
		checkDownloadedDbValidity();

		final long inicio = System.currentTimeMillis();

		LOG.info("Comenzando proceso de sincronización de los datos.");

		for (final EntitySinchronizer entitySync : posEntitySinchronizers) {
			entitySync.sinchronize();
		}

		final long duracionSync = System.currentTimeMillis() - inicio;
		LOG.info("Sincronización finalizada en {} milisegundos.", duracionSync);
	}

	/**
	 * Clears every cached configuration entry so values are read again from the new database.
	 */
	@CacheEvict(allEntries = true, value = "configuraciones")
	@Override
	public void installDataUpdates() {

		final long inicio = System.currentTimeMillis();

		LOG.info("Fulltext - Comenzando swap de índices...");

		// Indexes are swapped before the database; if swapDatabase then throws, the new indexes
		// stay in place and the state is not reset.
		serviceFullTextIndexer.swapIndexFiles();
		LOG.info("Fulltext - Indices tranferidos con éxito");

		LOG.info("Realizando hotswap de base de datos...");

		// Reaching the reset below means either the file was replaced or no staging file existed.
		swapDatabase();

		setUpdateState(UpgradeState.NOT_STARTED);
		LOG.info("Instalación de datos e índices realizado con éxito en {} milisegundos.", System.currentTimeMillis() - inicio);

	}

	private void swapDatabase() {

		final Path updatedDataBasePath = ServiceArchivosBean.StaticContentEnum.SYNCDATA_DOWNLOAD_FILE_ENTRY.getPath();

		// chequear existencia de base de datos actualizada
		if (!Files.exists(updatedDataBasePath)) {
			LOG.info("No se encontró ninguna base de datos para activar...");
			return;
		}

		LOG.debug("Liberando conexiones...");
		// Connections are released before the file is moved; the finally block reconnects them
		// even if the move fails.
		databaseHotswapConnectionHandler.releaseConnections();
		// necesito esperar? justo después del cerrado hago el movimiento, y puede llegar una conexión después?
		final Path databaseFile = ServiceArchivosBean.StaticContentEnum.DATABASE_FILE.getPath();
		try {
			LOG.debug("Reemplazando base de datos...");
			// Waits two seconds after releasing connections before overwriting the file.
			Thread.sleep(2000);
			// REPLACE_EXISTING overwrites the current database file with the staged one.
			Files.move(updatedDataBasePath, databaseFile, StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException | InterruptedException e) {
			LOG.error("Ocurrió un error reemplazando la base de datos.");
			throw new ServiceException(Message.DATA_SYNC_HOTSWAP_FILESYSTEM_ERROR, e);
		} finally {
			LOG.info("Reconectando a la base...");
			databaseHotswapConnectionHandler.reconnect();
		}

	}

	@Override
	public UpgradeState getDataUpdateState() {
		return updateState;
	}

	@Override
	public DataUpdateCheck verificarActualizacionNecesaria() {
		// TODO: Usar una fecha de última actualización de datos
		final String ultimaActualizacion = configuracionService.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.ACTUALIZACION_FECHA).getValor();

		Date fechaUltimaActualizacion;
		try {
			fechaUltimaActualizacion = DateTimeFormat.GENERAL_DATE_TIME.parse(ultimaActualizacion);
		} catch (final ParseException e) {
			throw new ServiceException(Message.GENERAL_DATE_FORMAT_ERROR, ultimaActualizacion, DateTimeFormat.GENERAL_DATE_TIME.getFormat());
		}

		final InitialConfigurationDTO initialConfiguration = CatalogoAppContext.getInstance().getConfig();

		// debería obtenerse la fecha desde el servicio? si se trabajo todo el dia elevaría demasiadas horas?
		final Date fechaServidor = initialConfiguration.getFechaServidor();
		// Elapsed time is measured against the server date from the app context, not the local
		// clock.
		final long milisSinceLastUpdate = fechaServidor.getTime() - fechaUltimaActualizacion.getTime();
		final long hoursSinceLastUpdate = TimeUnit.MILLISECONDS.toHours(milisSinceLastUpdate);

		DataUpdateCheck updateCheck = null;
		// toHours truncates: with a limit of 12, 13 h elapsed returns a check holding the
		// milliseconds, while 11 h 59 min gives 11 and returns a check holding null.
		if (hoursSinceLastUpdate >= automaticUpdateTimeLimit) {
			updateCheck = new DataUpdateCheck(milisSinceLastUpdate);
		} else {
			updateCheck = new DataUpdateCheck(null);
		}

		return updateCheck;
	}

}
