/*
 * Shows the notifications in a window-modal dialog. The static openNotificacionesWindow loads the
 * FXML, builds and shows the stage, and returns the controller the loader created. initialize
 * installs a custom cell factory and then fills the list through updateData, which can be called
 * again later to reload it. Each row is a NotificacionCell that loads its own small layout from
 * FXML and shows the message and the reception date, using a short time-only format when that date
 * is today.
 */
package ar.com.syrador;

import ar.com.syrador.entidades.Notificacion;
import ar.com.syrador.guiUtiles.DialogUtils;
import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.servicios.ServiceNotificacion;
import ar.com.syrador.utiles.DateTimeFormat;
import ar.com.syrador.utiles.DateUtils;
import ar.com.syrador.utiles.messages.Message;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.layout.HBox;
import javafx.scene.text.Text;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.util.Callback;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;

/**
 * Controlador de la ventana Notificaciones
 */
@Named
@Scope("prototype")
public class ControladorNotificaciones implements Initializable {

    protected static final Logger LOGGER = LoggerFactory.getLogger(ControladorNotificaciones.class);
    /**
     * Relative path, so Class.getResource resolves it against this class's package folder rather
     * than the classpath root.
     */
    private static final String FXML_NOTIFICACIONES = "fxml/notificaciones.fxml";

    @FXML
    private ListView<Notificacion> notificacionListView;

    @Inject
    private ServiceNotificacion notificacionService;

    @Override
    public void initialize(URL url, ResourceBundle rb) {

        // The factory runs once for every cell the ListView creates; if a row layout cannot be
        // loaded, the error is logged and null is returned for that cell.
        notificacionListView.setCellFactory(new Callback<ListView<Notificacion>, ListCell<Notificacion>>() {

            @Override
            public ListCell<Notificacion> call(ListView<Notificacion> list) {

                try {

                    return new NotificacionCell();

                } catch (IOException e) {

                    LOGGER.error("Ocurrio un error cuando se renderizaban los datos de las notificaciones", e);

                    return null;
                }
            }
        });

        // The injected list is usable here because Initializable.initialize runs only after the
        // @FXML fields have been set.
        updateData();
    }

    /**
     * Metodo facilitador para actualizar los datos correspondientes al listado
     */
    public void updateData() {

        List<Notificacion> notificaciones = notificacionService.findAllNotificaciones();

        // FXCollections.observableList wraps the returned list instead of copying it, and each
        // call replaces the whole item set.
        notificacionListView.setItems(FXCollections.observableList(notificaciones));
    }

    /**
     * Clase que representa un item de la lista de notificaciones
     *
     */
    private class NotificacionCell extends ListCell<Notificacion> {

        /**
         * One layout instance per cell; ListView recycles cells, so updateItem refills these same
         * nodes for different notifications.
         */
        private HBox root;
        private Label receptionDateLabel;
        private Text messageLabel;

        public NotificacionCell() throws IOException {

            // getClass() is the inner cell class, which sits in the same package, so this relative
            // path resolves beside the window's FXML.
            ArcoreFxmlLoader loader = new ArcoreFxmlLoader(getClass().getResource("fxml/notificacionDetalle.fxml"));

            root = (HBox) loader.load();

            // Controls are looked up by their fx:id in the loaded layout; the casts fail if the
            // FXML declares other control types.
            receptionDateLabel = (Label) root.lookup("#receptionDateLabel");
            messageLabel = (Text) root.lookup("#messageLabel");
        }

        @Override
        public void updateItem(Notificacion item, boolean empty) {

            // The super call keeps the cell's own item and empty state current, which ListCell
            // relies on.
            super.updateItem(item, empty);

            // Empty or null rows clear the graphic so that a recycled cell does not keep showing
            // an earlier notification.
            if (!empty && item != null) {

                messageLabel.setText(item.getMessage());

                String formatedDate = null;

                // For example, a notification received today shows only its time, while one from
                // an earlier day shows both date and time.
                if (DateUtils.isToday(item.getReceptionDate())) {

                    formatedDate = DateUtils.format(item.getReceptionDate(), DateTimeFormat.GENERAL_SHORT_TIME.getFormat());

                } else {

                    formatedDate = DateUtils.format(item.getReceptionDate(), DateTimeFormat.GENERAL_DATE_TIME.getFormat());
                }

                receptionDateLabel.setText(formatedDate);

                setGraphic(root);

            } else {

                setGraphic(null);
            }
        }
    }

    /**
     * Only valid once the list belongs to a scene that is in a window; before that getScene
     * returns null.
     */
    public Window getWindow() {

        return notificacionListView.getScene().getWindow();
    }

    /**
     * Returns the new controller, or null after logging the error and showing an error dialog if
     * anything fails.
     */
    public static final ControladorNotificaciones openNotificacionesWindow(Window owner) {

        try {

            URL location = ControladorNotificaciones.class.getResource(FXML_NOTIFICACIONES);
            ArcoreFxmlLoader loader = new ArcoreFxmlLoader(location);
            Parent parent = (Parent) loader.load();

            Scene scene = new Scene(parent);
            Stage stage = new Stage();

            // Without an owner the stage is created unowned, so the WINDOW_MODAL setting has no
            // window to block.
            if (owner != null) {

                stage.initOwner(owner);
            }
            stage.initModality(Modality.WINDOW_MODAL);
            stage.setScene(scene);
            // Fixed width of 700 together with setResizable(false) keeps the dialog at a constant
            // size.
            stage.setWidth(700);
            stage.setTitle(Message.NOTIFICACIONES_WINDOW_TITLE.getMessageDetail());
            stage.getIcons().add(CatalogoFX.APPLICATION_ICON_IMAGE);
            stage.setResizable(false);

            stage.show();

            return (ControladorNotificaciones) loader.getController();

        } catch (Exception e) {

            LOGGER.error("Ocurrió un error al abrir la pantalla Whatsnew", e);
            DialogUtils.showError(e);
        }

        return null;
    }
}
