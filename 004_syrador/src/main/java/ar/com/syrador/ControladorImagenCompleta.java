/*
 * Shows one article's pictures in a gallery window: a thumbnail strip (imagesContainer) plus a
 * large spotlight view of the selected thumbnail. openImageVisualizer loads the FXML and then
 * calls initialize(Articulo, int). That method sizes the strip, selects the starting index and
 * asks ServiceImagenes to download the pictures with this controller as callback. Each finished
 * download arrives in onDownloaded, which fills the matching thumbnail and refreshes the spotlight
 * if that index is selected. Selection changes copy the thumbnail image into the spotlight and
 * re-enable or disable the navigation buttons.
 */
package ar.com.syrador;

import ar.com.syrador.component.ImageScrollPane;
import ar.com.syrador.component.LoadingImageView;
import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.factories.ServiceManager;
import ar.com.syrador.guiUtiles.ImageUtils;
import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.model.dto.DownloadedImageDTO;
import ar.com.syrador.servicios.ServiceImagenes;
import ar.com.syrador.servicios.impl.ServiceArchivosBean;
import ar.com.syrador.utiles.ImageDownloadCallback;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.image.Image;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;

/**
 * Prototype scope gives each lookup its own instance, so each gallery window keeps its own article
 * and its own set of unavailable indices.
 */
@Named
@Scope("prototype")
public class ControladorImagenCompleta implements Initializable, ImageDownloadCallback<Articulo>{
	private static final Logger logger = LoggerFactory.getLogger(ControladorImagenCompleta.class);

	/**
	 * CSS style class put on the spotlight while it shows the placeholder file used for an
	 * unavailable picture.
	 */
	private static final String STYLE_CLASS_IMAGE_NO_DISPONIBLE_HACK="spotlight-image-no-disponible";
	
	@FXML
	private AnchorPane parent;
	@FXML
	private Button btnSiguiente;
	@FXML
	private Button btnAnterior;
	@FXML
	private LoadingImageView spotlightImage;
	@FXML
	private ImageScrollPane imagesContainer;
	@Inject
	private ServiceImagenes serviceImagenes;
	
	private Articulo unArticulo;
	
	/**
	 * Thumbnail indices whose downloaded file is the unavailable-picture placeholder; filled by
	 * onDownloaded and read on each selection to restyle the spotlight.
	 */
	private final Set<Integer> indicesNoDisponible = new HashSet<Integer>();
	
	/**
	 * FXML load hook: wires only thumbnail selection and keyboard navigation; the article and its
	 * pictures come later through the two-argument initialize.
	 */
	public void initialize(URL location, ResourceBundle resources) {
		imagesContainer.setOnImageSelected(new EventHandler<ImageScrollPane.ImageSelectedEvent>() {
			@Override
			public void handle(ImageScrollPane.ImageSelectedEvent event) {
				setSpotlightImage(event.getTargetIndex());
				// The class is removed before the check so a spotlight that last showed a
				// placeholder does not keep that style for a real picture.
				spotlightImage.getStyleClass().removeAll(STYLE_CLASS_IMAGE_NO_DISPONIBLE_HACK);
				if(indicesNoDisponible.contains(event.getTargetIndex())){
					spotlightImage.getStyleClass().add(STYLE_CLASS_IMAGE_NO_DISPONIBLE_HACK);
				}
				updateSpotlightNavigationStatus();
			}
			
		});
		
		parent.setOnKeyReleased(new EventHandler<KeyEvent>() {
			@Override
			public void handle(KeyEvent event) {
				switch(event.getCode()){
				case LEFT:
					retrocederImagen();
					break;
				case RIGHT:
					avanzarImagen();
					break;
				case TAB:
					avanzarImagen();
					break;
				default:
				}
			}
		});
		
	}
	
	/**
	 * Must run after the FXML load. A default index past the last picture falls back to 0: with 3
	 * pictures maxPictureIndex is 2, so a default of 5 becomes 0. The spotlight stays in its
	 * loading state until the selected picture arrives in onDownloaded.
	 */
	public void initialize(final Articulo articuloSeleccionado, int defaultSpotlightIndex){
		
		this.unArticulo = articuloSeleccionado;
		
		int articuloImagesCount = serviceImagenes.countArticuloFotos(articuloSeleccionado).intValue();
		int maxPictureIndex = articuloImagesCount - 1;
		
		int spotlightIndex = defaultSpotlightIndex; 
		if(maxPictureIndex < defaultSpotlightIndex){
			spotlightIndex = 0;
		}

		imagesContainer.initialize(articuloImagesCount, 90, 70);
		imagesContainer.setSelectedIndex(spotlightIndex);
		serviceImagenes.getArticuloImages(this.unArticulo, articuloImagesCount, this, false);
		
		updateSpotlightNavigationStatus();
		spotlightImage.showLoading();
	}
	
