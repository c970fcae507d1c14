/*
 * Rotates the advertisements currently in force in a panel of the main frame. initialize loads the
 * list, binds the label and image view to two properties and starts a timeline that advances one
 * advertisement per refresh interval, or fires PUBLICIDAD_HIDE on the frame's advertising parent
 * when there are none. Advancing does not change the display directly: loadPublicidad asks
 * ServiceImagenes to fetch the image with this controller as callback, and onDownloaded then, on
 * the FX thread, makes it current, updates both properties and fires PUBLICIDAD_SHOW. Clicking the
 * panel opens the current advertisement's PDF URL, and the list is reloaded each time the
 * data-update service succeeds.
 */
package ar.com.syrador;

import ar.com.syrador.entidades.Publicidad;
import ar.com.syrador.events.PublicidadEvent;
import ar.com.syrador.guiUtiles.Dialog;
import ar.com.syrador.model.dto.DownloadedImageDTO;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.ServiceImagenes;
import ar.com.syrador.servicios.ServicePublicidades;
import ar.com.syrador.task.DataUpdateDownloaderFXService;
import ar.com.syrador.utiles.ImageDownloadCallback;

import java.awt.Desktop;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.List;
import java.util.ResourceBundle;

import javafx.animation.Animation;
import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.application.Platform;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.concurrent.WorkerStateEvent;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.util.Duration;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * Controlador de la publicidad vigente.
 *
 */
@Named
public class ControladorPublicidad implements Initializable, ImageDownloadCallback<Publicidad> {

    /**
     * Offsets handed to loadPublicidad to step one advertisement forward or back.
     */
    private static final int NEXT_PUBLICIDAD_OFFSET = 1;
    private static final int PREVIOUS_PUBLICIDAD_OFFSET = -1;
    private static final Logger LOGGER = LoggerFactory.getLogger(ControladorPublicidad.class);

    @Inject
    private ServiceImagenes serviceImagenes;

    @Inject
    private ServicePublicidades servicePublicidades;

    @Inject
    private ServiceCliente serviceCliente;

    @Inject
    private DataUpdateDownloaderFXService dataUpdateDownloaderFXService;

    @FXML
    private ImageView publicidadImagen;
    @FXML
    private Label publicidadDescripcion;
    @FXML
    private Pane publicidadPane;

    /**
     * Milliseconds between automatic rotations; 10000 when the property is not set.
     */
    @Value("${publicidades.refresh.interval:10000}")
    private int refresh_interval;
    private Timeline timeline;

    /**
     * Stays null until installation is finished, and is set back to null when fetching fails,
     * which makes the timeline hide the panel.
     */
    private List<Publicidad> publicidades;
    /**
     * Set only in onDownloaded, so the index used for navigation follows the advertisement
     * actually on screen, not the one still loading.
     */
    private Publicidad publicidadActual;
    private StringProperty descripcion = new SimpleStringProperty("");
    private ObjectProperty<Image> imagen = new SimpleObjectProperty<Image>();

    @Override
    public void initialize(URL url, ResourceBundle rb) {

        updatePublicidades();

        // The handler sits on the zero-time frame and the second frame only sets the cycle length,
        // so with 10000 ms an advertisement loads at once and then at 10 s, 20 s and so on.
        timeline = new Timeline(new KeyFrame(Duration.ZERO, new EventHandler<ActionEvent>() {

            @Override
            public void handle(ActionEvent actionEvent) {
                if (publicidades != null && !publicidades.isEmpty()) {

                    loadPublicidad(NEXT_PUBLICIDAD_OFFSET);

                } else {

                    // No hay publicidades vigentes. Enviar el evento para ocultar el panel
                    PublicidadEvent publicidadEvent = new PublicidadEvent(PublicidadEvent.PUBLICIDAD_HIDE);
                    // Parents further up receive this event and are expected to hide the
                    // advertising area.
                    ControladorMarcoGeneral.getPublicidadParent().fireEvent(publicidadEvent);
                }
            }
        }), new KeyFrame(Duration.millis(refresh_interval)));

        timeline.setCycleCount(Animation.INDEFINITE);
        timeline.play();

        // Display changes happen by setting descripcion and imagen, which these bindings push to
        // the controls.
        publicidadDescripcion.textProperty().bind(descripcion);
        publicidadImagen.imageProperty().bind(imagen);

        publicidadPane.addEventHandler(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>() {

            @Override
            public void handle(MouseEvent mouseEvent) {
                // Clicks before the first image has arrived do nothing.
                if (publicidadActual == null) {
                    return;
                }
                try {

                    // The stored URL is percent-encoded, so it is decoded as UTF-8 before being
                    // opened.
                    String decodedURL = URLDecoder.decode(publicidadActual.getUrlPdf(), "UTF-8");
                    // Uses the platform browser through AWT Desktop when BROWSE is supported,
                    // otherwise falls back to launching xdg-open with the decoded URL.
                    if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                        Desktop.getDesktop().browse(new URL(decodedURL).toURI());
                    } else {
                        new ProcessBuilder("xdg-open", decodedURL).start();
                    }

                } catch (Exception e) {

                    LOGGER.error("Error al descargar la publicidad", e);

                    // Any failure, including a malformed URL, ends in a logged error and a dialog
                    // over the panel's window.
                    Dialog.showError("Error Inesperado", "No se pudo abrir la publicidad", publicidadPane.getScene().getWindow());
                }
            }
        });

