/*
 * Snapshots configuration, order items, order headers and brand profitability rows into one JSON
 * file per client installation, and restores them from it. The scheduler calls save, which
 * collects data from four BackupProvider beans into a CatalogoBackup. It writes that object
 * through the shared ObjectMapper set up once in initialize. isBackupAvailable looks for the local
 * file and, if it is missing, downloads the remote copy to the same path, so a later restore reads
 * that copy. restore hands each list back to its provider inside one transaction.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.entidades.Cliente;
import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.entidades.PedidoCabecera;
import ar.com.syrador.entidades.PedidoItem;
import ar.com.syrador.entidades.Rentabilidadmarca;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.servicios.ServiceArcore;
import ar.com.syrador.servicios.ServiceBackup;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.backup.model.CatalogoBackup;
import ar.com.syrador.servicios.backup.providers.BackupProvider;
import ar.com.syrador.utiles.messages.Message;
import ar.com.syrador.webservice.AuthenticationException_Exception;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.sun.xml.ws.developer.StreamingDataHandler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;

import javax.activation.DataHandler;
import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.transaction.annotation.Transactional;

/**
 * Servicio para la creación de un backup y restauración de datos importantes como Pedidos, Configuraciones, etc
 *
 */
@Named
@Lazy(false)
public class ServiceBackupBean implements ServiceBackup {

	protected final static Logger logger = LoggerFactory.getLogger(ServiceBackupBean.class);
	@Inject
	private BackupProvider<Configuracion> configuracionBackupProvider;
	@Inject
	private BackupProvider<PedidoItem> pedidoItemBackupProvider;
	@Inject
	private BackupProvider<Rentabilidadmarca> rentabilidadBackupProvider;
	@Inject
	private BackupProvider<PedidoCabecera> pedidoCabeceraBackupProvider;
	@Inject
	private ServiceCliente serviceCliente;
	@Inject
	private ServiceArcore serviceArcore;
	@Inject
	private ObjectMapper objectMapper;

	/**
	 * Nombre del archivo de backup, que se guarda en el directorio de archivos:
	 * ar.com.syrador.servicios.impl.ServiceArchivosBean.DIRECTORY_DATA
	 */
	private static String BACKUP_FILE_NAME = "backup%d_%d.dat";

