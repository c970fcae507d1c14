/*
 * Drives the orders and quotes screen: a combo of stored order headers whose items fill an
 * editable table, a history pane that lists sent headers filtered by state and period and loads
 * their items on a background thread, and a quote table whose rows feed PDF generation. The items
 * on screen are copied into servicePedidos.getPedidoActual(), which the alternatives checkbox, the
 * edit dialog and the refresh paths read back, so cargarPantalla must run whenever another header
 * is shown. The auxiliar flag is raised while code rebuilds or selects the combo, so
 * actionPedidoAlmacenados skips reloading the screen. initialize installs the cell factories
 * first, then fills the quote table, selects or creates a header, wires the quote window's PDF
 * events and finally subscribes to the data downloader so a finished download can refresh the
 * orders tab.
 */
package ar.com.syrador;

import ar.com.syrador.component.inputdialog.IntegerRangeValidator;
import ar.com.syrador.component.inputdialog.SimpleInputDialog;
import ar.com.syrador.entidades.ArticuloPK;
import ar.com.syrador.entidades.PedidoCabecera;
import ar.com.syrador.entidades.PedidoItem;
import ar.com.syrador.entidades.PedidoItemPK;
import ar.com.syrador.entidades.PedidoPlazo;
import ar.com.syrador.entidades.Sucursal;
import ar.com.syrador.entidadesLocales.DTORenglonPresupuesto;
import ar.com.syrador.events.PedidoEvent;
import ar.com.syrador.events.PresupuestoEvent;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.ItemNoSeleccionadoException;
import ar.com.syrador.guiUtiles.DialogUtils;
import ar.com.syrador.guiUtiles.Tabla;
import ar.com.syrador.guiUtiles.TableViewHelper;
import ar.com.syrador.servicios.ServiceArchivos;
import ar.com.syrador.servicios.ServiceArticulos;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.ServicePedidos;
import ar.com.syrador.servicios.ServicePresupuesto;
import ar.com.syrador.servicios.impl.ServiceArchivosBean;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean;
import ar.com.syrador.subprocesos.LlamarMostrarEnviados;
import ar.com.syrador.task.DataUpdateDownloaderFXService;
import ar.com.syrador.utiles.FormatoNumero;
import ar.com.syrador.utiles.messages.Message;
import ar.com.syrador.webservice.dto.DTOPedidoitem;

import ar.com.syrador.utiles.FileUtils;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.concurrent.Task;
import javafx.concurrent.WorkerStateEvent;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Dialogs;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.RadioButton;
import javafx.scene.control.SplitPane;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.Tooltip;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;
import javafx.util.Callback;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
public class ControladorPedidos implements Initializable {

    private static final Logger logger = LoggerFactory.getLogger(ControladorPedidos.class);

    /**
     * PARA COMBO DE ESTADO DE PEDIDOS
     */
    private final int FINALIZADO = 4;
    /**
     * State codes returned by getEstadoPedidoSeleccionado and passed unchanged to
     * servicePedidos.getPedidosCabecera; FINALIZADO is also the fallback when reading the radio
     * buttons fails.
     */
    private final int NO_FINALIZADO = 5;

    /**
     * Guard flag read only by actionPedidoAlmacenados: while it is true, a combo selection does
     * not reload the items table. Several methods set it around combo rebuilds, and
     * iniciarComboPedidosAlmacenados sets it back to false on return, so callers that need it kept
     * up raise it again afterwards.
     */
    private boolean auxiliar = false;
    /**
     * The stored header whose items are shown; it titles the edit dialog, is reselected by
     * mostrarPedidosEnviados after the combo is rebuilt, and is the header editarPedido totals. It
     * is null after a deletion until another header is picked or created.
     */
    private PedidoCabecera pedidoSeleccionado = null;
    /**
     * COMPONENTES DE VENTANA
     */

    @FXML
    private ComboBox<PedidoCabecera> pedidosAlmacenados;

    /**
     * Items of the selected stored order; the cell factories reach its columns by the
     * PEDIDOS_ALMACENADOS_* positions, so those constants must follow the column order.
     */
    @FXML
    TableView<PedidoItem> tablaPedidosAlmacenados;

    @FXML
    private ComboBox comboPedidosAlmacenados;

    @FXML
    private Button botonBorrar;

    @FXML
    private Button btnMenos;

    @FXML
    private Button botonRenombrar;

    @FXML
    private Button botonEnviar;

    @FXML
    private Button botonNuevo;

    @FXML
    private Button botonBuscar;

    @FXML
    private AnchorPane panelGuardarEnviarPedido;

    /**
     * Period filter, shown only when the finished state is chosen; its selected index is turned
     * into a number of days by getPlazoSeleccionado.
     */
    @FXML
    private ComboBox plazoCombo;

    /**
     * History list of sent headers; its rows are ar.com.syrador.client.model.PedidoCabecera
     * objects, a different type from the entity PedidoCabecera used by the stored-orders combo.
     */
    @FXML
    private TableView tablaCabeceraPedidos;

    /**
     * Items of the header picked in tablaCabeceraPedidos, filled by cargarItemsAsociados from a
     * background task and cleared whenever the header list is reloaded.
     */
    @FXML
    private TableView tablaItemsCabeceraPedidos;

    @FXML
    private SplitPane separadorFicha;

    /**
     * Together with rdbFinalizados decides the state code; only rdbFinalizados being selected and
     * labelled exactly "Finalizados" yields FINALIZADO.
     */
    @FXML
    private RadioButton rdbNoFinalizados;

    @FXML
    private RadioButton rdbFinalizados;

    /**
     * Shows the total of the stored order; written by calcularTotalPedido and reset by
     * limpiarPantalla.
     */
    @FXML
    private Label lblTotalPedido;

    @FXML
    private ProgressIndicator barraProgreso;

    @FXML
    private Label labelTotalPresupuesto;

    /**
     * File names of the quote PDFs found in the quotes folder; rebuilt by
     * inicializarCombosPresupuesto after each create, save or delete event from the quote window.
     */
    @FXML
    private ComboBox<String> presupuestosAlmacenados;

    /**
     * Quote lines; its items list wraps the service's current quote list instead of copying it, so
     * removing a row here also removes it from the list that calcularTotalPresupuesto sums.
     */
    @FXML
    TableView<DTORenglonPresupuesto> tablaPresupuesto;

    /**
     * Its selected index is compared with TAB_PEDIDOS_INDEX to decide whether a finished data
     * download refreshes the orders view.
     */
    @FXML
    private TabPane tabPane;

    /**
     * SERVICIOS EJB & OTROS
     */

    @Inject
    private ServicePresupuesto servicePresupuesto;

    @Inject
    private ServiceArchivos serviceArchivos;

    @Inject
    private ServiceArticulos serviceArticulos;

    @Inject
    private ServiceCliente serviceCliente;

    /**
     * Holds the current order list returned by getPedidoActual; this controller keeps that list
     * equal to the rows of tablaPedidosAlmacenados and reads it back in several places.
     */
    @Inject
    private ServicePedidos servicePedidos;

    @Inject
    ControladorProducto controladorProducto;

    /**
     * Sets up the columns of the four tables before cargarAsociacionesTablas installs its own cell
     * factories on some of them, and is asked for the selected item row when deleting.
     */
    @Inject
    private Tabla tabla;

    @Inject
    private ControladorMarcoGeneral controladorMarcoGeneral;

    @Inject
    private ServiceConfiguracion serviceConfiguracion;

    @Inject
    private ControladorEnvioPresupuesto controladorEnvioPresupuesto;

    /**
     * initialize adds a success handler to this service; each successful run triggers
     * mostrarPedidosEnviados while the orders tab is showing.
     */
    @Inject
    private DataUpdateDownloaderFXService dataUpdateDownloaderFXService;

    /**
     * INDICE DE COLUMNAS DE TABLAS
     */

    public static int PEDIDOS_ALMACENADOS_COLUMN_ARTICULO_DELETED = 0;
    /**
     * Column positions of tablaPedidosAlmacenados, from the unavailable-article flag at 0 to the
     * delete button at 8; initialize gives nine width fractions in this same order.
     */
    public static int PEDIDOS_ALMACENADOS_COLUMN_CANTIDAD = 1;
    public static int PEDIDOS_ALMACENADOS_COLUMN_CODIGO_COMERCIAL = 2;
    public static int PEDIDOS_ALMACENADOS_COLUMN_MARCA_DESCRIPCION = 3;
    public static int PEDIDOS_ALMACENADOS_COLUMN_DESCRIPCION = 4;
    public static int PEDIDOS_ALMACENADOS_COLUMN_PRECIO = 5;
    public static int PEDIDOS_ALMACENADOS_COLUMN_ALTERNATIVAS = 6;
    public static int PEDIDOS_ALMACENADOS_COLUMN_EDIT = 7;
    public static int PEDIDOS_ALMACENADOS_COLUMN_DELETE = 8;