        // Service state events are delivered on the FX application thread, so the list is swapped
        // on the same thread the timeline uses.
        dataUpdateDownloaderFXService.addEventHandler(WorkerStateEvent.WORKER_STATE_SUCCEEDED, new EventHandler<Event>() {

            @Override
            public void handle(Event event) {

                updatePublicidades();
            }
        });
    }

    @FXML
    public void retrocederPublicidad(Event event) {

        // Consuming stops the event from travelling further to handlers on enclosing nodes.
        loadPublicidad(PREVIOUS_PUBLICIDAD_OFFSET);

        event.consume();
    }

    @FXML
    public void avanzarPublicidad(Event event) {

        loadPublicidad(NEXT_PUBLICIDAD_OFFSET);

        event.consume();
    }

    /**
     * Carga la publicidad sig o ant relativa al índice de la publicidad acutal
     *
     * @param positionsFromIndex la cantidad de posciones por delante o por detrás
     * desde la publicidad actual
     */
    private void loadPublicidad(int positionsFromIndex) {

        if (publicidades == null || publicidades.isEmpty()) {
            return;
        }
        int maxIndex = publicidades.size() - 1;
        // indexOf gives -1 when publicidadActual is null or no longer in a refreshed list, so
        // forward lands on 0 and back gives -2, which wraps to the last item.
        int nextIndex = publicidades.indexOf(publicidadActual) + positionsFromIndex;

        // Wraps around, for example with three advertisements, index 2 plus 1 becomes 0 and index
        // 0 minus 1 becomes 2.
        if (nextIndex < 0) {

            nextIndex = maxIndex;

        } else if (nextIndex > maxIndex) {

            nextIndex = 0;
        }

        Publicidad next = publicidades.get(nextIndex);

        // The result arrives asynchronously through onDownloaded with the same Publicidad, which
        // only then becomes current.
        serviceImagenes.loadImage(next, next.getUrlFoto(), null, this);
    }

    /**
     * Actualiza la lista de publicidades y resetea la actual
     */
    private void updatePublicidades() {

        // Before installation finishes nothing is fetched and the list keeps its previous value,
        // initially null.
        if (serviceCliente.isInstalacionTerminada()) {

            try {

                publicidades = servicePublicidades.findPublicidadesVigentes();
                // Clearing the current advertisement makes the next rotation start from the first
                // item of the new list.
                publicidadActual = null;

                LOGGER.debug("Se encontraron {} publicidades vigentes", publicidades.size());

            } catch (Exception e) {

                LOGGER.error("Error al obtener las publicidades - Se ignora silenciosamente el error", e);

                publicidades = null;
            }
        }
    }

    @Override
    public void onDownloaded(final DownloadedImageDTO downloadedImage, final Publicidad publicidad) {

        // The callback may come from another thread, so every UI and field update is posted to the
        // FX application thread.
        Platform.runLater(new Runnable() {

            @Override
            public void run() {

                // The Image constructor reads the stream fully, so try-with-resources can close
                // the file right afterwards.
                try (FileInputStream inputStream = new FileInputStream(downloadedImage.getFile())) {

                    PublicidadEvent publicidadEvent = new PublicidadEvent(PublicidadEvent.PUBLICIDAD_SHOW);
                    ControladorMarcoGeneral.getPublicidadParent().fireEvent(publicidadEvent);

                    publicidadActual = publicidad;
                    imagen.setValue(new Image(inputStream));
                    LOGGER.debug("Imagen obtenida: {} id:{} archivo: {} ", publicidad.getDescripcion(), publicidad.getId(), publicidad.getUrlFoto());
                    descripcion.setValue(publicidad.getDescripcion());

                } catch (IOException e) {

                    LOGGER.error("Ocurrió un error mientras se leía la imagen de la publicidad", e);
                }
            }
        });
    }
}