	@PostConstruct
	public void initialize() {
		objectMapper.getVisibilityChecker().withGetterVisibility(JsonAutoDetect.Visibility.NONE)
				.withFieldVisibility(JsonAutoDetect.Visibility.DEFAULT);

		// With auto-detection of fields, getters, setters and creators turned off, Jackson maps
		// only members that carry explicit annotations, so unannotated entity members stay out of
		// the backup.
		objectMapper.disable(MapperFeature.AUTO_DETECT_CREATORS, MapperFeature.AUTO_DETECT_FIELDS,
				MapperFeature.AUTO_DETECT_GETTERS, MapperFeature.AUTO_DETECT_SETTERS,
				MapperFeature.AUTO_DETECT_IS_GETTERS);
		// Properties in the file with no matching member are ignored, and a null for a primitive
		// member leaves its default, so files with extra or missing fields still load.
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		objectMapper.configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, false);
		SimpleModule module = new SimpleModule();
		objectMapper.registerModule(module);
	}

	/**
	 * Client id 15 with installation 3 gives "backup15_3.dat"; the remote lookup uses the same
	 * name, so local and remote copies match.
	 */
	private String getBackupFileName(Cliente cliente) {
		return String.format(BACKUP_FILE_NAME, cliente.getId(), cliente.getInstalacionId());
	}

	@Override
	public Path getBackupFilePath(Cliente cliente) {
		return ServiceArchivosBean.DIRECTORY_DATA.resolve(getBackupFileName(cliente));
	}

	/**
	 * Se transforma a tipo catalogo
	 *
	 * @see ar.com.syrador.servicios.ServiceBackup#save()
	 */
	@Override
	@Transactional(readOnly = true)
	@Scheduled(initialDelayString = "${backup.local.save.firstExecutionDelay:1800000}", fixedRateString = "${backup.local.save.interval:7200000}")
	public void save() {
		// The first run comes after the configured delay (1800000 ms by default), then one every
		// interval (7200000 ms by default). Without a client, or before installation is finished,
		// nothing happens. Failures are only logged, so later runs still occur.
		try {
			Cliente cliente = serviceCliente.getClienteOrNull();
			if (cliente != null && serviceCliente.isInstalacionTerminada()) {
				logger.info("Iniciando copia de seguridad");
				CatalogoBackup catalogoBackup = new CatalogoBackup();
				catalogoBackup.setPedidoItems(pedidoItemBackupProvider.getDataToSave());
				catalogoBackup.setConfiguraciones(configuracionBackupProvider.getDataToSave());
				catalogoBackup.setPedidoCabeceras(pedidoCabeceraBackupProvider.getDataToSave());
				catalogoBackup.setRentabilidadmarcas(rentabilidadBackupProvider.getDataToSave());
				catalogoBackup.setCurrentDate(new Date());
				objectMapper.writeValue(getBackupFilePath(cliente).toFile(), catalogoBackup);
				logger.info("Copia de seguridad finalizada.");
			}
		} catch (IOException | ArcoreException e) {
			logger.error("Error al intentar guardar el backup", e);
		}
	}

	@Override
	@Transactional
	public void restore() {
		logger.info("Iniciando restauración de backup");
		try {
			// getCliente throws ArcoreException when no client row exists; it is not caught here
			// and reaches the caller unchanged.
			byte[] fileData = Files.readAllBytes(getBackupFilePath(serviceCliente.getCliente()));
			CatalogoBackup catalogoBackup = objectMapper.readValue(fileData, CatalogoBackup.class);
			// Providers restore in this order inside one read-write transaction, so an unchecked
			// exception from any of them rolls back the earlier ones under Spring's default rule.
			configuracionBackupProvider.restore(catalogoBackup.getConfiguraciones());
			pedidoItemBackupProvider.restore(catalogoBackup.getPedidoItems());
			pedidoCabeceraBackupProvider.restore(catalogoBackup.getPedidoCabeceras());
			rentabilidadBackupProvider.restore(catalogoBackup.getRentabilidadmarcas());
			logger.info("Copiado desde backup finalizado.");
		} catch (IOException e) {
			logger.error("Error al intentar restaurar el backup", e);
			// A missing or unreadable file, or content the mapper cannot parse, ends here and is
			// rethrown as ArcoreException with BACKUP_RESTORE_ERROR.
			throw new ArcoreException(Message.BACKUP_RESTORE_ERROR, e);
		}

	}

	@Override
	public boolean isBackupAvailable() {
		// Returns true for a local file, otherwise tries to download the remote one into the local
		// path. Any ArcoreException, from a missing client or a failed download, yields false.
		try {
			Cliente cliente = serviceCliente.getCliente();
			if (Files.exists(getBackupFilePath(cliente))) {
				return true;
			}
			return getRemoteBackup(cliente);
		} catch (ArcoreException e) {
			logger.error("Error al intentar restaurar el backup remoto", e);
			return false;
		}
	}

	private boolean getRemoteBackup(Cliente cliente) {
		try {
			final DataHandler dataHandler = serviceArcore.getCatalogoBackup(getBackupFileName(cliente));
			if (dataHandler == null) {
				return false;
			}
			final File backupFile = getBackupFilePath(cliente).toFile();
			// The cast requires a JAX-WS StreamingDataHandler; moveTo writes its content to the
			// local backup path, and try-with-resources closes it afterwards.
			try (StreamingDataHandler streamDataHandler = (StreamingDataHandler) dataHandler) {
				streamDataHandler.moveTo(backupFile);
				return true;
			}
		} catch (AuthenticationException_Exception | IOException e) {
			// Authentication and IO failures become ArcoreException, which isBackupAvailable turns
			// into false.
			throw new ArcoreException(Message.BACKUP_RESTORE_ERROR, e);
		}
	}
}
