/*
 * A modal dialog where the user names an order, adds a comment, picks a branch and a payment term,
 * and then saves or sends the order. open checks that the order exists and has items, loads the
 * FXML, calls initialize(PedidoCabecera), then setStage, and shows the window. During loading, the
 * JavaFX initialize fills both combos from the services, so initialize(PedidoCabecera) can then
 * select the order's own values. guardarPedido copies the form into the shared PedidoCabecera,
 * saves it, and fires PEDIDO_SAVED on the stage. It records success in pedidoGuardado, which both
 * button handlers check before going on. Prototype scope gives each bean lookup a new instance,
 * since the order and the stage are kept in fields.
 */
package ar.com.syrador;

import ar.com.syrador.entidades.PedidoCabecera;
import ar.com.syrador.entidades.PedidoPlazo;
import ar.com.syrador.entidades.Sucursal;
import ar.com.syrador.events.PedidoEvent;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.PedidoInconsistenteException;
import ar.com.syrador.guiUtiles.DialogUtils;
import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.ServicePedidos;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Dialogs;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.stage.Modality;
import javafx.stage.Stage;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;

@Named
@Scope(value = "prototype")
public class ControladorEnvioPedido implements Initializable {

    private static final Logger logger = LoggerFactory.getLogger(ControladorEnvioPedido.class);
    @FXML
    private ComboBox<Sucursal> comboSucursales;
    @FXML
    private ComboBox<PedidoPlazo> comboPlazos;
    @FXML
    private TextArea comentarioPedido;
    @FXML
    private TextField nombrePedido;
    @Inject
    private ServicePedidos servicePedidos;
    @Inject
    private ServiceCliente serviceCliente;
    /**
     * Set through setStage by open. The handlers use it to fire events and to close the window, so
     * it must be set before any button is pressed.
     */
    private Stage stage;
    /**
     * The order being edited. It is set by initialize(PedidoCabecera) and changed in place by
     * guardarPedido.
     */
    private PedidoCabecera pedidoCabecera;
    /**
     * Result of the most recent guardarPedido call, read right after that call by both handlers.
     */
    private boolean pedidoGuardado;

    /**
     * The window closes and the notice is shown only when guardarPedido succeeded; guardarPedido
     * handles its own errors.
     */
    @FXML
    private void guardarPedidoHandler() {
        guardarPedido();
        if (!pedidoGuardado) {
            return;
        }
        stage.close();
        Dialogs.showInformationDialog(stage, "Pedido almacenado correctamente", "Aviso", "Notificación");
    }

    private void guardarPedido() {

        // Reset first, so any failure below leaves it false.
        pedidoGuardado = false;
        try {
            String nombrePed = nombrePedido.getText();
            String comentarioPed = comentarioPedido.getText();
            // An empty name is saved as "Sin nombre", and an empty comment as a single space.
            if (nombrePed.equals("")) {
                nombrePed = "Sin nombre";
            }
            if (comentarioPed.equals("")) {
                comentarioPed = " ";
            }
            logger.debug("Guardar Pedido ControladorPedido");
            pedidoCabecera.setNombre(nombrePed);
            pedidoCabecera.setComentario(comentarioPed);
            // If nothing is selected in a combo, null is stored in the header.
            pedidoCabecera.setPedidoPlazoid(comboPlazos.getSelectionModel().getSelectedItem());
            pedidoCabecera.setSucursalId(comboSucursales.getSelectionModel().getSelectedItem());

            servicePedidos.guardarPedido(pedidoCabecera);
            // The flag is set only after the service returns. If firing the event then throws, the
            // flag stays true even though an error dialog is shown.
            pedidoGuardado = true;

            PedidoEvent pedidoEventSave = new PedidoEvent(PedidoEvent.PEDIDO_SAVED, pedidoCabecera);
            stage.fireEvent(pedidoEventSave);

        } catch (Exception ex) {
            logger.error("se agrega log", ex);
            // The error dialog has no owner window. The exception is swallowed here, so callers
            // have to check pedidoGuardado.
            Dialogs.showErrorDialog(null, "Ha ocurrido un Error inesperado Detalle: " + ex.getMessage(), "Error inesperado", "Error");

        }
    }

