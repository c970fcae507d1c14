/*
 * Resolves every file location from two base folders that are computed once when the class loads,
 * and creates the writable data folders up front. The enum lists fixed files under either base.
 * getFilePath and createOrReplaceFile work from those paths, jdbcUrl turns the database file into
 * an H2 URL, and persistirArchivo downloads a URL into place through a temporary ".part" file.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.servicios.ServiceArchivos;
import ar.com.syrador.utiles.FileUtils;
import ar.com.syrador.utiles.messages.Message;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Única fuente de las ubicaciones de archivos. Los datos que el programa escribe van bajo la
 * carpeta de datos (propiedad de sistema catalogo.datos, por defecto "datos" en user.dir); los
 * archivos de solo lectura que se distribuyen, bajo catalogo.contenido (por defecto "contenido").
 */
@Named
public class ServiceArchivosBean implements ServiceArchivos {

	private static final Logger logger = LoggerFactory.getLogger(ServiceArchivosBean.class);

	/**
	 * Static fields initialise top to bottom, so these must stay above the derived paths and the
	 * static block that read them.
	 */
	public static final Path DATOS = carpeta("catalogo.datos", "datos");
	public static final Path CONTENIDO = carpeta("catalogo.contenido", "contenido");

	public static final Path DIRECTORY_DATA = DATOS;
	public static final Path DIRECTORY_IMAGES = DATOS.resolve("imagenes");
	public static final Path DIRECTORY_PRESUPUESTOS = DATOS.resolve("presupuestos");

	static {
		// Errors are logged, not thrown, so loading the class never fails here;
		// createOrReplaceFile creates its folder again before writing.
		try {
			for (Path dir : new Path[] { DIRECTORY_DATA, DIRECTORY_IMAGES, DIRECTORY_PRESUPUESTOS }) {
				Files.createDirectories(dir);
			}
		} catch (IOException | RuntimeException e) {
			logger.error("No se pudieron crear las carpetas de datos en {}", DATOS, e);
		}
	}

	public enum StaticContentEnum {
		APPLICATION_ICON(CONTENIDO, "imagenes/icono.png"),
		IMAGES_NO_DISPONIBLE(CONTENIDO, "imagenes/no_disponible.png"),
		IMAGES_ERROR(CONTENIDO, "imagenes/error.png"),
		IMAGES_EMPTY_PROMOCION_BACKGROUND(CONTENIDO, "imagenes/promocion_vacia.png"),
		WHATSNEW(CONTENIDO, "whatsnew"),
		PRESUPUESTOS_PRESUPUESTO_HTML(CONTENIDO, "presupuestos/presupuesto.html"),
		/**
		 * An empty relative part resolves to the presupuestos data folder itself.
		 */
		PRESUPUESTOS(DIRECTORY_PRESUPUESTOS, ""),
		REPOTES_TEMPORAL_DIR(DATOS, "temp/reportes"),
		DATABASE_FILE(DATOS, "catalogo.mv.db"),
		SYNCDATA_DOWNLOAD_FILE(DATOS, "syncdata.zip"),
		SYNCDATA_DOWNLOAD_FILE_ENTRY(DATOS, "syncdata.mv.db"),
		SOFTWARE_UPGRADE_FILE(DATOS, "temp/actualizacion/instalador.exe"),
		FULL_TEXT_INDEX_DIR(DATOS, "indice/fulltext"),
		FULL_TEXT_FACETS(DATOS, "indice/fulltext/facets"),
		FULL_TEXT_INDEX_TEMPORAL_DIR(DATOS, "indice/fulltext_tmp"),
		TEMPORAL_FULL_TEXT_FACETS(DATOS, "indice/fulltext_tmp/facets"),
		FULL_TEXT_INDEX_BACKUP_DIR(DATOS, "indice/fulltext_bak");

		private final Path path;

		StaticContentEnum(Path base, String relative) {
			// normalize removes "." and ".." segments; because both bases are absolute, every
			// resulting path is absolute.
			this.path = base.resolve(relative).normalize();
		}

		public Path getPath() {
			return path;
		}

		public String getAbsolutePath() {
			return path.toString();
		}
	}

	private static Path carpeta(String property, String defaultFolder) {
		String value = System.getProperty(property);
		// A missing, blank or whitespace-only property falls back to the default folder under
		// user.dir. A set value is trimmed and may be relative, in which case toAbsolutePath
		// resolves it against the working directory.
		Path path = value == null || value.trim().isEmpty() ? Paths.get(System.getProperty("user.dir"), defaultFolder) : Paths.get(value.trim());
		return path.toAbsolutePath().normalize();
	}

	/**
	 * URL JDBC de una base H2 guardada en el archivo dado: el patrón recibe la ruta sin la
	 * extensión ".mv.db".
	 */
	public static String jdbcUrl(String pattern, StaticContentEnum databaseFile) {
		String file = databaseFile.getAbsolutePath();
		// For example, the pattern "jdbc:h2:%s" with ".../datos/catalogo.mv.db" gives
		// "jdbc:h2:.../datos/catalogo".
		return String.format(pattern, file.substring(0, file.length() - ".mv.db".length()));
	}

	@Override
	public void persistirArchivo(String url, String ruta) throws ArcoreException {
		Path destino = Paths.get(ruta);
		// The download goes to a sibling "<name>.part", and only a complete file is moved over the
		// destination, replacing any previous one.
		Path temporal = destino.resolveSibling(destino.getFileName() + ".part");
		try {
			FileUtils.downloadFile(url, temporal, null);
			Files.move(temporal, destino, StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new ServiceException(Message.GENERAL_FILE_SAVE_ERROR, e, ruta);
		} finally {
			// Runs after success too, when the temporary file has already been moved and the
			// delete does nothing, and after a failure, to drop a partial download.
			temporal.toFile().delete();
		}
	}

	@Override
	public String getFilePath(StaticContentEnum modo) {
		return modo.getAbsolutePath();
	}

	@Override
	public File createOrReplaceFile(StaticContentEnum type, String fileName, byte[] content) throws ServiceException {
		// Characters not allowed in Windows file names (\ / : * ? " < > |) are removed, so
		// "a/b.pdf" becomes "ab.pdf" and the name cannot add subfolders.
		Path archivo = type.getPath().resolve(fileName.replaceAll("[\\\\/:*?\"<>|]", ""));
		try {
			// The folder is created again in case the startup attempt failed or the folder was
			// removed since.
			Files.createDirectories(type.getPath());
			// Files.write creates the file or truncates it, so an existing file is overwritten.
			return Files.write(archivo, content).toFile();
		} catch (IOException e) {
			throw new ServiceException(Message.GENERAL_FILE_SAVE_ERROR, e, archivo);
		}
	}
}
