package ar.com.syrador.guiUtiles;

import ar.com.syrador.servicios.impl.ServiceArchivosBean;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javafx.scene.image.Image;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utilitario genérico para la creación de imágenes
 */

public abstract class ImageUtils {

	private static final Logger LOGGER = LoggerFactory.getLogger(ImageUtils.class);
	
	/**
	 * Crear la imagen a partir de su archivo en disco
	 */
	public static Image createImage(String imagePath) {
		// Returns null if the file cannot be opened; the stream closes after Image loads it
		// synchronously.
		try (FileInputStream inputStream = new FileInputStream(imagePath)) {
			return new Image(inputStream);
		} catch(IOException e) {
			LOGGER.error(String.format("Problemas al leer la imágen %s", imagePath), e);
		}
		return null;
	}
	
	public static Image createImage(ServiceArchivosBean.StaticContentEnum imageResource) {
		return createImage(imageResource.getPath().toString());
	}
	
	public static Image createImageFromResource(String resourcePath) {
		// The path is resolved from the classpath root without a leading slash; only a
		// missing resource or an IOException yields null.
		try (InputStream inputStream = ImageUtils.class.getClassLoader().getResourceAsStream(resourcePath)) {
			if (inputStream == null) {
				LOGGER.error(String.format("No se encontró el recurso %s", resourcePath));
				return null;
			}
			return new Image(inputStream);
		} catch(IOException e) {
			LOGGER.error(String.format("Problemas al leer la imágen del recursol %s", resourcePath), e);
		}
		return null;
	}
	
	
}