    @FXML
    private void enviarPedido() {
        // The confirmation is shown before the try. Only YES goes on; any other answer leaves the
        // window open and does nothing.
        Dialogs.DialogResponse respuestaDialog = Dialogs.showConfirmDialog(stage, "Los datos del pedido actual se enviarán a Arcore. ¿Está seguro?",
                                                                           "Está a punto de enviar su pedido a Arcore",
                                                                           "Enviar Pedido a Arcore", Dialogs.DialogOptions.YES_NO);

        try {
            if (respuestaDialog.equals(Dialogs.DialogResponse.YES)) {
                // guardarPedido catches its own errors, so sending stops here when the save
                // has failed.
                guardarPedido();
                if (!pedidoGuardado) {
                    return;
                }

                // The order is saved before it is sent. If sending throws, the saved changes
                // remain, PEDIDO_SAVED has already fired, and the window stays open.
                servicePedidos.enviarPedido(pedidoCabecera);

                PedidoEvent pedidoEventSent = new PedidoEvent(PedidoEvent.PEDIDO_SENT, pedidoCabecera);
                stage.fireEvent(pedidoEventSent);

                stage.close();

                Dialogs.showInformationDialog(null,
                        "Pedido enviado exitosamente. "
                        + "Por favor verifique el ingreso del mismo en unos minutos en la sección historial de pedidos.", "Éxito",
                        "Notificación");
            }
        } catch (PedidoInconsistenteException ex) {
            // For an inconsistent order, only the exception's error message is shown, as a
            // warning, and nothing is logged.
            DialogUtils.showWarning(ex.getErrorMessage());
        } catch (ArcoreException ex) {
            logger.error("se agrega log", ex);
            Dialogs.showErrorDialog(null, "" + (ex.getMessage()), "El pedido no se pudo enviar", "Error");
        } catch (Exception ex) {
            logger.error("se agrega log", ex);
            Dialogs.showErrorDialog(null, "Ha ocurrido un Error al intentar enviar el pedido Detalle: " + ex.getMessage(),
                    "Error inesperado", "Error");
        }
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {

        // Runs while the FXML loads, before initialize(PedidoCabecera), so the branch and term
        // lists exist when that method selects the order's values.
        comboSucursales.setItems(FXCollections.observableArrayList(servicePedidos.getSucursales()));

        Sucursal suc;
        // A client's assigned branch code picks the default branch. Without a client, the char
        // overload is queried with 'S'.
        if (serviceCliente.getClienteOrNull() != null) {
            String sucAsingCliente = serviceCliente.getClienteOrNull().getSucursal();
            suc = servicePedidos.getSucursal(sucAsingCliente);
        } else {
            suc = servicePedidos.getSucursal('S');
        }

        comboSucursales.getSelectionModel().select(suc);

        comboPlazos.setItems(FXCollections.observableArrayList(servicePedidos.getPedidoPlazos()));

    }

    /**
     * Called by open after loading. It selects the order's term and branch, replacing the default
     * branch chosen above, and keeps the order for the save and send handlers.
     */
    public void initialize(PedidoCabecera pedidoCabecera) {

        nombrePedido.setText(pedidoCabecera.getNombre());
        comentarioPedido.setText(pedidoCabecera.getComentario());
        this.comboPlazos.getSelectionModel().select(pedidoCabecera.getPedidoPlazoid());
        this.comboSucursales.getSelectionModel().select(pedidoCabecera.getSucursalId());

        this.pedidoCabecera = pedidoCabecera;

    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    /**
     * Returns null and shows a notice when no order is given or the order has no items. Otherwise
     * it returns the modal window, which is already showing.
     */
    public static final Stage open(Stage owner, PedidoCabecera pedidoCabecera) throws IOException {

        if (pedidoCabecera == null) {
            Dialogs.showInformationDialog(owner, "Seleccione un pedido y luego realice esta acción.", "Error");
            return null;
        }
        if (pedidoCabecera.getPedidoItemList().size() == 0) {
            Dialogs.showInformationDialog(owner, "Agregue artículos al pedido y luego realice esta acción.", "Error");
            return null;
        }

        URL location = ControladorEnvioPedido.class.getResource("fxml/envioPedido.fxml");
        ArcoreFxmlLoader loader = new ArcoreFxmlLoader(location);
        Parent parent = loader.load();
        ControladorEnvioPedido controller = loader.getController();
        // The order has to be bound before setStage and show, because the handlers use both the
        // order and the stage.
        controller.initialize(pedidoCabecera);

        Scene scene = new Scene(parent);

        Stage stage = new Stage();
        controller.setStage(stage);
        stage.initModality(Modality.APPLICATION_MODAL);
        stage.setTitle("Envío de pedidos");
        stage.getIcons().add(CatalogoFX.APPLICATION_ICON_IMAGE);
        stage.setScene(scene);
        stage.setResizable(false);

        // The owner is optional. Without one, the window has no parent but is still modal for the
        // whole application.
        if (owner != null) {
            stage.initOwner(owner);
        }

        stage.show();

        return stage;
    }
}