    /**
     * Column positions of the history header table; the width array for tablaCabeceraPedidos in
     * initialize has one entry for each of these six positions.
     */
    public static int PEDIDOS_CABECERA_COLUMN_CANTIDAD = 0;
    public static int PEDIDOS_CABECERA_COLUMN_CODIGO_COMERCIAL = 1;
    public static int PEDIDOS_CABECERA_COLUMN_MARCA_DESCRIPCION = 2;
    public static int PEDIDOS_CABECERA_COLUMN_DESCRIPCION = 3;
    public static int PEDIDOS_CABECERA_COLUMN_ALTERNATIVAS = 4;
    public static int PEDIDOS_CABECERA_COLUMN_ESTADO = 5;

    /**
     * Column positions of tablaPresupuesto; the edit and delete positions, 5 and 6, are where
     * cargarAsociacionesTablas installs the button cells.
     */
    public static int TABLE_PRESUPUESTO_COLUMN_CANTIDAD = 0;
    public static int TABLE_PRESUPUESTO_COLUMN_CODIGO_COMERCIAL = 1;
    public static int TABLE_PRESUPUESTO_COLUMN_MARCA_DESCRIPCION = 2;
    public static int TABLE_PRESUPUESTO_COLUMN_DESCRIPCION = 3;
    public static int TABLE_PRESUPUESTO_COLUMN_PRECIO = 4;
    public static int TABLE_PRESUPUESTO_COLUMN_COLUMN_EDIT = 5;
    public static int TABLE_PRESUPUESTO_COLUMN__DELETE = 6;
    /**
     * CSS style class added to rows whose article is marked deleted, so the stylesheet can mark
     * them apart.
     */
    private static String ARTICULO_NO_DISPONIBLE = "no-disponible";
    /**
     * Index of the tab that holds the orders view; checked before refreshing after a download.
     */
    private static int TAB_PEDIDOS_INDEX = 0;

    /**
     * INICIALIZACION DE TABLAS COMBOS Y página ppal
     *
     * @param url
     * @param rb
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Receives the service's current order list after the combo has been filled, and is handed
        // to cargarPantalla so a non-empty list is shown instead of the header's own items.
        List<PedidoItem> pedidoActual;

        //PRIMERO CARGO LOS COMBOS Y LAS TABLAS.
        //lo marco como true para que en initialize no se llame varias veces a cargarPantalla
        auxiliar = true;

        // Cell factories go in before any rows are set, so the first rendering already uses the
        // checkbox, icon and button cells.
        cargarAsociacionesTablas();

        inicializarCombosPresupuesto();

        // FXCollections.observableList wraps the service list rather than copying it; the quote
        // delete button relies on this to shrink the list that totals are computed from.
        tablaPresupuesto.setItems(FXCollections.observableList(servicePresupuesto.getArticulosPresupuestoActual()));

        calcularTotalPresupuesto();

        // Updates the quote count shown on the product screen once the list is loaded.
        controladorProducto.actualizarCantidadPresupuestos();

        // Fills the combo and leaves auxiliar false on return, which is why auxiliar is set to
        // true again after the second rebuild below.
        iniciarComboPedidosAlmacenados();

        // Picks the first stored header when the combo is not empty; nothing is selected
        // otherwise.
        if (!pedidosAlmacenados.getItems().isEmpty()) {
            //FIXME getValue no es select pero cambiarlo obliga tambien a cambiar el actionPedidoAlmacenados de alguna forma
            pedidosAlmacenados.getSelectionModel().select(0);
        }

        //SEGUNDO CARGO EL ULTIMO PEDIDO USADO. SI NO HAY UNO ANTERIORMENTE USADO, LO HAGO EL DE ARRIBA.
        pedidoActual = servicePedidos.getPedidoActual();
        // With no stored headers at all, a header named "Nuevo Pedido" is created without asking
        // and the combo is rebuilt to include it.
        if (!existenPedidosCabecera()) {
            pedidoSeleccionado = crearNuevoPedidoSinConfirmacion();
            iniciarComboPedidosAlmacenados();
            auxiliar = true;
        }//si no hay ninguno hago uno.

        //Si tenia uno anteriormente o acaba de crear un pedido, lo cargo en pantalla. Si no hay existe ninguno nuevo, me aseguro que existe un pedido seleccionado
        if (pedidoSeleccionado != null) {
            // Reached only when a header was just created above or was already assigned; the
            // service list is passed so its items, when there are any, are shown instead of the
            // header's own list.
            pedidosAlmacenados.getSelectionModel().select(pedidoSeleccionado);
            //De lo contrario como son todos nulos no se cargara nada en la pantalla
            cargarPantalla(pedidoSeleccionado, pedidoActual);
        }

        // Loads the quote window and subscribes to its four PDF events.
        loadEnvioPresupuesto();

        // Lets the combo action handler react to user selections again.
        auxiliar = false;

        // One fraction of the table width per column, in the PEDIDOS_ALMACENADOS_* order; the
        // description column at position 4 takes the widest share, .38.
        TableViewHelper.setTableColumnWidths(tablaPedidosAlmacenados, new double[]{.03, .04, .13, .19, .38, .1, .06, .03, .03});
        // Six fractions for the history header table, one per PEDIDOS_CABECERA_* position.
        TableViewHelper.setTableColumnWidths(tablaCabeceraPedidos, new double[]{.11, .26, .13, .13, .18, .17});
        // Six fractions for the history items table, in its column order.
        TableViewHelper.setTableColumnWidths(tablaItemsCabeceraPedidos, new double[]{.11, .13, .18, .32, .04, .2});

        // Runs on each successful completion of the downloader, so sent orders refresh after new
        // data arrives, but only while the orders tab is the selected one.
        dataUpdateDownloaderFXService.addEventHandler(WorkerStateEvent.WORKER_STATE_SUCCEEDED, new EventHandler<Event>() {
            @Override
            public void handle(Event event) {
                // Checks the selection model for null before reading its index; with any other tab
                // selected nothing is refreshed.
                if (tabPane.getSelectionModel() != null && tabPane.getSelectionModel().getSelectedIndex() == TAB_PEDIDOS_INDEX) {
                    mostrarPedidosEnviados();
                }
            }

        });

    }

    /**
     * Rewraps the service's quote list, recomputes the total and updates the product screen's
     * quote count; hiding and showing the first column afterwards makes the table redraw cells
     * whose values changed in place, as after editarPresupuesto changes a quantity.
     */
    public void refrescarTabla() {
        tablaPresupuesto.setItems(FXCollections.observableList(servicePresupuesto.getArticulosPresupuestoActual()));
        calcularTotalPresupuesto();
        controladorProducto.actualizarCantidadPresupuestos();
        ((TableColumn) tablaPresupuesto.getColumns().get(0)).setVisible(false);
        ((TableColumn) tablaPresupuesto.getColumns().get(0)).setVisible(true);
    }