	private void updateSpotlightNavigationStatus() {
		btnSiguiente.setDisable(imagesContainer.isLastPictureSelected());
		btnAnterior.setDisable(imagesContainer.isFirstPictureSelected());
	}
	
	@FXML
	private void avanzarImagen(){
		this.imagesContainer.avanzarImagen();
		updateSpotlightNavigationStatus();
	}
	
	@FXML
	private void retrocederImagen(){
		this.imagesContainer.retrocederImagen();
		updateSpotlightNavigationStatus();
	}

	@Override
	public void onDownloaded(DownloadedImageDTO downloadedImage, Articulo unArticulo) {
		
		// The DTO id is used as the picture's position in the thumbnail strip.
		final int index = downloadedImage.getId().intValue();
		final File file = downloadedImage.getFile();
		
		// Downloads report back through this callback, so every node change is posted to the
		// JavaFX application thread with runLater.
		Platform.runLater(new Runnable() {
			
			@Override
			public void run() {
				
				LoadingImageView imageView = imagesContainer.getImageView(index);
				
				//Valido que el objecto exista para no lanzar excepciones
				if(imagesContainer.getLastImageIndex() >= index){
					Image image = ImageUtils.createImage(file.getAbsolutePath());
					
					imageView.setImage(image);
					if(isImageNoDisponible(file)){
						indicesNoDisponible.add(index);
					}
					// Only the currently selected picture is pushed to the spotlight; the others
					// wait until the user selects them.
					if(index == imagesContainer.getSelectedIndex()){
						setSpotlightImage(index);
						hackImageNoDisponibleVisualization(file);
					}
				}
			}

			private void hackImageNoDisponibleVisualization(File file) {
				if (isImageNoDisponible(file)){
					spotlightImage.getStyleClass().add(STYLE_CLASS_IMAGE_NO_DISPONIBLE_HACK);
				} else {
					spotlightImage.getStyleClass().remove(STYLE_CLASS_IMAGE_NO_DISPONIBLE_HACK);
				}
			}
			
			private boolean isImageNoDisponible(File file){
				return ServiceArchivosBean.StaticContentEnum.IMAGES_NO_DISPONIBLE.getAbsolutePath().equals(file.getAbsolutePath());
			}
		});
		
	}

	/**
	 * Copies the thumbnail's current image; when there is no view for the index nothing changes
	 * and the spotlight keeps its previous image.
	 */
	private void setSpotlightImage(int index) {
		LoadingImageView selectedView = imagesContainer.getImageView(index); 
		if(selectedView != null){
			spotlightImage.setImage(selectedView.getImage());
		}
	}
	
	/**
	 * Returns null without opening anything, logging a warning, when articulo is null or has no
	 * pictures. Being static, it fetches ServiceImagenes from ServiceManager instead of by
	 * injection. The window is not resizable and is owned by owner only when one is given.
	 */
	public static final Stage openImageVisualizer(Stage owner, Articulo articulo, int defaultSpotlightIndex) throws IOException{
		if(articulo == null){
			logger.warn("No se puede abrir el visualizador de imágenes: no hay artículo seleccionado");
		} else {
			ServiceImagenes imageService = ServiceManager.getComponent(ServiceImagenes.class);
			long imagenesArticulo = imageService.countArticuloFotos(articulo);
			if(imagenesArticulo == 0){			
				logger.warn("No se puede abrir el visualizador de imágenes: no imágenes para mostrar");
			} else {
				URL location = ControladorImagenCompleta.class.getResource("fxml/imagenCompleta.fxml");
				ArcoreFxmlLoader loader = new ArcoreFxmlLoader(location);
				Parent parent = (Parent) loader.load();
				
				ControladorImagenCompleta controller = loader.getController();
				controller.initialize(articulo, defaultSpotlightIndex);
				
				Scene scene = new Scene(parent);
				
				Stage stageGallery = new Stage();
				String visorTitle = String.format("Visualizando %s imágenes de %s", imagenesArticulo, articulo.getDescripcion());
				stageGallery.setTitle(visorTitle);
				stageGallery.getIcons().add(CatalogoFX.APPLICATION_ICON_IMAGE);
				stageGallery.setScene(scene);
				stageGallery.setResizable(false);
				
				if(owner != null){
					stageGallery.initOwner(owner);
				}
				
				stageGallery.show();
				
				return stageGallery;
				
			}
		}
		return null;
	}

}
