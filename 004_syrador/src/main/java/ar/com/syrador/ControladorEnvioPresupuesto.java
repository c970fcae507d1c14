/*
 * A modal dialog that collects client contact data and a comment for a budget, and manages the
 * budget PDFs already stored. The create, preview and save actions each build a PresupuestoEvent
 * from the eight text fields and fire it on the dialog's stage, so whatever listens for those
 * events does the actual PDF work. Deletion goes straight to ServicePresupuesto and fires
 * PDF_DELETED only when the service reports success. show builds the window through load the first
 * time and reuses it after that, replacing the list of stored budgets on each call.
 */
package ar.com.syrador;

import ar.com.syrador.events.PresupuestoEvent;
import ar.com.syrador.guiUtiles.DialogUtils;
import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.servicios.ServicePresupuesto;
import ar.com.syrador.utiles.messages.Message;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.stage.Modality;
import javafx.stage.Stage;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
public class ControladorEnvioPresupuesto implements Initializable {

    private static final Logger logger = LoggerFactory.getLogger(ControladorEnvioPresupuesto.class);
    @FXML
    private TextField nombreCliente;
    @FXML
    private TextField razonSocialCliente;
    @FXML
    private TextField direccionCliente;
    @FXML
    private TextField localidadCliente;
    @FXML
    private TextField horarioContactoCliente;
    @FXML
    private TextField telefonoCliente;
    @FXML
    private TextField emailCliente;
    @FXML
    private TextField comentarioPresupuesto;
    @FXML
    private ListView<String> listaPresupuestos;
    @Inject
    private ServicePresupuesto servicePresupuesto;
    /**
     * Created by load on first use, or supplied through setStage. Every handler fires its events
     * on this stage, so it must exist before any button is pressed.
     */
    private Stage stage;

    @FXML
    private void generarPresupuesto() {
        // The event carries the field texts in the constructor's order: name, company name,
        // address, town, contact hours, phone, email, comment.
        PresupuestoEvent presupuestoEvent = null;
        try {
            presupuestoEvent = new PresupuestoEvent(PresupuestoEvent.CREATE_PDF,
                                                    nombreCliente.getText(),
                                                    razonSocialCliente.getText(),
                                                    direccionCliente.getText(),
                                                    localidadCliente.getText(),
                                                    horarioContactoCliente.getText(),
                                                    telefonoCliente.getText(),
                                                    emailCliente.getText(),
                                                    comentarioPresupuesto.getText());
            // The window closes only after the event has been fired without an exception. If
            // building or firing the event throws, the window stays open and the error is shown.
            stage.fireEvent(presupuestoEvent);
            stage.close();

        } catch (Exception ex) {
            logger.error("Ocurrió un error guardando el presupuesto", ex);
            DialogUtils.showError(ex);
        }
    }

    @FXML
    private void borrarPresupuestoAlmacenado() {

        // Obtengo el presupuesto seleccionado
        String presupuestoSeleccionado = listaPresupuestos.getSelectionModel().getSelectedItem();

        // With nothing selected, an error is shown and the service is not called.
        if (presupuestoSeleccionado == null) {
            DialogUtils.showError(Message.PRESUPUESTO_DELETE_REQUIRED_ERROR);
            return;
        }

        //Borro el presupuesto almacenado
        boolean isDeleted = servicePresupuesto.deletePresupuestoAlmacenado(presupuestoSeleccionado);

        // The list item is removed and PDF_DELETED is fired only when the service reports success.
        // On failure, the list is left as it was.
        if (isDeleted) {
            //Quito el item de la lista
            listaPresupuestos.getItems().remove(presupuestoSeleccionado);

            // Notifico el borrado del PDF
            PresupuestoEvent presupuestoEvent = new PresupuestoEvent(PresupuestoEvent.PDF_DELETED);
            // This event carries no client data, only its type.
            stage.fireEvent(presupuestoEvent);

            //Muestro mensaje de confirmacion
            DialogUtils.showInfoDialog(Message.PRESUPUESTO_DELETE_SUCCESS);

        } else {
            DialogUtils.showError(Message.PRESUPUESTO_DELETE_ERROR);
        }

    }

    /**
     * Same payload as generarPresupuesto, but with PDF_PREVIEW, and the window stays open so the
     * user can keep editing.
     */
    public void previewPresupuesto() {
        PresupuestoEvent presupuestoEvent = null;
        try {
            presupuestoEvent = new PresupuestoEvent(PresupuestoEvent.PDF_PREVIEW,
                                                    nombreCliente.getText(),
                                                    razonSocialCliente.getText(),
                                                    direccionCliente.getText(),
                                                    localidadCliente.getText(),
                                                    horarioContactoCliente.getText(),
                                                    telefonoCliente.getText(),
                                                    emailCliente.getText(),
                                                    comentarioPresupuesto.getText());
            stage.fireEvent(presupuestoEvent);

        } catch (Exception ex) {
            logger.error("Ocurrió un error guardando el presupuesto", ex);
            DialogUtils.showError(ex);
        }

    }

    @FXML
    private void guardarPresupuesto() {
        PresupuestoEvent presupuestoEvent = null;
        try {
            presupuestoEvent = new PresupuestoEvent(PresupuestoEvent.SAVE_PDF,
                                                    nombreCliente.getText(),
                                                    razonSocialCliente.getText(),
                                                    direccionCliente.getText(),
                                                    localidadCliente.getText(),
                                                    horarioContactoCliente.getText(),
                                                    telefonoCliente.getText(),
                                                    emailCliente.getText(),
                                                    comentarioPresupuesto.getText());
            stage.fireEvent(presupuestoEvent);
            // The success message is shown and the window closed only when firing SAVE_PDF did not
            // throw. On an exception, neither happens.
            DialogUtils.showInfoDialog(Message.PRESUPUESTO_SAVE_SUCCESS);
            stage.close();

        } catch (Exception ex) {
            logger.error("Ocurrió un error guardando el presupuesto", ex);
            DialogUtils.showError(ex);
        }
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {

    }

    public void initialize(ObservableList<String> presupuestos) {
        // FXCollections.observableArrayList copies the given list, so later deletions here do not
        // change the caller's list.
        listaPresupuestos.setItems(FXCollections.observableArrayList(presupuestos));
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    /**
     * Builds the window only when there is no stage yet, and returns it. Later calls return null
     * and change nothing. The window is not shown here.
     */
    public final Stage load() throws IOException {
        if (stage == null) {
            URL location = ControladorEnvioPresupuesto.class.getResource("fxml/envioPresupuesto.fxml");
            ArcoreFxmlLoader loader = new ArcoreFxmlLoader(location);
            Parent parent = loader.load();

            Scene scene = new Scene(parent);

            stage = new Stage();
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setTitle("Gestión de presupuestos");
            stage.getIcons().add(CatalogoFX.APPLICATION_ICON_IMAGE);
            stage.setScene(scene);
            stage.setResizable(false);
            return stage;
        }
        return null;
    }

    public final void show(Stage owner, ObservableList<String> presupuestos) throws IOException {
        // initOwner can only be called before a stage is first shown, so the owner is set just
        // once, on the first call. Later calls keep that first owner even when a different one is
        // passed.
        if (this.stage == null) {
            this.load();
            this.stage.initOwner(owner);
        }

        // The stored budgets are reloaded before each show, so a reopened window lists the
        // caller's current budgets.
        this.initialize(presupuestos);
        this.stage.show();
    }
}