    /**
     * Lists the quotes folder and keeps each name that contains ".pdf" and does not contain
     * "temp"; for example "cliente.pdf" is kept while "temp_cliente.pdf" is skipped. Both are
     * substring tests, so a name such as "a.pdf.old" is kept too.
     */
    private void inicializarCombosPresupuesto() {
        try {
            //Deberia revisar los archivos en donde los guardo y es la vez deberia mostrar todos los archivos perdeados automaticamente basados en el tipo
            File dir = new File(serviceArchivos.getFilePath(ServiceArchivosBean.StaticContentEnum.PRESUPUESTOS));
            List<String> presupuestos = new ArrayList<>();
            // File.list returns null when the path is not a readable directory; the combo then
            // gets an empty list instead of failing.
            String[] ficheros = dir.list();
            if (ficheros != null) {
                for (int i = 0; i < ficheros.length; i++) {
                    if (ficheros[i].contains(".pdf") && !ficheros[i].contains("temp")) {
                        presupuestos.add(ficheros[i]);
                    }
                }
            }
            // Replaces the combo items, so the list shows the files present at this moment.
            presupuestosAlmacenados.setItems(FXCollections.observableArrayList(presupuestos));
        } catch (Exception ex) {
            logger.error("Ha ocurrido un error inesperado al abrir el presupuesto. ", ex);
            Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(), "Ha ocurrido un error inesperado al abrir el presupuesto. Detalles: " + ex.getMessage(), "Error Inesperado", "Error");
        }
    }

    /**
     * FXML handler, also called by onActionEstadoPedidos before the header list is reloaded; the
     * period combo is visible only for the finished state.
     */
    @FXML
    private void setearCombo() {
        int estadoPedido = getEstadoPedidoSeleccionado();
        if (estadoPedido == FINALIZADO) {
            plazoCombo.setVisible(true);
        } else {
            plazoCombo.setVisible(false);
        }
    }

    /**
     * Rebuilds the stored-orders combo, which clears its selection, and reselects
     * pedidoSeleccionado. When that gives a selection and the service's current list is not empty,
     * the screen and total are reloaded from that list; when there is no selection, the items
     * table is emptied and the combo selection cleared. calcularTotalPedido(null) only logs an
     * error, so the total label keeps its previous text.
     */
    public void mostrarPedidosEnviados() {
        try {
            iniciarComboPedidosAlmacenados();
            pedidosAlmacenados.getSelectionModel().select(pedidoSeleccionado);
            if (pedidosAlmacenados.getSelectionModel().getSelectedItem() != null) {
                List<PedidoItem> pedidoActual = servicePedidos.getPedidoActual();
                // An empty current list leaves the table and total as they were.
                if (pedidoActual.size() > 0) {
                    cargarPantalla(pedidoSeleccionado, pedidoActual);
                    calcularTotalPedido(pedidoSeleccionado);
                }
            } else {
                calcularTotalPedido(null);
                tablaPedidosAlmacenados.getItems().clear();
                pedidosAlmacenados.getSelectionModel().clearSelection();
            }
        } catch (Exception ex) {
            logger.error("se agrega log", ex);
            Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(), "Ha ocurrido un error inesperado al intentar mostrar los Pedidos Enviados. Detalles: " + ex.getMessage(), "Error Inesperado", "Error");
        }
    }

    /**
     * Opens the PDF chosen in the quote combo through FileUtils.abrir; a failure to open is passed
     * to the callback and only logged, while other exceptions show an error dialog.
     */
    @FXML
    private void actionPresupuestosAlmacenados() {
        try {
            String presupuestoSeleccionado = this.presupuestosAlmacenados.getSelectionModel().getSelectedItem();
            if (presupuestoSeleccionado != null) {
                File file = ServiceArchivosBean.StaticContentEnum.PRESUPUESTOS.getPath().resolve(presupuestoSeleccionado).toFile();
                FileUtils.abrir(file, e -> logger.error("No se pudo abrir " + file, e));
            }
        } catch (Exception ex) {
            logger.error("se agrega log", ex);
            Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(), "Ha ocurrido un error inesperado al intentar mostrar el presupuesto. Detalles: " + ex.getMessage(), "Error Inesperado", "Error");
        }
    }

    /**
     * Reloads the history header list from the radio state and the period combo, and empties the
     * items table since its rows belonged to the previous selection. For example, the finished
     * radio with the entry at index 1 asks the service for state 4 over 7 days.
     */
    @FXML
    private void cargarPedidos() {

        String textoSeleccionado;

        // Same test as getEstadoPedidoSeleccionado: only a selected radio labelled exactly
        // "Finalizados" counts as the finished choice.
        if (rdbFinalizados.isSelected() == true && rdbFinalizados.getText().equals("Finalizados")) {
            textoSeleccionado = rdbFinalizados.getText();
        } else {
            textoSeleccionado = rdbNoFinalizados.getText();
        }

        int estadoPedidoSeleccionado = getEstadoPedidoSeleccionado();
        int cantidadDias = getPlazoSeleccionado();

        ArrayList<ar.com.syrador.client.model.PedidoCabecera> pedidosCabecera = null;
        ArrayList<ar.com.syrador.client.model.PedidoCabecera> pedidosDevolver = new ArrayList<>();

        try {
            pedidosCabecera = servicePedidos.getPedidosCabecera(estadoPedidoSeleccionado, cantidadDias);

            // The fetched headers are shown only when the chosen text is one of the two expected
            // labels; otherwise the table gets the empty list created above.
            if (textoSeleccionado.equals("No Finalizados") || textoSeleccionado.equals("Finalizados")) {
                pedidosDevolver = pedidosCabecera;
            }

            // A service failure skips both table updates and shows an error dialog instead.
            tablaCabeceraPedidos.setItems(FXCollections.observableList(pedidosDevolver));
            tablaItemsCabeceraPedidos.getItems().clear();

        } catch (Exception ex) {
            logger.error("se agrega log", ex);
            Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(), "Ha ocurrido un error inesperado al intentar cargar el presupuesto. Detalles: " + ex.getMessage(), "Error Inesperado", "Error");
        }
    }

    /**
     * Adjusts the period combo visibility, then reloads the header list with the new state.
     */
    @FXML
    private void onActionEstadoPedidos() {
        setearCombo();
        cargarPedidos();
    }

    @FXML
    private void onActionPeriodo() {
        cargarPedidos();
    }

    /**
     * Arrow keys move the selection without a click, so the items of the newly selected header are
     * loaded on key release.
     */
    @FXML
    private void tablaPedidoCabeceraOnKeyReleased(KeyEvent key) {
        if (key.getCode() == KeyCode.UP || key.getCode() == KeyCode.DOWN) {
            cargarItemsAsociados();
        }
    }

    /**
     * FXML handler that loads the items of the header selected in the history table.
     */
    @FXML
    private void cargarItems() {
        cargarItemsAsociados();
    }

    /**
     * Builds the quantity dialog: the title shows pedidoSeleccionado through String.format, the
     * header shows the article key parts, the field starts at the item's current quantity and the
     * validator accepts integers from 1 to 999.
     */
    public SimpleInputDialog.SimpleDialogResponse<Integer> showEditarPedidoDialog(ArticuloPK articuloPK, PedidoItem pedidoItem) {
        String windowTitle = String.format("Ha seleccionado el pedido \"%s\"", getPedidoSeleccionado());
        String windowHeader = String.format("Editar Artículo (%s %s %s)", articuloPK.getMarcaId(), articuloPK.getCodigo(), articuloPK.getSupermedida());
        return DialogUtils.showInputDialog(null, "Ingrese la cantidad", windowHeader, windowTitle, String.valueOf(pedidoItem.getCantidad()), new IntegerRangeValidator(1, 999));
    }

    /**
     * Edits the quantity of the row selected in tablaPedidosAlmacenados; articuloPK only gates the
     * call and titles the dialog, so the row must already be selected. The edit button cell
     * selects its row before calling here.
     */
    final void editarPedido(ArticuloPK articuloPK) {
        if (articuloPK != null) {
            final PedidoItem pedidoItem = tablaPedidosAlmacenados.getSelectionModel().getSelectedItem();

            final SimpleInputDialog.SimpleDialogResponse<Integer> response = showEditarPedidoDialog(articuloPK, pedidoItem);

            // Cancelling leaves the item and the table untouched.
            if (!response.isCanceled()) {
                try {
                    pedidoItem.setCantidad(response.getValue());
                    servicePedidos.guardarPedidoItem(pedidoItem);
                } catch (Exception ex) {
                    logger.error("se agrega log", ex);
                    Dialogs.showErrorDialog(null, "Ha ocurrido un Error inesperado Detalles: " + ex.getMessage(), "Error inesperado", "Error");
                } finally {
                    // Runs even when saving fails: the table is rebuilt from the service's current
                    // list, the quantity column is hidden and shown to force a redraw, and the
                    // total is recomputed from the stored items of pedidoSeleccionado.
                    tablaPedidosAlmacenados.setItems(FXCollections.observableArrayList(servicePedidos.getPedidoActual()));
                    ((TableColumn) tablaPedidosAlmacenados.getColumns().get(PEDIDOS_ALMACENADOS_COLUMN_CANTIDAD)).setVisible(false);
                    ((TableColumn) tablaPedidosAlmacenados.getColumns().get(PEDIDOS_ALMACENADOS_COLUMN_CANTIDAD)).setVisible(true);
                    calcularTotalPedido(pedidoSeleccionado);
                }
            }
        }
    }

    /**
     * Loads the items of the selected history header on a separate thread so the service call does
     * not block the FX thread.
     */
    private void cargarItemsAsociados() {
        ar.com.syrador.client.model.PedidoCabecera pedidoCabeceraSeleccionado = getPedidoCabeceraSeleccionado(tablaCabeceraPedidos);

        if (pedidoCabeceraSeleccionado != null) {

            // Header number captured before the task starts; the background code uses only this
            // value, not the table.
            final long nropedcb = pedidoCabeceraSeleccionado.getNropedcb();

            final Task<Void> task = new Task<Void>() {
                @Override
                protected Void call() throws Exception {

                    final List<DTOPedidoitem> itemsDePedidoCabecera = servicePedidos.getPedidoItem(nropedcb);

                    // Table updates must happen on the FX application thread, so the result is
                    // handed over through Platform.runLater.
                    Platform.runLater(new Runnable() {
                        @Override
                        public void run() {
                            ar.com.syrador.client.model.PedidoCabecera cabeceraActual = getPedidoCabeceraSeleccionado(tablaCabeceraPedidos);
                            // Applies the result only if the same header is still selected; if the
                            // user moved from header 10 to 11 while 10 was loading, the late
                            // result for 10 is dropped.
                            if (cabeceraActual != null && cabeceraActual.getNropedcb() == nropedcb) {
                                tablaItemsCabeceraPedidos.setItems(FXCollections.observableList(itemsDePedidoCabecera));
                            }
                        }
                    });

                    return null;
                }
            };

            // Task failure handlers run on the FX thread, so the dialog can be shown directly; the
            // detail part is blank when the task holds no exception.
            task.setOnFailed(new EventHandler<WorkerStateEvent>() {
                @Override
                public void handle(WorkerStateEvent event) {
                    logger.error("se agrega log", task.getException());
                    Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(), "Ha ocurrido un error inesperado al intentar cargar los items del pedido. Detalles: " + (task.getException() != null ? task.getException().getMessage() : ""), "Error Inesperado", "Error");
                }
            });

            // A new thread per selection; several loads can run at once, and the header-number
            // check above decides which result is kept.
            new Thread(task).start();
        }
    }

    /**
     * Reads the selected index of the given table and casts that row to the history header type,
     * so it suits only a table whose rows are of that type.
     */
    private ar.com.syrador.client.model.PedidoCabecera getPedidoCabeceraSeleccionado(TableView unaTabla) {
        int celdaSeleccionada = unaTabla.getSelectionModel().selectedIndexProperty().getValue();

        ar.com.syrador.client.model.PedidoCabecera pedidoCabeceraSeleccionado = null;

        if (celdaSeleccionada != -1) //-1 significa "no seleccionado" (es el valor por defecto).
        {
            pedidoCabeceraSeleccionado = (ar.com.syrador.client.model.PedidoCabecera) unaTabla.getItems().get(celdaSeleccionada);
        }

        return pedidoCabeceraSeleccionado;
    }

    /**
     * Adds the custom cells: the row style for deleted articles, the alternatives checkbox, the
     * edit, alert and delete cells of the items table, then the history tables and the edit and
     * delete buttons of the quote table. Columns are fetched by index, so the
     * PEDIDOS_ALMACENADOS_* and TABLE_PRESUPUESTO_* constants must match the column order.
     */
    private void cargarAsociacionesTablas() {
        tabla.cargarAsociacionesTablaPedidosAlmacenados(tablaPedidosAlmacenados);
        // Rows are reused for different items while scrolling, so the style class is added for a
        // deleted article and removed for any other content, including empty rows.
        tablaPedidosAlmacenados.setRowFactory(new Callback<TableView<PedidoItem>, TableRow<PedidoItem>>() {
            @Override
            public TableRow<PedidoItem> call(TableView<PedidoItem> param) {
                TableRow<PedidoItem> row = new TableRow<PedidoItem>() {
                    @Override
                    protected void updateItem(PedidoItem item, boolean empty) {
                        super.updateItem(item, empty);
                        if (item != null && item.isArticuloDeleted()) {
                            getStyleClass().add(ARTICULO_NO_DISPONIBLE);
                        } else {
                            getStyleClass().remove(ARTICULO_NO_DISPONIBLE);
                        }
                    }
                };
                return row;
            }
        });

        ((TableColumn) tablaPedidosAlmacenados.getColumns().get(PEDIDOS_ALMACENADOS_COLUMN_ALTERNATIVAS)).setCellValueFactory(new PropertyValueFactory("pedidoItemPK"));
        ((TableColumn) tablaPedidosAlmacenados.getColumns().get(PEDIDOS_ALMACENADOS_COLUMN_ALTERNATIVAS)).setCellFactory(new Callback<TableColumn<PedidoItem, PedidoItemPK>, TableCell<PedidoItem, PedidoItemPK>>() {
            // The cell value is the item key; the checkbox state comes from the service's current
            // order list, not from the row object, by matching that key.
            public TableCell<PedidoItem, PedidoItemPK> call(TableColumn<PedidoItem, PedidoItemPK> param) {
                TableCell<PedidoItem, PedidoItemPK> cell = new TableCell<PedidoItem, PedidoItemPK>() {
                    @Override
                    public void updateItem(final PedidoItemPK item, boolean empty) {
                        super.updateItem(item, empty);
                        setAlignment(Pos.CENTER);
                        if (item != null) {
                            final CheckBox cb = new CheckBox();

                            // Scans the whole current list for each rendered cell; when no item
                            // matches, the checkbox stays enabled and unchecked. A deleted article
                            // gets a disabled box.
                            for (PedidoItem pi : servicePedidos.getPedidoActual()) {
                                if (pi.getPedidoItemPK().equals(item)) {
                                    cb.setDisable(pi.isArticuloDeleted());
                                    // The flag is stored as the text "true" or "false"; any other
                                    // text shows as unchecked.
                                    if (pi.getAceptaalternativa().equals("true")) {
                                        cb.setSelected(true);
                                    } else {
                                        cb.setSelected(false);
                                    }
                                }
                            }

                            setGraphic(cb);
                            // Toggling writes "true" or "false" to the matching item of the
                            // current list and saves it at once.
                            cb.setOnAction(new EventHandler<ActionEvent>() {
                                public void handle(ActionEvent e) {

                                    for (PedidoItem pi : servicePedidos.getPedidoActual()) {
                                        if (pi.getPedidoItemPK().equals(item)) {

                                            try {
                                                if (cb.isSelected()) {
                                                    pi.setAceptaalternativa("true");
                                                    servicePedidos.guardarPedidoItem(pi);

                                                } else {
                                                    pi.setAceptaalternativa("false");
                                                    servicePedidos.guardarPedidoItem(pi);
                                                }
                                            } catch (ArcoreException ex) {
                                                // A failed save is only logged; the checkbox keeps
                                                // its new state on screen.
                                                logger.error("se agrega log", ex);
                                            }

                                        }
                                    }
                                }
                            });
                        } else {
                            setGraphic(null);
                        }
                    }
                };
                return cell;
            }
        });

        ((TableColumn) tablaPedidosAlmacenados.getColumns().get(PEDIDOS_ALMACENADOS_COLUMN_EDIT)).setCellValueFactory(new PropertyValueFactory("articuloDeleted"));
        ((TableColumn) tablaPedidosAlmacenados.getColumns().get(PEDIDOS_ALMACENADOS_COLUMN_EDIT)).setCellFactory(new Callback<TableColumn<PedidoItem, Boolean>, TableCell<PedidoItem, Boolean>>() {
            // The cell value is the article-deleted flag; the edit button is disabled when it is
            // true, and a cell without a value gets an invisible button instead.
            public TableCell<PedidoItem, Boolean> call(TableColumn<PedidoItem, Boolean> param) {
                TableCell<PedidoItem, Boolean> cell = new TableCell<PedidoItem, Boolean>() {
                    @Override
                    public void updateItem(final Boolean item, boolean empty) {
                        super.updateItem(item, empty);
                        if (item != null) {
                            setAlignment(Pos.CENTER);
                            Button botonEditar = new Button("", new ImageView(new Image(ControladorMain.class.getResource("assets/edit.png").toExternalForm())));
                            Tooltip tooltip = new Tooltip();
                            botonEditar.getStyleClass().add("botonTransparente");
                            tooltip.setText("Agregar artículo");
                            botonEditar.setTooltip(tooltip);
                            botonEditar.setPrefHeight(16);
                            botonEditar.setPrefWidth(16);
                            botonEditar.setStyle("-fx-background-color: transparent;");
                            botonEditar.setDisable(item);
                            botonEditar.setOnMouseClicked(new EventHandler<MouseEvent>() {
                                @Override
                                public void handle(MouseEvent event) {
                                    // editarPedido works on the table selection, so the clicked
                                    // row is selected first.
                                    tablaPedidosAlmacenados.getSelectionModel().select(getTableRow().getIndex());
                                    PedidoItem pi = tablaPedidosAlmacenados.getSelectionModel().getSelectedItem();
                                    // Si pi es null entonces no hubo una fila seleccionada al apretar el boton editar => no editar.
                                    if (pi != null) {
                                        ControladorPedidos.this.editarPedido(pi.getArticuloPK());
                                    }
                                    // Refreshes the order count on the product screen, also when
                                    // the dialog was cancelled.
                                    controladorProducto.actualizarCantidadPedidos();
                                }
                            });
                            setGraphic(botonEditar);
                        } else {
                            Button botonEditar = new Button("");
                            botonEditar.setVisible(Boolean.FALSE);
                            setGraphic(botonEditar);
                        }
                    }
                };
                return cell;
            }
        });

        ((TableColumn) tablaPedidosAlmacenados.getColumns().get(PEDIDOS_ALMACENADOS_COLUMN_ARTICULO_DELETED)).setCellValueFactory(new PropertyValueFactory("articuloDeleted"));
        ((TableColumn) tablaPedidosAlmacenados.getColumns().get(PEDIDOS_ALMACENADOS_COLUMN_ARTICULO_DELETED)).setCellFactory(new Callback<TableColumn<PedidoItem, Boolean>, TableCell<PedidoItem, Boolean>>() {
            // Shows the alert icon and the unavailable-article tooltip only when the flag is true.
            // The image is looked up through getClass() of this inner cell class, which lives in
            // the same package as ControladorMain, so both kinds of "assets/..." lookup search the
            // same folder.
            public TableCell<PedidoItem, Boolean> call(TableColumn<PedidoItem, Boolean> param) {
                TableCell<PedidoItem, Boolean> cell = new TableCell<PedidoItem, Boolean>() {
                    @Override
                    public void updateItem(final Boolean item, boolean empty) {
                        super.updateItem(item, empty);
                        if (item != null && item == true) {
                            setAlignment(Pos.CENTER);
                            final ImageView aviso = new ImageView(new Image(getClass().getResource("assets/alert.png").toExternalForm()));
                            Tooltip tooltip = new Tooltip();
                            tooltip.setText(Message.PEDIDO_ARTICULO_NO_DISPONIBLE.getMessageDetail());
                            setTooltip(tooltip);
                            aviso.setVisible(Boolean.TRUE);
                            setGraphic(aviso);
                        } else {
                            setGraphic(null);
                        }
                    }
                };
                return cell;
            }
        });

        ((TableColumn) tablaPedidosAlmacenados.getColumns().get(PEDIDOS_ALMACENADOS_COLUMN_DELETE)).setCellValueFactory(new PropertyValueFactory("pedidoCabecera"));
        ((TableColumn) tablaPedidosAlmacenados.getColumns().get(PEDIDOS_ALMACENADOS_COLUMN_DELETE)).setCellFactory(new Callback<TableColumn<PedidoItem, PedidoCabecera>, TableCell<PedidoItem, PedidoCabecera>>() {
            // The cell value is the item's header; each row holding an item gets a delete button,
            // and a cell without a value an invisible one.
            public TableCell<PedidoItem, PedidoCabecera> call(TableColumn<PedidoItem, PedidoCabecera> param) {
                TableCell<PedidoItem, PedidoCabecera> cell = new TableCell<PedidoItem, PedidoCabecera>() {
                    @Override
                    public void updateItem(final PedidoCabecera item, boolean empty) {
                        super.updateItem(item, empty);
                        if (item != null) {
                            setAlignment(Pos.CENTER);
                            Button botonEliminar = new Button("", new ImageView(new Image(ControladorMain.class.getResource("assets/delete.png").toExternalForm())));

                            Tooltip tooltip = new Tooltip();
                            botonEliminar.getStyleClass().add("botonTransparente");
                            tooltip.setText("Eliminar artículo");
                            botonEliminar.setTooltip(tooltip);
                            botonEliminar.setPrefHeight(16);
                            botonEliminar.setPrefWidth(16);
                            botonEliminar.setStyle("-fx-background-color: transparent;");
                            botonEliminar.setVisible(Boolean.TRUE);
                            botonEliminar.setOnMouseClicked(new EventHandler<MouseEvent>() {
                                @Override
                                public void handle(MouseEvent event) {
                                    // Selects the clicked row so borrarItemsDePedidoCompleto,
                                    // which reads the table selection, removes this item.
                                    tablaPedidosAlmacenados.getSelectionModel().select(getTableRow().getIndex());

                                    borrarItemsDePedidoCompleto();

                                    controladorProducto.actualizarCantidadPedidos();
                                }
                            });
                            setGraphic(botonEliminar);
                        } else {
                            Button botonEliminar = new Button("");
                            botonEliminar.setVisible(Boolean.FALSE);
                            setGraphic(botonEliminar);
                        }
                    }
                };
                return cell;
            }
        });

        // Column setup for the history items and header tables, and then for the quote table, is
        // handled by Tabla.
        tabla.cargarTablaItemsHistorialPedidos(tablaItemsCabeceraPedidos);
        tabla.cargarTablaCabeceraHistorialDePedidos(tablaCabeceraPedidos);

        tabla.cargarAsociacionesTablaPresupuesto(tablaPresupuesto);

        ((TableColumn) tablaPresupuesto.getColumns().get(TABLE_PRESUPUESTO_COLUMN_COLUMN_EDIT)).setCellFactory(new Callback<TableColumn<DTORenglonPresupuesto, DTORenglonPresupuesto>, TableCell<DTORenglonPresupuesto, DTORenglonPresupuesto>>() {
            @Override
            public TableCell<DTORenglonPresupuesto, DTORenglonPresupuesto> call(TableColumn<DTORenglonPresupuesto, DTORenglonPresupuesto> param) {
                TableCell<DTORenglonPresupuesto, DTORenglonPresupuesto> cell = new TableCell<DTORenglonPresupuesto, DTORenglonPresupuesto>() {
                    @Override
                    public void updateItem(final DTORenglonPresupuesto item, boolean empty) {
                        super.updateItem(item, empty);

                        // The button is shown only for row indexes inside the current item list;
                        // rows past the end get an invisible button. The test uses the list size
                        // rather than the cell value.
                        if (getTableRow().getIndex() < tablaPresupuesto.getItems().size()) {
                            setAlignment(Pos.CENTER);
                            Button pres = new Button("", new ImageView(new Image(ControladorMain.class.getResource("assets/edit.png").toExternalForm())));
                            Tooltip tooltip = new Tooltip("Editar cantidad de Articulo");
                            pres.setTooltip(tooltip);
                            pres.setPrefHeight(16);
                            pres.setPrefWidth(16);
                            pres.getStyleClass().add("botonTransparente");

                            pres.setVisible(Boolean.TRUE);
                            pres.setOnMouseClicked(new EventHandler<MouseEvent>() {
                                @Override
                                public void handle(MouseEvent event) {

                                    // The row index is read at click time, since a cell can be
                                    // reused for another row between creation and click.
                                    int filaBotonEditar = getTableRow().getIndex();
                                    DTORenglonPresupuesto dtoRenglonPresupuesto = tablaPresupuesto.getItems().get(filaBotonEditar);
                                    if (dtoRenglonPresupuesto != null) {
                                        editarPresupuesto(dtoRenglonPresupuesto);
                                    }

                                    // editarPresupuesto only changes the line object, so the table
                                    // is refreshed to show the new quantity and total.
                                    refrescarTabla();
                                    controladorProducto.actualizarCantidadPresupuestos();
                                }
                            });
                            setGraphic(pres);
                        } else {
                            Button pres = new Button("");
                            pres.setVisible(Boolean.FALSE);
                            setGraphic(pres);
                        }
                    }
                };
                return cell;
            }
        });

        ((TableColumn) tablaPresupuesto.getColumns().get(TABLE_PRESUPUESTO_COLUMN__DELETE)).setCellFactory(new Callback<TableColumn<DTORenglonPresupuesto, DTORenglonPresupuesto>, TableCell<DTORenglonPresupuesto, DTORenglonPresupuesto>>() {
            @Override
            public TableCell<DTORenglonPresupuesto, DTORenglonPresupuesto> call(TableColumn<DTORenglonPresupuesto, DTORenglonPresupuesto> param) {
                TableCell<DTORenglonPresupuesto, DTORenglonPresupuesto> cell = new TableCell<DTORenglonPresupuesto, DTORenglonPresupuesto>() {
                    @Override
                    public void updateItem(final DTORenglonPresupuesto item, boolean empty) {
                        super.updateItem(item, empty);

                        if (getTableRow().getIndex() < tablaPresupuesto.getItems().size()) {
                            setAlignment(Pos.CENTER);
                            Button pres = new Button("", new ImageView(new Image(ControladorMain.class.getResource("assets/delete.png").toExternalForm())));
                            Tooltip tooltip = new Tooltip("Eliminar Articulo");
                            pres.setTooltip(tooltip);
                            pres.setPrefHeight(16);
                            pres.setPrefWidth(16);
                            pres.getStyleClass().add("botonTransparente");
                            pres.setVisible(Boolean.TRUE);
                            pres.setOnMouseClicked(new EventHandler<MouseEvent>() {
                                @Override
                                public void handle(MouseEvent event) {

                                    int filaBotonEliminar = getTableRow().getIndex();

                                    // Removing from the table also removes the line from the
                                    // service's quote list, since the table wraps that list, so
                                    // the total recomputed next already excludes it.
                                    tablaPresupuesto.getItems().remove(filaBotonEliminar);
                                    calcularTotalPresupuesto();
                                    controladorProducto.actualizarCantidadPresupuestos();
                                }
                            });
                            setGraphic(pres);
                        } else {
                            Button pres = new Button("");
                            pres.setVisible(Boolean.FALSE);
                            setGraphic(pres);
                        }
                    }
                };
                return cell;
            }
        });
    }

    /**
     * Asks for a new quantity between 1 and 999, starting from the current one, and writes it into
     * the line only when confirmed; the caller refreshes the view.
     */
    final void editarPresupuesto(DTORenglonPresupuesto renglon) {
        String windowTitle = String.format("Editar la cantidad solicitada");
        String windowHeader = String.format("Editar Artículo (%s)", renglon.getArticulo());

        final SimpleInputDialog.SimpleDialogResponse<Integer> dialog = DialogUtils.showInputDialog(null, "Ingrese la cantidad", windowHeader, windowTitle, String.valueOf(renglon.getCantidad()), new IntegerRangeValidator(1, 999));

        if (!dialog.isCanceled()) {
            renglon.setCantidad(dialog.getValue());
        }
    }

    /**
     * Maps the radio buttons to a state code; any exception while reading them is logged and the
     * finished state is returned.
     */
    private int getEstadoPedidoSeleccionado() {
        try {
            //radiobutton enviados
            if (rdbFinalizados.isSelected() == true && rdbFinalizados.getText().equals("Finalizados")) {
                return FINALIZADO;
            } else {
                return NO_FINALIZADO;
            }
        } catch (Exception ex) {
            logger.error("se agrega log", ex);
            return FINALIZADO;
        }

    }

    /**
     * Turns the period combo index into days: 0 gives 2, 1 gives 7, 2 gives 30, 3 gives 365. With
     * no selection the index is -1 and the result is 0, as for any other index.
     */
    private int getPlazoSeleccionado() {

        int itemSeleccionado = plazoCombo.getSelectionModel().getSelectedIndex();
        final int index48Horas = 0;
        final int indexSemana = 1;
        final int indexMes = 2;
        final int indexAnio = 3;

        if (itemSeleccionado == index48Horas) {
            return 2;
        } else if (itemSeleccionado == indexSemana) {
            return 7;
        } else if (itemSeleccionado == indexMes) {
            return 30;
        } else if (itemSeleccionado == indexAnio) {
            return 365;
        } else {
            return 0;
        }
    }

    /**
     * Asks the general frame to open product search, passing 0.
     */
    @FXML
    private void abrirBusquedaArticulos() {
        this.controladorMarcoGeneral.handleProductosAction(0);
    }

    /**
     * Creates a header after asking for its name, rebuilds the combo with it selected, shows its
     * items and saves its id as the current order in the configuration. auxiliar is raised at the
     * start, but reiniciarPedidosAlmacenados leaves it false, so the selection that method makes
     * is not filtered out by the flag.
     */
    @FXML
    private void nuevoPedido() {
        try {
            auxiliar = true;
            PedidoCabecera pcCreado = crearNuevoPedido();
            // A null header means the name dialog was cancelled, and nothing changes.
            if (pcCreado != null) {
                reiniciarPedidosAlmacenados(pcCreado);
                // An empty list makes cargarPantalla show the header's own item list.
                cargarPantalla(pcCreado, new ArrayList<PedidoItem>());
                serviceConfiguracion.setVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.PEDIDO_PEDIDO_ACTUAL, pcCreado.getId().toString());

                // When the delete button is disabled the sent-orders view is refreshed as well.
                if (botonBorrar.isDisabled()) {
                    mostrarPedidosEnviados();
                }
            }
            auxiliar = false;
        } catch (Exception ex) {
            logger.error("", ex);

        }
    }

    /**
     * Recarga los combobox necesarios sin generar conflicto de eventos
     */
    private void reiniciarPedidosAlmacenados(PedidoCabecera seleccion) {
        //si lo llamo desde cualquiera que no sea initialize, le aviso que esta en true para que no se anden pisando eventos con nuevo pedido
        auxiliar = true;
        // Leaves auxiliar false on return, whether or not seleccion is null, so the selection made
        // next is not filtered out by the flag.
        iniciarComboPedidosAlmacenados();
        if (seleccion != null) {
            auxiliar = false;
            pedidosAlmacenados.getSelectionModel().select(seleccion);
        }
    }

    /**
     * Creates and saves a header with the plazo fetched for 7 and the client's branch, or the
     * branch fetched for 'S' when there is no client or its branch code is empty. The name dialog
     * repeats until the text is at most 45 characters, so a 50-character name asks again;
     * cancelling returns null and nothing is saved.
     */
    private PedidoCabecera crearNuevoPedido() {
        PedidoPlazo pp = servicePedidos.getPedidoPlazo(7);
        Sucursal suc;
        if (serviceCliente.getClienteOrNull() != null) {
            String sucAsingCliente = serviceCliente.getClienteOrNull().getSucursal();
            if (!sucAsingCliente.equals("")) {
                suc = servicePedidos.getSucursal(sucAsingCliente);
            } else {
                // Char overload of getSucursal, used as the fallback branch.
                suc = servicePedidos.getSucursal('S');
            }
        } else {
            suc = servicePedidos.getSucursal('S');
        }
        String input = "";
        do {
            input = Dialogs.showInputDialog(null, "Ingrese nombre (máx 45 caracteres): ", "Creación de pedido nuevo", "Nuevo Pedido", "Nuevo Pedido");
            if (input == null) {
                return null;
            }
        } while (input.length() > 45);
        // The second argument is saved as an empty string.
        return servicePedidos.guardarPedido(input, "", pp, suc);
    }

    /**
     * Same steps as crearNuevoPedido without a dialog: the name is fixed to "Nuevo Pedido", so
     * there is no cancel path returning null.
     */
    private PedidoCabecera crearNuevoPedidoSinConfirmacion() {
        PedidoPlazo pp = servicePedidos.getPedidoPlazo(7);
        Sucursal suc;
        if (serviceCliente.getClienteOrNull() != null) {
            String sucAsingCliente = serviceCliente.getClienteOrNull().getSucursal();
            if (!sucAsingCliente.equals("")) {
                logger.debug(sucAsingCliente);
                suc = servicePedidos.getSucursal(sucAsingCliente);
            } else {
                suc = servicePedidos.getSucursal('S');
            }
        } else {
            suc = servicePedidos.getSucursal('S');
        }
        String input = "Nuevo Pedido";
        return servicePedidos.guardarPedido(input, "", pp, suc);
    }

    /**
     * Handler for a sent order: the items table is emptied and a new "Nuevo Pedido" header becomes
     * both the selected and the current order, with its id stored in the configuration.
     */
    @FXML
    private void enviarPedido() {

        PedidoCabecera unPedidoCabecera;
        logger.debug("Enviar Pedido ControladorPedido");
        tablaPedidosAlmacenados.getItems().clear();

        try {
            unPedidoCabecera = crearNuevoPedidoSinConfirmacion();
            pedidoSeleccionado = unPedidoCabecera;
            cargarPantalla(unPedidoCabecera, new ArrayList<PedidoItem>());
            reiniciarPedidosAlmacenados(unPedidoCabecera);
            serviceConfiguracion.setVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.PEDIDO_PEDIDO_ACTUAL, unPedidoCabecera.getId().toString());

        } catch (ArcoreException ex) {
            logger.error("No se pudo crear un nuevo pedido", ex);
            Dialogs.showErrorDialog(null, "" + ex.getMessage(), "No se pudo crear un nuevo pedido", "Error");
        }
    }

    /**
     * Borra el pedido actual
     */
    @FXML
    private void borrarPedido() {
        // Raised for the whole method and reset in finally, so removing the header from the combo
        // does not trigger a screen reload.
        auxiliar = true;
        try {
            //yo obtengo el pedido por su nombre, pero en base al pederActual
            PedidoCabecera pc = getPedidoCabeceraSeleccionado();
            // Both checks throw into the catch below, which shows the message in an error dialog.
            if (pc == null) {
                throw new ArcoreException("No existe un pedido seleccionado");
            }

            // The header named "Pedido Actual" cannot be deleted.
            if (pc.getNombre().equals("Pedido Actual")) {
                throw new ArcoreException("No es posible eliminar el Pedido Actual");
            }
            Dialogs.DialogResponse respuestaDialog = Dialogs.showConfirmDialog(null, "Se eliminará de la Base de datos el pedido actual. ¿Está seguro?", "Está a punto de Borrar el pedido actual.", "Borrar Pedido", Dialogs.DialogOptions.YES_NO);
            String respuesta = respuestaDialog.toString();
            // Only an explicit YES deletes; the response is compared through its string form.
            if (respuesta.equals("YES")) {
                // The selection is cleared first, then the header leaves the combo, the table and
                // the database, and limpiarPantalla empties the service's current list and the
                // total.
                pedidoSeleccionado = null;
                pedidosAlmacenados.getItems().remove(pc);
                tablaPedidosAlmacenados.getItems().clear();
                servicePedidos.borrarPedido(pc);
                limpiarPantalla();
                Dialogs.showInformationDialog(null, "Pedido borrado correctamente", "Aviso", "Notificación");

                // With no header left, a new "Nuevo Pedido" is created and shown so the screen
                // keeps a header; otherwise the first remaining header is selected and shown with
                // its own items.
                if (pedidosAlmacenados.getItems().size() == 0) {
                    PedidoCabecera pcCreado = crearNuevoPedidoSinConfirmacion();
                    reiniciarPedidosAlmacenados(pcCreado);
                    cargarPantalla(pcCreado, new ArrayList<PedidoItem>());
                    // Stores the new id through the section-and-key overload of
                    // setVariableConfiguracion.
                    serviceConfiguracion.setVariableConfiguracion("Pedido", "pedidoActual", pcCreado.getId().toString());
                } else {
                    pedidoSeleccionado = pedidosAlmacenados.getItems().get(0);
                    cargarPantalla(pedidoSeleccionado, new ArrayList<PedidoItem>());
                    pedidosAlmacenados.getSelectionModel().select(pedidoSeleccionado);
                    calcularTotalPedido(pedidoSeleccionado);
                }
            }

        } catch (Exception ex) {
            logger.error("se agrega log", ex);
            Dialogs.showErrorDialog(null, "Ha ocurrido un Error inesperado Detalle: " + ex.getMessage(), "Error inesperado", "Error");
        } finally {
            auxiliar = false;
        }
    }

    /**
     * Pasa un item a estar en 0 unidades, (porque sino no hay forma de
     * saber si lo tenia en pedidos). Con ese pedido item, borro en base a su
     * id, todos los igualmente clasificados.
     */
    private void borrarItemsDePedido() {

        PedidoItem unItem = tabla.getPedidoItemSeleccionado(tablaPedidosAlmacenados);
        tablaPedidosAlmacenados.getItems().clear();

        int cantidadIngresada = 1;

        // REFACTOR pasarlo a propio metodo
        String input = "";
        try {
            input = Dialogs.showInputDialog(null, "Ingrese la cantidad",
                    "Eliminar Artículo (" + unItem.getArticuloPK().getMarcaId() + " "
                            + unItem.getArticuloPK().getCodigo() + " "
                            + unItem.getArticuloPK().getSupermedida() + ")",
                    "Pedido \"" + getPedidoSeleccionado() + "\"");

            cantidadIngresada = Integer.parseInt(input);

            if (cantidadIngresada < 1 || cantidadIngresada > unItem.getCantidad()) {
                throw new Exception();
            }

            unItem.setCantidad(unItem.getCantidad() - cantidadIngresada);

            servicePedidos.borrarDePedido(unItem);
            Dialogs.showInformationDialog(null, "Item borrado correctamente", "Aviso", "Notificación");

        } catch (Exception ex) {
            logger.error("", ex);
            //si el valor es null, entonces es el boton cancelar
            if (input != null) {
                cantidadIngresada = 1;
                Dialogs.showWarningDialog(null, "Parece ser que la cantidad ingresada no es un número válido.", "Advertencia", "Advertencia");
            }
            //cumple la funcion de, si da Cancelar, salir del método.
            return;
        } finally {
            tablaPedidosAlmacenados.getItems().addAll(FXCollections.observableArrayList(servicePedidos.getPedidoActual()));
        }
    }

    /**
     * Borra todos los item similares de un pedido
     */
    final void borrarItemsDePedidoCompleto() {
        // Removes every unit of the selected item: its quantity is set to 0, the service deletes
        // all matching entries, the row leaves the table and the sent-orders view is rebuilt. Any
        // exception is only logged.
        PedidoItem unItem = tabla.getPedidoItemSeleccionado(tablaPedidosAlmacenados);

        try {
            unItem.setCantidad(0);
            servicePedidos.borrarDePedidoCompleto(unItem);
            tablaPedidosAlmacenados.getItems().remove(unItem);
            mostrarPedidosEnviados();
            // run is called directly, so this work happens on the calling thread before the method
            // returns.
            new LlamarMostrarEnviados().run();
        } catch (Exception ex) {
            logger.error("se agrega log", ex);
        }
    }

    /**
     * After the detail window saves, rebuilds the combo with the saved header selected.
     */
    private void guardarPedido(final PedidoEvent pedidoEvent) {
        reiniciarPedidosAlmacenados(pedidoEvent.getPedidoCabecera());
    }

    /**
     * Opens the detail window for the selected stored header, owned by the window of the orders
     * parent, and reacts to its events: a save rebuilds the combo, a send starts a fresh order
     * through enviarPedido. A null stage leaves nothing to subscribe to.
     */
    @FXML
    private void mostrarDetalles() {
        PedidoCabecera pedidoCabecera = getPedidoCabeceraSeleccionado();
        try {
            Stage stage = ControladorEnvioPedido.open((Stage) ControladorMarcoGeneral.getPedidosParent().getScene().getWindow(), pedidoCabecera);
            if (stage != null) {
                stage.addEventHandler(PedidoEvent.PEDIDO_SAVED, new EventHandler<PedidoEvent>() {
                    @Override
                    public void handle(PedidoEvent evento) {
                        guardarPedido(evento);

                    }

                });
                stage.addEventHandler(PedidoEvent.PEDIDO_SENT, new EventHandler<PedidoEvent>() {
                    @Override
                    public void handle(PedidoEvent evento) {
                        enviarPedido();

                    }

                });
            }

        } catch (IOException ex) {
            logger.error("IOException - adminPresupuesto", ex);
        }
    }

    /**
     * Renombra el pedido actual con el String ingresado por el usuario.
     */
    @FXML
    private void renombrar() {
        // Renames the selected header; without a selection a warning is shown, and a cancelled
        // dialog changes nothing.
        try {
            logger.debug("Selected Item", pedidosAlmacenados.getSelectionModel().getSelectedItem());
            if (pedidosAlmacenados.getSelectionModel().getSelectedItem() == null) {
                throw new ItemNoSeleccionadoException();
            }
            PedidoCabecera pedido = pedidosAlmacenados.getSelectionModel().getSelectedItem();

            String nombre = pedido.getNombre();

            String input = Dialogs.showInputDialog(null, "Escriba el nuevo nombre del Pedido Actual", "Esta a punto de Renombrar el Pedido: " + nombre, "Renombrar el pedido");

            // null significa que se cancelo el dialogo
            if (input == null) {
                return;
            }

            // The name is set on the object, saved, and the combo rebuilt with the renamed header
            // selected so the new text appears.
            pedido.setNombre(input);
            servicePedidos.setNombre(pedido);
            reiniciarPedidosAlmacenados(pedido);
            logger.debug("renombrar input", input);

        } catch (ItemNoSeleccionadoException ex) {
            Dialogs.showWarningDialog(null, "Debe seleccionar un pedido para renombrar", "Renombrar Pedido", "Advertencia");
        }

    }


    /**
     * FXML action of the stored-orders combo. With auxiliar false it loads the selected header,
     * first creating one through the name dialog when none exist; the quote table and product
     * counts are refreshed in both cases unless that creation is cancelled.
     */
    @FXML
    private void actionPedidoAlmacenados() {
        //si el inicializador me tiene en true auxiliar, no lo llamo por actionPerformed
        if (auxiliar == false) {
            //Obtengo el pedido seleccionado y carga su información en la pantalla.
            PedidoCabecera pedidoCabecera = getPedidoCabeceraSeleccionado();

            //creo un pedido nuevo si no hubiera ninguno.
            if (existenPedidosCabecera() == false) {
                pedidoCabecera = pedidoSeleccionado = crearNuevoPedido();
                if (pedidoCabecera == null) {
                    return; //no creo nada nuevo, y no existe ninguno, así que no hago nada.
                }
                reiniciarPedidosAlmacenados(pedidoCabecera); //al estar creando uno, lo inicio para que tenga lo nuevo.
            }
            // Shows the header's own item list, since the list passed is empty, and recomputes its
            // total.
            if (pedidoCabecera != null) {
                pedidoSeleccionado = pedidoCabecera;
                cargarPantalla(pedidoCabecera, new ArrayList<PedidoItem>());
                calcularTotalPedido(pedidoCabecera);
            }
        }

        // Runs even when auxiliar suppressed the reload above.
        refrescarTabla();
        controladorProducto.actualizarCantidadPedidos();
    }

    /**
     * Clears the items table and the service's current list together, keeping them equal, and
     * writes a zero total.
     */
    private void limpiarPantalla() {
        tablaPedidosAlmacenados.getItems().clear();
        servicePedidos.getPedidoActual().clear();
        lblTotalPedido.setText(" $ 0");
    }

    /**
     * Replaces the combo contents with a fresh list of stored headers and clears the selection,
     * with auxiliar up meanwhile. The flag is set to false at the end whatever its value on entry.
     */
    private void iniciarComboPedidosAlmacenados() {
        auxiliar = true;
        ObservableList<PedidoCabecera> pedidosLocales = FXCollections.observableArrayList(servicePedidos.getPedidosAlmacenados());

        pedidosAlmacenados.setItems(pedidosLocales);
        pedidosAlmacenados.getSelectionModel().clearSelection();

        auxiliar = false;
    }

    /**
     * Shows an order's items and copies them into the service's current list. A non-empty
     * pedidosItems is shown as given; an empty one makes the header's own item list appear
     * instead.
     */
    private void cargarPantalla(PedidoCabecera pedidoCabecera, List<PedidoItem> pedidosItems) {
        if (pedidosItems.size() > 0) {
            // observableArrayList copies the elements, so when pedidosItems is the service's
            // current list itself, as in initialize, clearing that list below does not empty the
            // table.
            tablaPedidosAlmacenados.setItems(FXCollections.observableArrayList(pedidosItems));
            ((TableColumn) tablaPedidosAlmacenados.getColumns().get(0)).setVisible(false);
            ((TableColumn) tablaPedidosAlmacenados.getColumns().get(0)).setVisible(true);
        } else {
            tablaPedidosAlmacenados.getItems().clear();
            tablaPedidosAlmacenados.getItems().addAll(FXCollections.observableArrayList(pedidoCabecera.getPedidoItemList()));
        }
        // The service's current list is refilled from the table, so after this call it holds
        // exactly the rows on screen.
        servicePedidos.getPedidoActual().clear();
        servicePedidos.getPedidoActual().addAll(tablaPedidosAlmacenados.getItems());
        // Hiding and showing the table makes it redraw with the new rows.
        tablaPedidosAlmacenados.setVisible(false);
        tablaPedidosAlmacenados.setVisible(true);
    }

    /**
     * Returns the selected stored header; when nothing is selected it searches the stored headers
     * for one whose name and fechahora both appear in the combo editor text, keeping the last
     * match. An error in either step yields null.
     */
    private PedidoCabecera getPedidoCabeceraSeleccionado() {
        PedidoCabecera pedidoCabecera;
        try {
            pedidoCabecera = pedidosAlmacenados.getSelectionModel().getSelectedItem();
        } catch (Exception ex) {
            logger.error("se agrega log", ex);
            pedidoCabecera = null;
        }
        if (pedidoCabecera == null) {
            try {
                List<PedidoCabecera> pedidosCabeceras = servicePedidos.getPedidosAlmacenados();

                for (PedidoCabecera unPC : pedidosCabeceras) {
                    if (pedidosAlmacenados.getEditor().getText().contains(unPC.getNombre()) && pedidosAlmacenados.getEditor().getText().contains(unPC.getFechahora())) {
                        pedidoCabecera = unPC;
                    }
                }
            } catch (Exception ex) {
                pedidoCabecera = null;
            }
        }

        return pedidoCabecera;
    }

    /**
     * Asks the service each time, so it reflects headers created or deleted since the combo was
     * filled.
     */
    private boolean existenPedidosCabecera() {
        return servicePedidos.getPedidosAlmacenados().size() > 0;
    }

    /**
     * Shows a preview of the quote through the quote window controller; failures show an error
     * dialog.
     */
    @FXML
    private void vistaPrevia() {
        try {
            controladorEnvioPresupuesto.previewPresupuesto();
        } catch (Exception ex) {
            logger.error("Ocurrió un error guardando el presupuesto", ex);
            DialogUtils.showError(ex);
        }
    }

    /**
     * Subscribes to the quote window events: CREATE_PDF and SAVE_PDF generate a final PDF, opening
     * it only for create, PDF_PREVIEW generates a preview and opens it, and after create, save or
     * delete the PDF combo is rebuilt. The two flags of generarPDF are, in order, preview and
     * open.
     */
    private void loadEnvioPresupuesto() {
        try {
            Stage stage = controladorEnvioPresupuesto.load();
            if (stage != null) {
                stage.addEventHandler(PresupuestoEvent.CREATE_PDF, new EventHandler<PresupuestoEvent>() {
                    @Override
                    public void handle(PresupuestoEvent evento) {
                        generarPDF(false, true, evento.getNombreCliente(), evento.getRazonSocialCliente(), evento.getDireccionCliente(), evento.getLocalidadCliente(), evento.getHorarioContactoCliente(), evento.getTelefonoCliente(), evento.getEmailCliente(), evento.getComentarioPresupuesto());
                        inicializarCombosPresupuesto();
                    }
                });
                stage.addEventHandler(PresupuestoEvent.SAVE_PDF, new EventHandler<PresupuestoEvent>() {
                    @Override
                    public void handle(PresupuestoEvent evento) {
                        generarPDF(false, false, evento.getNombreCliente(), evento.getRazonSocialCliente(), evento.getDireccionCliente(), evento.getLocalidadCliente(), evento.getHorarioContactoCliente(), evento.getTelefonoCliente(), evento.getEmailCliente(), evento.getComentarioPresupuesto());
                        inicializarCombosPresupuesto();
                    }
                });
                stage.addEventHandler(PresupuestoEvent.PDF_DELETED, new EventHandler<PresupuestoEvent>() {
                    @Override
                    public void handle(PresupuestoEvent evento) {
                        inicializarCombosPresupuesto();
                    }
                });
                stage.addEventHandler(PresupuestoEvent.PDF_PREVIEW, new EventHandler<PresupuestoEvent>() {
                    @Override
                    public void handle(PresupuestoEvent evento) {
                        generarPDF(true, true, evento.getNombreCliente(), evento.getRazonSocialCliente(), evento.getDireccionCliente(), evento.getLocalidadCliente(), evento.getHorarioContactoCliente(), evento.getTelefonoCliente(), evento.getEmailCliente(), evento.getComentarioPresupuesto());
                    }
                });
            }
        } catch (IOException ex) {
            logger.error("IOException - adminPresupuesto", ex);
        }
    }

    /**
     * Opens the quote management window, owned by the orders window, with the PDF names currently
     * in the combo.
     */
    @FXML
    private void adminPresupuesto() {
        // ADMINISTRAR PRESUPUESTOS
        try {
            controladorEnvioPresupuesto.show((Stage) ControladorMarcoGeneral.getPedidosParent().getScene().getWindow(), presupuestosAlmacenados.getItems());
        } catch (IOException ex) {
            logger.error("IOException - adminPresupuesto", ex);
            DialogUtils.showError(ex);
        }
    }

    /**
     * Vacia la tabla de tablaPresupuesto
     */
    @FXML
    private void vaciarPresupuesto() {
        // Empties the table and the service's quote list so the total drops to zero and the
        // product screen shows no quotes.
        tablaPresupuesto.getItems().clear();
        servicePresupuesto.getArticulosPresupuestoActual().clear();
        calcularTotalPresupuesto();
        controladorProducto.actualizarCantidadPresupuestos();
    }

    /**
     * Copies the table rows into a new list before calling the service, so rows added or removed
     * later in the table do not change the list the service received. A failure is shown in an
     * error dialog.
     */
    private void generarPDF(boolean esVistaPrevia, boolean abrir, String nombreCliente, String razonSocialCliente, String direccionCliente, String localidadCliente, String horarioContactoCliente, String telefonoCliente, String emailCliente, String comentarioPresupuesto) {
        ArrayList<DTORenglonPresupuesto> renglones = new ArrayList<>();
        renglones.addAll(tablaPresupuesto.getItems());
        try {
            servicePresupuesto.generarPresupuesto(esVistaPrevia, abrir, nombreCliente, razonSocialCliente, direccionCliente, localidadCliente, horarioContactoCliente, telefonoCliente, emailCliente, comentarioPresupuesto, renglones);
        } catch (Exception ex) {
            logger.error("Ocurrió un error generando el presupuesto", ex);
            DialogUtils.showError(ex);
        }
    }

    public PedidoCabecera getPedidoSeleccionado() {
        return pedidoSeleccionado;
    }

    /**
     * Lets other code choose which header mostrarPedidosEnviados and initialize reselect.
     */
    public void setPedidoSeleccionado(PedidoCabecera pedidoSeleccionado) {
        this.pedidoSeleccionado = pedidoSeleccionado;
    }

    @FXML
    final void calcularTotalPresupuesto() {
        List<DTORenglonPresupuesto> items = servicePresupuesto.getArticulosPresupuestoActual();
        double total = 0;

        for (DTORenglonPresupuesto item : items) {
            total += item.getPrecioUnitario() * item.getCantidad();
        }

        labelTotalPresupuesto.setText("Total: $" + FormatoNumero.format(total));
    }

    /**
     * Sums the discounted price times quantity of each stored item of the header, read from the
     * service rather than from the table, skipping deleted articles. A null header only logs an
     * error and leaves the label unchanged.
     */
    private void calcularTotalPedido(PedidoCabecera pedidoCab) {
        if (pedidoCab != null) {
            List<PedidoItem> items = servicePedidos.getItemsPedido(pedidoCab);
            double total = 0;
            if (pedidoCab != null) {
                for (PedidoItem pedidoItem : items) {
                    if (!pedidoItem.isArticuloDeleted()) {
                        // The price text uses a comma as decimal mark, which is swapped for a dot
                        // before parsing; "1234,50" becomes 1234.5 and, for 3 units, adds 3703.5.
                        String precio = serviceArticulos.getPrecioArticuloConDescuentoCom(pedidoItem.getArticuloPK()).replace(",", ".");
                        total += Float.parseFloat(precio) * pedidoItem.getCantidad();
                    }
                }
            }
            // new BigDecimal(double) keeps the exact binary value of the total, and
            // FormatoNumero.formatearNumero turns it into the label text.
            lblTotalPedido.setText("Total: $ " + FormatoNumero.formatearNumero(new BigDecimal(total)));
        } else {
            logger.error("Se quiso calcular el total de un pedido de un pedido cabecera nulo");
        }
    }
}
