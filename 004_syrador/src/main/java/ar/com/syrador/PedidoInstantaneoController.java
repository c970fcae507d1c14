package ar.com.syrador;

import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.PedidoCabecera;
import ar.com.syrador.entidades.PedidoItem;
import ar.com.syrador.entidades.PedidoPlazo;
import ar.com.syrador.entidades.Sucursal;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.CantidadPositivaException;
import ar.com.syrador.exceptions.PedidoInconsistenteException;
import ar.com.syrador.guiUtiles.DialogUtils;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.ServicePedidos;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Dialogs;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Controller for the instant-order dialog. It turns one article, a quantity, branch, term, comment
 * and the alternatives flag into a single-item PedidoCabecera and sends it.
 */
@Named
public class PedidoInstantaneoController implements Initializable {


    private static final Logger logger = LoggerFactory.getLogger(PedidoInstantaneoController.class);


    @FXML
    private ComboBox comboSucursales;

    @FXML
    private ComboBox comboPlazos;

    @FXML
    private TextField txtCantidad;

    @FXML
    private TextArea txtComentario;

    @FXML
    private CheckBox chkAceptaAlternativa;

    private PedidoCabecera pedidoInstantaneo = null;

    /**
     * Articulo del pedido instantaneo
     */
    private Articulo unArticulo;

    /**
     * Set by validarCantidad before guardarPedidoInstantaneoCab reads it to build the item. A
     * value of -1 means the input was rejected.
     */
    private int cantidadIngresada;

    @Inject
    ControladorProducto controladorProducto;

    @Inject
    ServicePedidos servicePedidos;

    @Inject
    ServiceCliente serviceCliente;

    @Inject
    ControladorConfiguracion controladorConfiguracion;

    public PedidoInstantaneoController() {
    }

    public Articulo getUnArticulo() {
        return unArticulo;
    }

    public void setUnArticulo(Articulo unArticulo) {
        this.unArticulo = unArticulo;
    }

    /**
     * Establece el pedido instantaneo actual.
     *
     * @param pedidoIns Pedido instantaneo actual
     */
    public void setPedidoInstantaneoCab(PedidoCabecera pedidoIns) {

        this.pedidoInstantaneo = pedidoIns;

    }

    /**
     * Retorna el pedido actual.
     *
     * @return el pedido instantaneo actual
     */
    public PedidoCabecera getPedidoInstantaneoCab() {

        return pedidoInstantaneo;

    }

    /**
     * Cierra el Stage Modal del Pedido Instantaneo ACTION
     *
     * @param event
     */
    @FXML
    private void cancelarPedidoInstantaneo(ActionEvent event) {

        controladorProducto.getStagePedidoIns().close();

    }

    /**
     * Envia el pedido instantaneo a Arcore, con todos los datos a guardar
     * ACTION
     *
     * @param event
     * @throws ar.com.syrador.exceptions.ArcoreException
     */
    @FXML
    private void enviarPedido(ActionEvent event) throws ArcoreException {

        try {

            //Valida los datos ingresados
            cantidadIngresada = validarCantidad(txtCantidad.getText());

            // At -1 the user has already been warned and the field cleared, so nothing is saved or
            // sent.
            if (cantidadIngresada != -1) {

                //Dialogo de Advertencia
                Dialogs.DialogResponse respuestaDialog = Dialogs.showConfirmDialog(null,
                        "Los datos del pedido actual se enviarán a Arcore. ¿Está seguro?",
                        "Está a punto de enviar su pedido a Arcore", "Enviar Pedido a Arcore",
                        Dialogs.DialogOptions.YES_NO);

                // Only a YES response sends. Any other response closes the window through
                // cancelarPedidoInstantaneo.
                String respuesta = respuestaDialog.toString();

                //Si la respuesta es Si, se envia el pedido
                if (respuesta.equals("YES")) {

                    // The header and its item are saved before sending, so pedidoInstantaneo
                    // already carries its item list when enviarPedido runs.
                    guardarPedidoInstantaneoCab();

                    servicePedidos.enviarPedido(pedidoInstantaneo);

                    Dialogs.showInformationDialog(null, "Su pedido se envio Correctamente ",
                            "Éxito", "Notificación");

                    controladorProducto.getStagePedidoIns().close();

                    //Sino se cierra la ventana
                } else {

                    cancelarPedidoInstantaneo(event);

                }

            }//si es != -1.

        } catch (PedidoInconsistenteException ex) {

            // An inconsistent order only shows a warning and leaves the window open for
            // correction. Other ArcoreExceptions close it.
            DialogUtils.showWarning(ex.getErrorMessage());

        } catch (ArcoreException ex) {

            logger.error("se agrega log", ex);

            Dialogs.showErrorDialog(null, "" + ex.getMessage(),
                    "El pedido no se pudo enviar", "Error");

            controladorProducto.getStagePedidoIns().close();

        }

    }//fin enviarPedido()

    /**
     * Crea el pedido instantaneo con los datos ingresados y lo persiste junto
     * con su item.
     *
     */
    private void guardarPedidoInstantaneoCab() {

        //Obtengo el plazo seleccionado
        PedidoPlazo pp = (PedidoPlazo) comboPlazos.getSelectionModel().getSelectedItem();

        //Obtengo la sucursal solicitada
        Sucursal suc = (Sucursal) comboSucursales.getSelectionModel().getSelectedItem();

        String comentarioPed = txtComentario.getText();

        // An empty comment is stored as a single space, so the saved comment is never an empty
        // string.
        if (comentarioPed.equals("")) {

            comentarioPed = " ";

        }

        //Obtengo la fecha con formato para guardar en la BD
        java.util.Date fecha = new Date();

        // Hour first without zero padding on a 24-hour clock, then day-month-year.
        SimpleDateFormat formato = new SimpleDateFormat("H:mm:ss dd-MM-yyyy");

        String fechaConFormato = formato.format(fecha);

        //Creo el nuevo pedido con todos los datos
        String nombre = "Pedido Instantaneo";

        pedidoInstantaneo = new PedidoCabecera(nombre, fechaConFormato, comentarioPed, pp, suc, null);

        //Guardo el pedido instantaneo en PedidoCabecera de la BD
        servicePedidos.guardarPedidoInsCab(pedidoInstantaneo);




        //Obtengo el valor del checkBox sobre Aceptar Alternativas
        boolean aa = chkAceptaAlternativa.isSelected();



        // Stored as the text "true" or "false".
        String aceptaAlt = Boolean.toString(aa);



        //Creo el PedidoItem
        PedidoItem pi = servicePedidos.agregarAPedidoInstantaneo(
                new PedidoItem(cantidadIngresada, aceptaAlt, pedidoInstantaneo, unArticulo.getArticuloPK(),
                unArticulo.getArticuloMarca().getDescripcion(), unArticulo.getCodigoComercial(),
                unArticulo.getDescripcion(), unArticulo.isEliminado()));

        //Guardo el pedido Item
        servicePedidos.guardarPedidoItem(pi);

        //Creo y lleno una lista de pedidoItem
        ArrayList<PedidoItem> items = new ArrayList<PedidoItem>();

        // The order's item list is replaced by this single item.
        items.add(pi);
        pedidoInstantaneo.setPedidoItemList(items);



    }//fin guardarPedidoInstantaneoCab()

    /**
     * Convierte la cantidad ingresada a entero y verifica que sea positiva;
     * ante un valor invalido avisa al usuario y retorna -1.
     *
     * @param cantidadArticulo
     * @return la cantidad de articulos ingresada, o -1 si es invalida
     */
    private int validarCantidad(String cantidadArticulo) {

        try {

            // parseInt rejects blank text, decimals and values outside int range, which leads to
            // the numeric-value message. An input of "0" or "-3" parses but gets the
            // positive-value message instead.
            int cantidadArt = Integer.parseInt(cantidadArticulo);

            if (cantidadArt <= 0) {

                throw new CantidadPositivaException();

            } else {

                return cantidadArt;


            }

        } catch (CantidadPositivaException ex) {

            Dialogs.showInformationDialog(controladorConfiguracion.getStageNoValido(), "La cantidad debe ser un valor positivo.",
                    "Cantidad ingresada Invalida.", "Notificación");

            // The field is cleared and refocused so the user types the quantity again.
            this.txtCantidad.setText("");
            txtCantidad.requestFocus();

            return -1;

        } catch (NumberFormatException ex) {

            Dialogs.showInformationDialog(controladorConfiguracion.getStageNoValido(), "La cantidad ingresada debe ser un valor numérico.",
                    "Cantidad ingresada Invalida.", "Notificación");

            txtCantidad.setText("");
            txtCantidad.requestFocus();

            return -1;

        }

    }//fin validarCantidad()

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Failures here are only logged. The dialog still opens with whatever the combos managed
        // to load.
        try {

            //cargo todas las sucursles
            comboSucursales.setItems(FXCollections.observableArrayList(servicePedidos.getSucursales()));


            //Tomo la sucursal asignada al cliente
            if (serviceCliente.getClienteOrNull() != null) {
                String sucAsingCliente = serviceCliente.getClienteOrNull().getSucursal();
                //Busco la sucursal y la inicializo
                comboSucursales.getSelectionModel().select(servicePedidos.getSucursal(sucAsingCliente));
            }


            //Cargo todos los plazos

            comboPlazos.setItems(
                    FXCollections.observableArrayList(servicePedidos.getPedidoPlazos()));

            //Selecciono el plazo 7 por defecto
            comboPlazos.getSelectionModel().select(servicePedidos.getPedidoPlazo(7));



            //Pongo el foco en el campo de la candidad del articulo
            txtCantidad.requestFocus();

        } catch (Exception ex) {

            logger.error("se agrega log", ex);

        }

    }//Fin Initialize


}//FIN PedidoInstantaneoController
