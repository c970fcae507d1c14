/*
 * Runs the product search screen. Four search forms (free text with facets, category and brand,
 * vehicle, engine) fill one results table, a second table shows alternatives of the selected row,
 * and three views show its images. Each search resets the other forms through resetFormulario,
 * queries with a 300-row page size, fills the tables and records its kind in lastSearchType.
 * searchAgain replays that kind after a data update, and onClickAdvertencia uses it to pick the
 * warning. Adding to an order runs verificarSeleccionDePedido, then a quantity dialog, then
 * ServicePedidos. Facet changes, cell clicks and finished image downloads come back through the
 * listener and callback methods.
 */
package ar.com.syrador;

import ar.com.syrador.component.LoadingImageView;
import ar.com.syrador.component.inputdialog.IntegerRangeValidator;
import ar.com.syrador.component.inputdialog.SimpleInputDialog;
import ar.com.syrador.context.CatalogoAppContext;
import ar.com.syrador.context.DataSourceType;
import ar.com.syrador.converters.ModelStringConverter;
import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.ArticuloMarca;
import ar.com.syrador.entidades.ArticuloRubro;
import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.entidades.Fabricantemodelo;
import ar.com.syrador.entidades.Fabricantemotor;
import ar.com.syrador.entidades.Modelo;
import ar.com.syrador.entidades.Modelomotor;
import ar.com.syrador.entidades.Motor;
import ar.com.syrador.entidades.PedidoCabecera;
import ar.com.syrador.entidades.PedidoItem;
import ar.com.syrador.entidades.PedidoPlazo;
import ar.com.syrador.entidades.Sucursal;
import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet;
import ar.com.syrador.entidadesLocales.fulltext.FullTextPath;
import ar.com.syrador.events.ArticuloStockEvent;
import ar.com.syrador.events.FacetEvent;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.FullTextIndexNotFoundException;
import ar.com.syrador.exceptions.PedidoInconsistenteException;
import ar.com.syrador.factories.ServiceManager;
import ar.com.syrador.guiUtiles.Dialog;
import ar.com.syrador.guiUtiles.DialogUtils;
import ar.com.syrador.guiUtiles.TableViewHelper;
import ar.com.syrador.guiUtiles.combo.ComboBoxItem;
import ar.com.syrador.guiUtiles.combo.ComboBoxItemCellFactory;
import ar.com.syrador.guiUtiles.combo.ComboBoxItemFactory;
import ar.com.syrador.guiUtiles.combo.ComboBoxItemStringConverter;
import ar.com.syrador.guiUtiles.tableView.TableViewProductoBuilder;
import ar.com.syrador.guiUtiles.tableView.TableViewProductoListener;
import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.model.dto.DownloadedImageDTO;
import ar.com.syrador.model.dto.StockCatalogoDTO;
import ar.com.syrador.servicios.ServiceArticuloStock;
import ar.com.syrador.servicios.ServiceArticulos;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.ServiceImagenes;
import ar.com.syrador.servicios.ServicePedidos;
import ar.com.syrador.servicios.ServicePresupuesto;
import ar.com.syrador.servicios.ServiceRubro;
import ar.com.syrador.servicios.filter.ArticuloFilter;
import ar.com.syrador.servicios.filter.ArticuloFullTextFilter;
import ar.com.syrador.servicios.filter.FacetedResult;
import ar.com.syrador.servicios.filter.MarcaFilter;
import ar.com.syrador.servicios.fulltext.indexer.ServiceFullTextIndexer;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean;
import ar.com.syrador.subprocesos.RequestFocus;
import ar.com.syrador.task.DataUpdateDownloaderFXService;
import ar.com.syrador.utiles.CollectionUtils;
import ar.com.syrador.utiles.ImageDownloadCallback;
import ar.com.syrador.utiles.messages.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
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
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Dialogs;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Controller of the products screen and the listener that the facet pane, both table builders and
 * the image service call back into, so those callbacks act on the fields and tables below.
 */
@Named
public class ControladorProducto implements Initializable, ImageDownloadCallback<Articulo>, FacetedListener,
        TableViewProductoListener {

    /**
     * Kind of the last successful search. NINGUNA means none has run yet; searchAgain replays the
     * other kinds, and onClickAdvertencia only acts for MOTOR and VEHICULOS.
     */
    public enum SearchType {
        NINGUNA, GENERAL, RUBRO_MARCA, VEHICULOS, MOTOR;
    }

    /**
     * Id of the leading 'all' sub-category item built in resetFormulario; the activity logs also
     * send it when a combo has no selection. The brand and engine placeholders use the same value
     * -1 as a literal.
     */
    private static final int COMBO_TODOS_ID = -1;

    private static final Logger logger = LoggerFactory.getLogger(ControladorProducto.class);

    /**
     * Column positions of the results table; the builder and the alignment helper address columns
     * by these indexes, and the width array in initialize follows the same order.
     */
    private static int TABLE_COLUMN_CODIGO_COMERCIAL = 0;
    private static int TABLE_COLUMN_MARCA = 1;
    private static int TABLE_COLUMN_DESCRIPCION = 2;
    private static int TABLE_COLUMN_ALTERNATIVA = 3;
    private static int TABLE_COLUMN_PRECIO_LISTA = 4;
    private static int TABLE_COLUMN_PRECIO_FINAL = 5;
    private static int TABLE_COLUMN_PROMOCION = 6;
    private static int TABLE_COLUMN_DISPONIBILIDAD = 7;
    private static int TABLE_COLUMN_FICHA = 8;
    private static int TABLE_COLUMN_PEDIDO = 9;
    private static int TABLE_COLUMN_PEDIDO_INSTANTANEO = 10;
    private static int TABLE_COLUMN_ADVERTENCIA = 11;

    /**
     * Column positions of the alternatives table. It has no alternativa column, so from
     * PRECIO_LISTA on each index is one less than in the results table: PEDIDO is 9 there and 8
     * here.
     */
    private static int TABLE_ALT_COLUMN_CODIGO_COMERCIAL = 0;
    private static int TABLE_ALT_COLUMN_MARCA = 1;
    private static int TABLE_ALT_COLUMN_DESCRIPCION = 2;
    private static int TABLE_ALT_COLUMN_PRECIO_LISTA = 3;
    private static int TABLE_ALT_COLUMN_PRECIO_FINAL = 4;
    private static int TABLE_ALT_COLUMN_PROMOCION = 5;
    private static int TABLE_ALT_COLUMN_DISPONIBILIDAD = 6;
    private static int TABLE_ALT_COLUMN_FICHA = 7;
    private static int TABLE_ALT_COLUMN_PEDIDO = 8;
    private static int TABLE_ALT_COLUMN_PEDIDO_INSTANTANEO = 9;
    private static int TABLE_ALT_COLUMN_ADVERTENCIA = 10;

    @Inject
    private ServiceArticulos serviceArticulos;
    @Inject
    private ServiceConfiguracion serviceConfiguracion;
    @Inject
    private ServicePedidos servicePedidos;
    @Inject
    private ServicePresupuesto servicePresupuesto;
    @Inject
    private ServiceCliente serviceCliente;
    @Inject
    private ServiceImagenes serviceImagenes;
    @Inject
    private ServiceRubro serviceRubro;
    /**
     * Background data-update service: initialize replays the last search each time it succeeds,
     * and createFullTextIndexes refuses to start while it is running.
     */
    @Inject
    private DataUpdateDownloaderFXService dataUpdateDownloaderFXService;

    @FXML
    private TabPane tabPane;
    @FXML
    private CheckBox mostrarSiempre1;
    @FXML
    private TextField busquedaGeneral;
    @FXML
    private TableView<DTOArticulo> tablaAlternativasBusquedaGeneral;
    @FXML
    private TableView<DTOArticulo> tablaArticulosBusquedaGeneral;
    @FXML
    private LoadingImageView imageViewArticulo1;
    @FXML
    private LoadingImageView imageViewArticulo2;
    @FXML
    private LoadingImageView imageViewArticulo3;

    /**
     * True after the plain general search and false after the related search; facet changes reuse
     * whichever value the last of those two left.
     */
    private boolean exactMatchSearch = true;
    @FXML
    private Hyperlink busquedaRelacionadaLink;

    @FXML
    private ComboBox<ComboBoxItem> comboSubrubroTabRubroMarca;
    @FXML
    private ComboBox<ArticuloMarca> marcaCombo;
    @FXML
    private Label labelCantidadPresupuesto;
    @FXML
    private Label labelCantidadPedidos;
    @FXML
    private ComboBox<Fabricantemodelo> comboFabricanteVehiculo;
    @FXML
    private ComboBox<Modelo> comboFabricanteModelo;
    @FXML
    private ComboBox<Motor> comboFabricanteVehiculoMotor;
    @FXML
    private ComboBox<ComboBoxItem> comboSubrubroTabVehiculo;
    @FXML
    private AnchorPane contenedorProductos;
    @FXML
    private ComboBox<Fabricantemotor> comboFabricanteMotor;
    @FXML
    private ComboBox<Motor> comboMotor;
    @FXML
    private ComboBox<ComboBoxItem> comboSubrubroTabMotor;

    /**
     * Page size put on every search filter, general, vehicle, engine and category/brand alike.
     */
    private final int cantidadMaxima = 300;

    /**
     * Window of the most recent instant order; each pedidoInstantaneo call replaces it, and it is
     * null until the first one.
     */
    private Stage stagePedidoIns;
    @FXML
    private AnchorPane panel;
    @FXML
    private Tab tabBusquedaGeneral;
    @FXML
    private AnchorPane facetasContainer;
    @FXML
    private AnchorPane tabGeneralContainer;
    @FXML
    private AnchorPane busquedaGeneralContainer;

    @Inject
    private ControladorPedidos controladorPedidos;
    @Inject
    private PedidoInstantaneoController pedidoInstantaneoController;
    @Inject
    private ServiceFullTextIndexer serviceFullTextIndexer;

    /**
     * Root of the facet pane. limpiarFormularios and every general search fire FacetEvents on it,
     * so initializeFacetPane must have run before either.
     */
    private Parent facetParent;

    /**
     * Changed only after a search has filled the tables; a failed validation or an exception
     * leaves the previous value, so a replay repeats the last search that got through.
     */
    private SearchType lastSearchType = SearchType.NINGUNA;

    /**
     * One builder per table: this one is bound to the alternatives table, the next one to the
     * results table. setLastSearchType keeps both on the same search type.
     */
    @Inject
    private TableViewProductoBuilder tableViewAlternativaBuilder;
    @Inject
    private TableViewProductoBuilder tableViewProductoBuilder;

    /**
     * Gets a value from ServiceManager while the controller is being constructed; JSR-330 field
     * injection runs after construction, so an injected instance then replaces it.
     */
    @Inject
    @SuppressWarnings("rawtypes")
    private ServiceArticuloStock serviceArticuloStock = ServiceManager
            .getComponent(ServiceArticuloStock.class);
    /**
     * Sub-category list rebuilt by every resetFormulario: the 'all' item followed by the category
     * tree. All three sub-category combos show this one list, and onKeyReleasedComboSubrubro
     * filters from it.
     */
    private List<ComboBoxItem> itemsSubrubros;

    /**
     * Runs once after FXML injection. Combos are filled first, then the image views and both table
     * builders, and column widths are applied after the builders have set up the cells. The facet
     * pane is built after the handlers are wired, and the screen-size helper comes last. Any
     * exception skips the remaining steps and shows one error dialog.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {

        try {
            inicializarCombos();
            inicializarImagenes();
            // resetFormulario, called from inicializarCombos, has just focused the general search
            // field; this moves focus to the container instead.
            contenedorProductos.requestFocus();
            initilizeTableViewArticulo();
            initializeTableViewAlternativas();

            panel.autosize();
            // Binding managed to visible makes the hidden related-search link give up its layout
            // space as well as disappear.
            busquedaRelacionadaLink.managedProperty().bind(busquedaRelacionadaLink.visibleProperty());
            // Hace visible la primer fila de la tabla.
            tablaArticulosBusquedaGeneral.itemsProperty().addListener(
                    new ChangeListener<ObservableList<DTOArticulo>>() {
                        @Override
                        public void changed(ObservableValue<? extends ObservableList<DTOArticulo>> observable,
                                ObservableList<DTOArticulo> oldList, ObservableList<DTOArticulo> newList) {
                            // Both lists must have rows: replacing a filled list with another
                            // filled one scrolls back to the top, while the first fill from an
                            // empty list does not scroll.
                            if (oldList.size() > 0 && newList.size() > 0) {
                                tablaArticulosBusquedaGeneral.scrollTo(0);
                            }
                        }
                    });

            // Passing the alternatives table as both arguments makes the handler's equality check
            // skip alternative loading for clicks inside that table.
            onMouseClicked(tablaArticulosBusquedaGeneral, tablaAlternativasBusquedaGeneral);
            onMouseClicked(tablaAlternativasBusquedaGeneral, tablaAlternativasBusquedaGeneral);

            setearMostraralternativas();
            // One fraction per column, in column-index order: twelve for the results table and
            // eleven for the alternatives table. There the two 0.09 price widths take up the 0.04
            // alternativa and the two 0.07 price widths (0.18 each way). Both arrays sum to 0.96.
            TableViewHelper.setTableColumnWidths(
                    tablaArticulosBusquedaGeneral,
                    new double[] { 0.13, 0.07, 0.34, 0.04, 0.07, 0.07, 0.04, 0.04, 0.04, 0.04, 0.04, 0.04 });
            TableViewHelper.setTableColumnWidths(
                    tablaAlternativasBusquedaGeneral,
                    new double[] { 0.13, 0.07, 0.34, 0.09, 0.09, 0.04, 0.04, 0.04, 0.04, 0.04, 0.04 });
            // After a successful data update the shown rows come from the old data, so the last
            // search runs again on the new data; with NINGUNA nothing happens.
            dataUpdateDownloaderFXService.addEventHandler(WorkerStateEvent.WORKER_STATE_SUCCEEDED,
                    new EventHandler<Event>() {
                        @Override
                        public void handle(Event event) {
                            logger.debug("Recargando la última búsqueda: {}", lastSearchType);
                            searchAgain();
                        }
                    });

            // Must come before any search or form clear, which fire events on facetParent.
            initializeFacetPane();
            // Both branches install the same tab-change listener; see ProductoScreenResolution.
            if (CatalogoAppContext.getScreenLayout() == CatalogoAppContext.ScreenLayoutEnum.SCREENLAYOUT_SIZE_LARGE) {
                new ProductoScreenResolution().initializeFullResolution();
            } else {
                new ProductoScreenResolution().initializeSmallResolution();
            }
        } catch (Exception ex) {
            // Logged with its stack and also shown to the user with its message.
            logger.error("ControladorProducto - initialize", ex);
            Dialogs.showErrorDialog(null, "Ha ocurrido un error inesperado " + "Detalle: " + ex.getMessage(),
                    "Error inesperado", "Error");
        }
    }

    /**
     * Binds the builder to the results table with this controller as listener, then gives each
     * cell factory its column index.
     */
    private void initilizeTableViewArticulo() {
        tableViewProductoBuilder.initialize(tablaArticulosBusquedaGeneral, this);
        tableViewProductoBuilder.setCellFactoryCodigoComercial(TABLE_COLUMN_CODIGO_COMERCIAL);
        tableViewProductoBuilder.setCellFactoryMarca(TABLE_COLUMN_MARCA);
        tableViewProductoBuilder.setCellFactoryDescripcion(TABLE_COLUMN_DESCRIPCION);
        tableViewProductoBuilder.setCellFactoryPrecioLista(TABLE_COLUMN_PRECIO_LISTA);
        tableViewProductoBuilder.setCellFactoryPrecioFinal(TABLE_COLUMN_PRECIO_FINAL);
        tableViewProductoBuilder.setCellFactoryPromocion(TABLE_COLUMN_PROMOCION);
        tableViewProductoBuilder.setCellFactoryAdvertencia(TABLE_COLUMN_ADVERTENCIA);
        tableViewProductoBuilder.setCellFactoryFicha(TABLE_COLUMN_FICHA);
        tableViewProductoBuilder.setCellFactoryPedido(TABLE_COLUMN_PEDIDO);
        tableViewProductoBuilder.setCellFactoryPedidoInstantaneo(TABLE_COLUMN_PEDIDO_INSTANTANEO);
        tableViewProductoBuilder.setCellFactoryDisponibilidad(TABLE_COLUMN_DISPONIBILIDAD);
        tableViewProductoBuilder.setCellFactoryAlternativa(TABLE_COLUMN_ALTERNATIVA);
        // Prices are right-aligned and the alternativa column is centred.
        TableViewHelper.alinearColumna(tablaArticulosBusquedaGeneral, TABLE_COLUMN_PRECIO_LISTA, Pos.CENTER_RIGHT);
        TableViewHelper.alinearColumna(tablaArticulosBusquedaGeneral, TABLE_COLUMN_PRECIO_FINAL, Pos.CENTER_RIGHT);
        TableViewHelper.alinearColumna(tablaArticulosBusquedaGeneral, TABLE_COLUMN_ALTERNATIVA, Pos.CENTER);
    }

    /**
     * Same set-up for the alternatives table, using the TABLE_ALT indexes, with no alternativa
     * cell factory and no centred column.
     */
    private void initializeTableViewAlternativas() {
        tableViewAlternativaBuilder.initialize(tablaAlternativasBusquedaGeneral, this);
        tableViewAlternativaBuilder.setCellFactoryCodigoComercial(TABLE_ALT_COLUMN_CODIGO_COMERCIAL);
        tableViewAlternativaBuilder.setCellFactoryMarca(TABLE_ALT_COLUMN_MARCA);
        tableViewAlternativaBuilder.setCellFactoryDescripcion(TABLE_ALT_COLUMN_DESCRIPCION);
        tableViewAlternativaBuilder.setCellFactoryPrecioLista(TABLE_ALT_COLUMN_PRECIO_LISTA);
        tableViewAlternativaBuilder.setCellFactoryPrecioFinal(TABLE_ALT_COLUMN_PRECIO_FINAL);
        tableViewAlternativaBuilder.setCellFactoryPromocion(TABLE_ALT_COLUMN_PROMOCION);
        tableViewAlternativaBuilder.setCellFactoryAdvertencia(TABLE_ALT_COLUMN_ADVERTENCIA);
        tableViewAlternativaBuilder.setCellFactoryFicha(TABLE_ALT_COLUMN_FICHA);
        tableViewAlternativaBuilder.setCellFactoryPedido(TABLE_ALT_COLUMN_PEDIDO);
        tableViewAlternativaBuilder.setCellFactoryPedidoInstantaneo(TABLE_ALT_COLUMN_PEDIDO_INSTANTANEO);
        tableViewAlternativaBuilder.setCellFactoryDisponibilidad(TABLE_ALT_COLUMN_DISPONIBILIDAD);
        TableViewHelper.alinearColumna(tablaAlternativasBusquedaGeneral, TABLE_ALT_COLUMN_PRECIO_LISTA,
                Pos.CENTER_RIGHT);
        TableViewHelper.alinearColumna(tablaAlternativasBusquedaGeneral, TABLE_ALT_COLUMN_PRECIO_FINAL,
                Pos.CENTER_RIGHT);

    }

    /**
     * Builds the facet pane with this controller as its FacetedListener and makes it the only
     * child of facetasContainer.
     */
    private void initializeFacetPane() throws IOException {
        facetParent = ControladorFacetasProducto.showFacetasProductos(this);
        facetParent.autosize();
        facetasContainer.toFront();
        // Clearing first keeps the container from holding more than one facet pane.
        facetasContainer.getChildren().clear();
        facetasContainer.getChildren().add(facetParent);

    }

    /**
     * Replays the last kind of search with whatever the forms hold now, not with a saved filter. A
     * general search comes back as a plain exact-match search without facets, because
     * buscarGeneral resets exactMatchSearch to true and builds a filter with no selected facets.
     */
    private void searchAgain() {
        switch (lastSearchType) {
            case GENERAL:
                buscarGeneral();
                break;
            case MOTOR:
                buscarPorMotor();
                break;
            case RUBRO_MARCA:
                buscarRubroMarca();
                break;
            case VEHICULOS:
                buscarPorVehiculo();
                break;
            case NINGUNA:
            default:
                break;
        }
    }

    /**
     * Indexes 0 to 2 give each view its position in the full-screen viewer; showImage uses the
     * same order.
     */
    private void inicializarImagenes() {
        inicializarImagen(imageViewArticulo1, 0);
        inicializarImagen(imageViewArticulo2, 1);
        inicializarImagen(imageViewArticulo3, 2);
    }

    /**
     * Works only once the view is in a shown window: before that getScene() returns null and the
     * call fails.
     */
    public Stage getStage() {
        return (Stage) imageViewArticulo1.getScene().getWindow();
    }

    /**
     * A click opens the full-screen viewer at this view's index. The article is the one selected
     * in the alternatives table or, with nothing selected there, the one in the results table; it
     * is null when neither table has a selection.
     */
    private void inicializarImagen(LoadingImageView imageView, int index) {

        imageView.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                try {
                    Articulo articuloSel = getArticuloSeleccionado(tablaAlternativasBusquedaGeneral);

                    if (articuloSel == null) {
                        articuloSel = getArticuloSeleccionado(tablaArticulosBusquedaGeneral);
                    }

                    // An IOException from opening the viewer is only logged.
                    ControladorImagenCompleta.openImageVisualizer(getStage(), articuloSel, index);
                } catch (IOException ex) {
                    logger.error("IOException - abrirImagenPantallaCompleta", ex);
                }
            }
        });
    }

    public SearchType getLastSearchType() {
        return lastSearchType;
    }

    /**
     * Keeps the controller and both table builders on the same search type, so the cells of both
     * tables see it.
     */
    private void setLastSearchType(SearchType type) {
        this.lastSearchType = type;
        tableViewProductoBuilder.setLastSearchType(type);
        tableViewAlternativaBuilder.setLastSearchType(type);
    }

    /**
     * An empty text only switches to the first tab without searching; a null argument throws on
     * isEmpty.
     */
    public void loadBusquedaGeneral(String busquedaGeneral) {
        if (!busquedaGeneral.isEmpty()) {

            this.busquedaGeneral.setText(busquedaGeneral);
            buscarGeneral();
        }
        // The first tab is selected whether or not a search ran.
        this.tabPane.getSelectionModel().select(0);
    }

    /**
     * pantalla 0 reruns the general search with the field's current text (when it is not empty)
     * and shows tab 0; 1 to 3 only select that tab; any other value falls back to tab 0 without
     * searching.
     */
    public void loadProductosTabs(int pantalla) {
        contenedorProductos.requestFocus();

        switch (pantalla) {
            case 0:
                this.loadBusquedaGeneral(this.busquedaGeneral.getText());
                break;
            case 1:
                this.tabPane.getSelectionModel().select(1);
                break;
            case 2:
                this.tabPane.getSelectionModel().select(2);
                break;
            case 3:
                this.tabPane.getSelectionModel().select(3);
                break;
            default:
                this.tabPane.getSelectionModel().select(0);
                break;
        }
    }

    /**
     * Makes sure an order is selected before an article is added. Returns false only when two or
     * more orders are stored and the user cancels the choice dialog. With none stored a new order
     * is created; with exactly one it is selected. Either way it is saved as PEDIDO_PEDIDO_ACTUAL
     * and its items are loaded back into servicePedidos. An ArcoreException is logged and the
     * method returns false.
     */
    private boolean verificarSeleccionDePedido() {
        PedidoCabecera pc = null;

        // Acts only when no order is selected yet; otherwise it goes straight to the final return
        // true.
        if ((controladorPedidos.getPedidoSeleccionado() == null)) {
            List<PedidoCabecera> pedidosAlmacenados = servicePedidos.getPedidosAlmacenados();
            List<String> pedidosAlmacenadosCadenas = new ArrayList<String>();
            try {

                // The new order is not added to pedidosAlmacenados, so the size stays 0 and the
                // check below returns true.
                if (pedidosAlmacenados.size() == 0) {
                    pc = crearNuevoPedido();
                    controladorPedidos.setPedidoSeleccionado(pc);
                    serviceConfiguracion.setVariableConfiguracion(
                            ServiceConfiguracionBean.ConfiguracionEnum.PEDIDO_PEDIDO_ACTUAL, pc.getId().toString());
                }

                if (pedidosAlmacenados.size() == 1) {
                    pc = pedidosAlmacenados.get(0);
                    controladorPedidos.setPedidoSeleccionado(pc);
                    serviceConfiguracion.setVariableConfiguracion(
                            ServiceConfiguracionBean.ConfiguracionEnum.PEDIDO_PEDIDO_ACTUAL, pc.getId().toString());
                    // Each stored item of the order is passed to servicePedidos.agregarAPedido.
                    for (PedidoItem pi : pedidosAlmacenados.get(0).getPedidoItemList()) {
                        servicePedidos.agregarAPedido(pi);
                    }

                }
                // With zero or one stored order the work is done; only two or more reach the
                // choice dialog.
                if (pedidosAlmacenados.size() <= 1) {
                    return true;
                }
                Configuracion configPedidoActual = serviceConfiguracion.getVariableConfiguracion(
                        ServiceConfiguracionBean.ConfiguracionEnum.PEDIDO_PEDIDO_ACTUAL);
                // A missing setting leaves pedidoActual null; String.equals(null) is false, so no
                // order matches then.
                String pedidoActual = configPedidoActual != null ? configPedidoActual.getValor() : null;
                PedidoCabecera pedidoAct = null;

                // There is no break, so with several matches the last one wins.
                for (PedidoCabecera pc1 : pedidosAlmacenados) {
                    if (pc1.getId().toString().equals(pedidoActual)) {
                        pedidoAct = pc1;
                    }
                }

                // This label, offered only when PEDIDO_PEDIDO_ACTUAL matches a stored order, is the
                // first and default dialog option. Picking it selects that order.
                final String opcionPedidoAbiertoAnteriormente = "Ultimo pedido seleccionado";

                if (pedidoAct != null) {
                    pedidosAlmacenadosCadenas.add(opcionPedidoAbiertoAnteriormente);
                }

                // Options are the orders' toString values, so the chosen string is mapped back
                // below by comparing toString.
                for (PedidoCabecera pc1 : pedidosAlmacenados) {
                    pedidosAlmacenadosCadenas.add(pc1.toString());
                }

                // This starting value is overwritten by the dialog result.
                String input = opcionPedidoAbiertoAnteriormente;

                // The default option is the remembered order when one matched, otherwise the first
                // stored order. With two or more orders here, the list always has an element 0.
                input = Dialogs.showInputDialog(
                        null,
                        "Seleccione el pedido con el que desea trabajar",
                        "Se ha detectado que no existe ningún pedido seleccionado",
                        "Selección de pedido",
                        pedidoAct != null ? opcionPedidoAbiertoAnteriormente : pedidosAlmacenadosCadenas.get(0),
                        pedidosAlmacenadosCadenas);

                // A null result means no option came back; the method then returns false with
                // nothing selected.
                if (input != null) {
                    if (input.equals(opcionPedidoAbiertoAnteriormente)) {
                        controladorPedidos.setPedidoSeleccionado(pedidoAct);
                        serviceConfiguracion.setVariableConfiguracion(
                                ServiceConfiguracionBean.ConfiguracionEnum.PEDIDO_PEDIDO_ACTUAL, pedidoAct.getId()
                                        .toString());
                        // Same loading as for a single stored order: the remembered order's items
                        // go to servicePedidos one by one.
                        for (PedidoItem pi : pedidoAct.getPedidoItemList()) {
                            servicePedidos.agregarAPedido(pi);
                        }
                        return true;
                    }
                    // Each stored order whose toString equals the choice is selected, saved as
                    // PEDIDO_PEDIDO_ACTUAL and has its items loaded. True is returned even when
                    // none matched.
                    for (PedidoCabecera pc2 : pedidosAlmacenados) {
                        logger.debug("Valor del cuadro de texto: " + input);
                        if (pc2.toString().equals(input)) {
                            pc = pc2;
                            controladorPedidos.setPedidoSeleccionado(pc);
                            serviceConfiguracion.setVariableConfiguracion(
                                    ServiceConfiguracionBean.ConfiguracionEnum.PEDIDO_PEDIDO_ACTUAL, pc.getId()
                                            .toString());
                            for (PedidoItem pi : pc.getPedidoItemList()) {
                                servicePedidos.agregarAPedido(pi);
                            }
                        }

                    }

                    return true;
                }

                // Reached only when the dialog returned null.
                return false;

            } catch (ArcoreException ex) {
                logger.error("verificarSeleccionDePedido -ArcoreException ", ex);
                return false;
            }

        }
        return true;
    }

    /**
     * Creates an order named 'Nuevo pedido' with an empty second text, using the first payment
     * term and the first branch the service returns. An empty list from either service call throws
     * IndexOutOfBoundsException.
     */
    private PedidoCabecera crearNuevoPedido() {
        PedidoPlazo pp = servicePedidos.getPedidoPlazos().get(0);
        Sucursal suc = servicePedidos.getSucursales().get(0);

        return servicePedidos.guardarPedido("Nuevo pedido", "", pp, suc);
    }

    /**
     * Clears every search form except formToExclude, so a search keeps the user's input on its own
     * tab while the others go blank; NINGUNA clears all four. The sub-category list is reloaded
     * from serviceRubro each time. The results table, the alternatives and the images are cleared
     * whatever is excluded.
     */
    private void resetFormulario(SearchType formToExclude) {
        List<ArticuloRubro> articuloRubros = serviceRubro.getArticuloRubrosTree();
        itemsSubrubros = ComboBoxItemFactory.createFromArticuloRubros(articuloRubros);

        // The 'all' entry goes in at index 0 with id COMBO_TODOS_ID and the rubro-marca combo's
        // prompt text as its label; when it is selected, searches send -1 as the sub-category id.
        itemsSubrubros.add(0,
                new ComboBoxItem(COMBO_TODOS_ID, comboSubrubroTabRubroMarca.getPromptText(), true, true));
        // The general form only loses its text, its focus and the related-search link; the facet
        // pane is untouched here.
        if (!SearchType.GENERAL.equals(formToExclude)) {
            busquedaGeneral.setText("");
            busquedaGeneral.requestFocus();
            busquedaRelacionadaLink.setVisible(false);
        }
        if (!SearchType.RUBRO_MARCA.equals(formToExclude)) {
            // The brand selection is dropped and the brand list reset to all brands, because
            // filtrarMarcas with a null combo applies no sub-category.
            marcaCombo.setValue(null);

            comboSubrubroTabRubroMarca.setValue(null);
            comboSubrubroTabRubroMarca.getItems().clear();
            comboSubrubroTabRubroMarca.getEditor().clear();
            comboSubrubroTabRubroMarca.getItems().addAll(itemsSubrubros);
            filtrarMarcas(null, marcaCombo);
        }
        if (!SearchType.VEHICULOS.equals(formToExclude)) {
            // The cast requires the service to return an ArrayList; any other List type throws
            // ClassCastException here.
            List<Fabricantemodelo> fabricantesModelos = (ArrayList<Fabricantemodelo>) serviceArticulos
                    .getFabricantesModelos();

            comboSubrubroTabVehiculo.setValue(null);
            comboSubrubroTabVehiculo.getItems().clear();
            comboSubrubroTabVehiculo.getEditor().clear();
            comboSubrubroTabVehiculo.getItems().addAll(itemsSubrubros);

            comboFabricanteVehiculo.setValue(null);
            comboFabricanteVehiculo.getEditor().clear();
            comboFabricanteVehiculo.getItems().clear();
            comboFabricanteVehiculo.getItems().addAll(fabricantesModelos);
            // The model and engine combos are emptied, not reloaded. They depend on the
            // manufacturer, which is cleared too, and accionComboFabricanteVehiculo and
            // accionComboModelo refill them.
            comboFabricanteModelo.setValue(null);
            comboFabricanteModelo.getEditor().clear();
            comboFabricanteModelo.getItems().clear();
            comboFabricanteVehiculoMotor.setValue(null);
            comboFabricanteVehiculoMotor.getEditor().clear();
            comboFabricanteVehiculoMotor.getItems().clear();

        }
        if (!SearchType.MOTOR.equals(formToExclude)) {

            List<Fabricantemotor> fabricantesMotores = (ArrayList<Fabricantemotor>) serviceArticulos
                    .getFabricantesMotores();
            comboSubrubroTabMotor.setValue(null);
            comboSubrubroTabMotor.getItems().clear();
            comboSubrubroTabMotor.getEditor().clear();
            comboSubrubroTabMotor.getItems().addAll(itemsSubrubros);

            comboFabricanteMotor.setValue(null);
            comboFabricanteMotor.getEditor().clear();
            comboFabricanteMotor.getItems().clear();
            comboFabricanteMotor.getItems().addAll(fabricantesMotores);
            // comboMotor likewise waits for accionComboFabricanteMotor to refill it.
            comboMotor.getItems().clear();
            comboMotor.setValue(null);
            comboMotor.getEditor().clear();

        }

        // Empties the alternatives and resets the heights of both tables before the results are
        // cleared; see limpiarAlternativas for the sizes.
        limpiarAlternativas(tablaArticulosBusquedaGeneral, tablaAlternativasBusquedaGeneral);

        // Clearing the existing item list in place does not replace the items property, so the
        // scroll-to-top listener does not fire.
        tablaArticulosBusquedaGeneral.getItems().clear();
        limpiarImagenes();
    }

    /**
     * Clear button: the facet pane is told to drop its facets first, then all four forms and both
     * tables are reset.
     */
    @FXML
    private void limpiarFormularios() {
        FacetEvent facetEvent = new FacetEvent(FacetEvent.FACETS_CLEAN);

        // The facet event goes out before the reset, on the same facetParent every general search
        // uses.
        facetParent.fireEvent(facetEvent);
        resetFormulario(SearchType.NINGUNA);
    }

    private void limpiarImagenes() {
        imageViewArticulo1.setImage(null);
        imageViewArticulo2.setImage(null);
        imageViewArticulo3.setImage(null);
    }

    /**
     * Converters and cell factories are set before resetFormulario fills the combos, so the combos
     * show their items and read typed text through them from the start. An ArcoreException shows
     * an error dialog, and initialize then carries on with its next steps.
     */
    private void inicializarCombos() {
        try {
            comboSubrubroTabRubroMarca.setConverter(new ComboBoxItemStringConverter(
                    comboSubrubroTabRubroMarca));
            comboSubrubroTabRubroMarca.setCellFactory(new ComboBoxItemCellFactory());
            marcaCombo.setConverter(new ModelStringConverter<ArticuloMarca>(marcaCombo));
            comboSubrubroTabVehiculo.setConverter(new ComboBoxItemStringConverter(comboSubrubroTabVehiculo));
            comboSubrubroTabVehiculo.setCellFactory(new ComboBoxItemCellFactory());

            comboFabricanteVehiculo.setConverter(new ModelStringConverter<Fabricantemodelo>(
                    comboFabricanteVehiculo));
            comboFabricanteVehiculoMotor.setConverter(new ModelStringConverter<Motor>(
                    comboFabricanteVehiculoMotor));
            comboSubrubroTabMotor
                    .setConverter(new ComboBoxItemStringConverter(comboSubrubroTabMotor));
            comboSubrubroTabMotor.setCellFactory(new ComboBoxItemCellFactory());
            comboFabricanteModelo.setConverter(new ModelStringConverter<Modelo>(comboFabricanteModelo));
            comboFabricanteMotor.setConverter(new ModelStringConverter<Fabricantemotor>(
                    comboFabricanteMotor));
            comboMotor.setConverter(new ModelStringConverter<Motor>(comboMotor));

            // NINGUNA fills every combo, including the sub-category and manufacturer lists.
            resetFormulario(SearchType.NINGUNA);
        } catch (ArcoreException ex) {
            logger.error("ArcoreException - inicializarCombos", ex);
            Dialogs.showErrorDialog(null,
                    "Error inesperado al inicializar combos " + "Detalle: " + ex.getMessage(),
                    "Error inesperado", "Error");
        }
    }

    /**
     * Plain general search. The facet pane is told a new query is coming, the related-search link
     * is shown, and exact matching is switched on before the filter is built.
     */
    @FXML
    private void buscarGeneral() {
        FacetEvent facetEventClean = new FacetEvent(FacetEvent.FACETS_PRE_UPDATE_FACETS);
        // Fired before the query, so the facet pane gets this event even when the search then
        // fails.
        facetParent.fireEvent(facetEventClean);
        busquedaRelacionadaLink.setVisible(true);
        // A related search turns this off; a plain search always turns it back on.
        setExactMatchSearch(true);
        ArticuloFullTextFilter filter = createBusquedaGeneralFilter();
        buscarGeneralBase(filter, false);
    }

    /**
     * Related search: the same text with exact matching off. The facet pane gets no pre-update
     * event here, and the link keeps its current visibility.
     */
    @FXML
    private void buscarGeneralRelacionados() {
        setExactMatchSearch(false);

        ArticuloFullTextFilter filter = createBusquedaGeneralFilter();
        buscarGeneralBase(filter, false);
    }

    /**
     * Facet pane callback. It reruns the current text with the chosen facets and the exact-match
     * mode of the last query, with isFaceting set to true in the event sent back.
     */
    @Override
    public void onSelectedFacetsChange(Map<ArcoreFacet.FacetEnum, FullTextPath> selectedFacets) {
        ArticuloFullTextFilter filter = createBusquedaGeneralFilter().setSelectedFacets(selectedFacets);
        buscarGeneralBase(filter, true);
    }

    /**
     * Builds the full-text filter from the search field, the exact-match flag and the 300-row page
     * size; callers add facets on top.
     */
    private ArticuloFullTextFilter createBusquedaGeneralFilter() {
        ArticuloFullTextFilter filter = new ArticuloFullTextFilter().setQueryText(busquedaGeneral.getText())
                .setExactMatch(isExactMatchSearch());
        filter.setPageSize(cantidadMaxima);
        return filter;
    }

    /**
     * Order matters. The query runs first, so a failure leaves forms and tables as they were. Only
     * then are the other forms reset, the facet pane sent the new facets, the activity logged with
     * the row count and the tables filled. lastSearchType becomes GENERAL last.
     */
    private void buscarGeneralBase(ArticuloFullTextFilter filter, boolean isFaceting) {
        try {
            FacetedResult<DTOArticulo> articulosResult = serviceArticulos.searchArticulos(filter);
            resetFormulario(SearchType.GENERAL);

            // The event carries the facet results, the filter used and the faceting flag back to
            // the pane.
            FacetEvent facetEvent = new FacetEvent(FacetEvent.FACETS_UPDATE_FACETS,
                    articulosResult.getArcoreFacetResults(), filter, isFaceting);
            facetParent.fireEvent(facetEvent);

            List<DTOArticulo> articulos = articulosResult.getResult();
            // Tipo de actividad 1: busqueda general
            serviceCliente.registrarActividad(1, busquedaGeneral.getText(),
                    -1, "", -1, -1, -1, -1, articulos.size());
            // Runs after resetFormulario has cleared the table, so the new rows are not wiped.
            updateSearchTables(articulos);

            setLastSearchType(SearchType.GENERAL);
        } catch (FullTextIndexNotFoundException e) {
            // A missing full-text index starts a background rebuild, after which buscarGeneral
            // runs again. This branch is caught before the general ArcoreException branch.
            createFullTextIndexes();
        } catch (ArcoreException ex) {
            logger.error("buscarGeneral - ArcoreException", ex);
            Dialogs.showErrorDialog(null, "Ha ocurrido un Error inesperado " + "Detalle: "
                    + ex.getMessage(), "Error inesperado", "Error");
        }
    }

    /**
     * Rebuilds the full-text indexes off the FX thread. While a data update is running, it only
     * shows an information dialog and the search gets no result. The task switches data-source
     * routing to ACTIVE for the indexing and restores MIGRATION in finally, so routing is reset
     * even when indexing throws.
     */
    private void createFullTextIndexes() {
        if (dataUpdateDownloaderFXService.isRunning()) {
            DialogUtils.showInfoDialog(Message.FULL_TEXT_UPDATING_DATA_ERROR);
        } else {
            Task<Void> task = new Task<Void>() {
                @Override
                protected Void call() throws Exception {
                    updateMessage(Message.FULL_TEXT_BUILDING_INDEX.getMessageDetail());
                    // updateMessage runs first, so the loading dialog shows the building message
                    // before the indexing starts.
                    CatalogoAppContext.setRoutingDatasourceType(DataSourceType.ACTIVE);
                    try {
                        serviceFullTextIndexer.indexArticulosAndSwapFiles();
                    } finally {
                        CatalogoAppContext.setRoutingDatasourceType(DataSourceType.MIGRATION);
                    }
                    return null;
                }
            };
            // The loading dialog displays the task's messageProperty. Task outcome handlers run on
            // the FX application thread, so both can close it and open dialogs.
            final Stage processingDialog = DialogUtils.showLoadingDialog(getStage(),
                    task.messageProperty());
            task.setOnSucceeded(new EventHandler<WorkerStateEvent>() {
                @Override
                public void handle(WorkerStateEvent event) {
                    processingDialog.close();
                    // On success the search reruns as a plain exact-match search with the current
                    // text, whatever kind of query hit the missing index.
                    buscarGeneral();
                }
            });

            task.setOnFailed(new EventHandler<WorkerStateEvent>() {
                @Override
                public void handle(WorkerStateEvent event) {
                    processingDialog.close();
                    logger.error("Error generando indices fulltext", task.getException());
                    Dialogs.showErrorDialog(null, "Ha ocurrido un Error inesperado " + "Detalle: "
                            + task.getException().getMessage(), "Error inesperado", "Error");
                }
            });

            new Thread(task).start();
        }
    }

    private boolean isExactMatchSearch() {
        return exactMatchSearch;
    }

    private void setExactMatchSearch(boolean exactMatch) {
        this.exactMatchSearch = exactMatch;
    }

    /**
     * Replaces the item list; the items listener then scrolls to the top when both the old and the
     * new list have rows. The cells are refreshed, and the alternatives are emptied because they
     * belonged to the old selection.
     */
    private void updateSearchTables(List<DTOArticulo> articulos) {
        tablaArticulosBusquedaGeneral.setItems(FXCollections.observableList(articulos));
        TableViewHelper.refreshTableView(tablaArticulosBusquedaGeneral);
        // Only the alternatives' items are cleared; their heights are left as they are.
        tablaAlternativasBusquedaGeneral.getItems().clear();
    }

    @FXML
    private void mostrarAlternativasBusquedaGeneral() {
        cargarAlternativas(tablaArticulosBusquedaGeneral, tablaAlternativasBusquedaGeneral);
    }

    /**
     * Loads the alternatives of the article selected in tablaArticulos. With no selection nothing
     * changes, not even the alternatives already shown. The query needs the article's id and the
     * id of its alternativa, so that alternativa must be set.
     */
    private void cargarAlternativas(TableView<DTOArticulo> tablaArticulos,
            TableView<DTOArticulo> tablaAlternativas) {
        try {
            Articulo articuloSeleccionado = getArticuloSeleccionado(tablaArticulos);
            List<DTOArticulo> alternativasDTO = new ArrayList<>();

            if (articuloSeleccionado != null) {
                // The results replace the alternatives table's items as a new list.
                alternativasDTO = serviceArticulos.getAlternativas(articuloSeleccionado.getId(),
                        articuloSeleccionado.getAlternativaId().getId());
                tablaAlternativas.setItems(FXCollections.observableList(alternativasDTO));
            }
        } catch (ArcoreException ex) {
            logger.error("ArcoreException - cargarAlternativas", ex);
            Dialogs.showErrorDialog(null,
                    "Error inesperado al inicializar combos " + "Detalle: " + ex.getMessage(),
                    "Error inesperado", "Error");
        }
    }

    /**
     * Resets both tables' heights and empties the alternatives. With one alternative row the
     * target is 25 + 25 = 50. The results table gets its height minus (50 − alternatives height):
     * at 400 and 150 that is 500, used as the alternatives' max and the results' min and max.
     * Before layout both heights are 0, giving −50.
     */
    private void limpiarAlternativas(TableView<DTOArticulo> tablaArticulos,
            TableView<DTOArticulo> tablaAlternativas) {
        int cantidadAlternativas = 1;

        double alturaTablaArticulos = tablaArticulos.getHeight();
        double alturaTablaAlternativas = tablaAlternativas.getHeight();

        // The 25 per row plus 25 are pixel heights; cantidadAlternativas is fixed at 1 here.
        int modificarTam = 25 + (cantidadAlternativas * 25);
        tablaAlternativas.setMinHeight(modificarTam);
        tablaAlternativas.setMaxHeight(alturaTablaArticulos - (modificarTam - alturaTablaAlternativas));

        tablaArticulos.setMinHeight(alturaTablaArticulos - (modificarTam - alturaTablaAlternativas));
        // The min was already set above whatever the value; this guard only adds the max when the
        // result is above 1, so the −50 of an unlaid-out table sets no max.
        if (alturaTablaArticulos - (modificarTam - alturaTablaAlternativas) > 1) {
            tablaArticulos.setMinHeight(alturaTablaArticulos - (modificarTam - alturaTablaAlternativas));
            tablaArticulos.setMaxHeight(alturaTablaArticulos - (modificarTam - alturaTablaAlternativas));
        }
        // Items are cleared after the sizes, so the heights read above are those of the filled
        // tables.
        tablaAlternativas.getItems().clear();
    }

    @FXML
    public void tablaArticulosBusquedaGeneralOnKeyReleased(KeyEvent key) {
        tablaArticulosOnKeyReleasedGenerico(tablaArticulosBusquedaGeneral,
                tablaAlternativasBusquedaGeneral, key);
    }

    /**
     * Key handler for a results table. Any key first clears shown alternatives and reloads images
     * for the current selection. A loads alternatives when 'always show' is off, and UP or DOWN
     * load them when it is on. ENTER opens the data sheet, ADD or EQUALS add to the order, and P
     * adds to the budget.
     */
    private void tablaArticulosOnKeyReleasedGenerico(TableView<DTOArticulo> tablaArticulos,
            TableView<DTOArticulo> tablaAlternativas, KeyEvent key) {
        DTOArticulo dtoArticulo = getDTOArticulo(tablaArticulos);

        // Clearing only happens when alternatives are shown, so their table heights are only reset
        // then.
        if (tablaAlternativas.getItems().size() > 0) {
            limpiarAlternativas(tablaArticulos, tablaAlternativas);
        }
        cargarImagenes(tablaArticulos);
        // The two branches exclude each other through the checkbox: with it ticked A does nothing
        // here, and without it arrow keys only move the selection.
        if ((key.getCode() == KeyCode.A && !mostrarSiempre1.isSelected())
                || ((key.getCode() == KeyCode.DOWN || key.getCode() == KeyCode.UP)
                        && mostrarSiempre1.isSelected())) {
            cargarAlternativas(tablaArticulos, tablaAlternativas);
        } else if (key.getCode() == KeyCode.ENTER && dtoArticulo != null) {
            onClickFicha(dtoArticulo);
        } else if (key.getCode() == KeyCode.ADD || key.getCode() == KeyCode.EQUALS) {
            agregarAPedidos(tablaArticulos);
        } else if (key.getCode() == KeyCode.P) {
            agregarAPresupuesto(tablaArticulos);
        }
    }

    /**
     * Same keys for the alternatives table, without any alternative loading.
     */
    @FXML
    private void tablaAlternativasBusquedaGeneralOnKeyReleased(KeyEvent key) {
        DTOArticulo dtoArticulo = getDTOArticulo(tablaAlternativasBusquedaGeneral);

        cargarImagenes(tablaAlternativasBusquedaGeneral);
        if (key.getCode() == KeyCode.ENTER && dtoArticulo != null) {
            onClickFicha(dtoArticulo);
        } else if (key.getCode() == KeyCode.ADD || key.getCode() == KeyCode.EQUALS) {
            agregarAPedidos(tablaAlternativasBusquedaGeneral);
        } else if (key.getCode() == KeyCode.P) {
            agregarAPresupuesto(tablaAlternativasBusquedaGeneral);
        }
    }

    /**
     * Vehicle search. The other forms are reset first. Manufacturer and model are required; engine
     * and sub-category are optional.
     */
    @FXML
    private void buscarPorVehiculo() {
        resetFormulario(SearchType.VEHICULOS);

        Fabricantemodelo fabricanteModeloSeleccionado = getFabricanteModeloSeleccionado();
        Modelo modeloSeleccionado = getModeloSeleccionado();
        Motor motorSeleccionado = getMotorSeleccionado(comboFabricanteVehiculoMotor);
        ComboBoxItem subrubroSeleccionado = getArticuloSubrubroSeleccionado(comboSubrubroTabVehiculo);

        // A failed validation returns after the reset has already cleared the results table, so
        // the table stays empty.
        if (!validateFormPorVehiculo(fabricanteModeloSeleccionado, modeloSeleccionado)) {
            return;
        }
        try {
            ArticuloFilter articuloFilter = new ArticuloFilter().setModelo(modeloSeleccionado)
                    .setMotor(motorSeleccionado);
            if (subrubroSeleccionado != null) {
                articuloFilter.setArticuloSubrubroId(subrubroSeleccionado.getId());
            }
            articuloFilter.setPageSize(cantidadMaxima);
            List<DTOArticulo> articulosDTO = serviceArticulos.searchArticulosPorVehiculo(articuloFilter);

            updateSearchTables(articulosDTO);
            setLastSearchType(SearchType.VEHICULOS);
            // The sort is set up with the description, brand and code columns after the new rows
            // are in.
            tableViewProductoBuilder.configureSort(TABLE_COLUMN_DESCRIPCION, TABLE_COLUMN_MARCA,
                    TABLE_COLUMN_CODIGO_COMERCIAL);
            // run() is called directly, so the focus request executes on the current thread, right
            // away.
            new RequestFocus(tablaArticulosBusquedaGeneral).run();

            // The activity is logged only while neither the model nor the engine popup is open.
            // Each missing selection is sent as -1: a manufacturer and model with no engine give
            // their two ids and motor −1.
            if (!(comboFabricanteVehiculoMotor.isShowing() || comboFabricanteModelo.isShowing())) {
                int motor = COMBO_TODOS_ID;
                int fabMod = COMBO_TODOS_ID;
                int modelo = COMBO_TODOS_ID;
                if (motorSeleccionado != null) {
                    motor = motorSeleccionado.getId();
                }
                if (modeloSeleccionado != null) {
                    modelo = modeloSeleccionado.getId();
                }
                if (fabricanteModeloSeleccionado != null) {
                    fabMod = fabricanteModeloSeleccionado.getId();
                }

                // Tipo de actividad 3: busqueda por vehiculo
                serviceCliente.registrarActividad(3, "", -1, "",
                        fabMod, modelo, -1, motor, tablaArticulosBusquedaGeneral.getItems().size());
            }
        } catch (ArcoreException ex) {
            logger.error("se agrega log", ex);
            Dialogs.showErrorDialog(
                    null,
                    "Ha ocurrido un error inesperado al intentar buscar por vehiculo "
                            + "Detalle: " + ex.getMessage(), "Error Inesperado.", "Error");
        }
    }

    /**
     * Collects both missing-field messages so they appear together in one dialog anchored on the
     * results table; returns true only when both fields are chosen.
     */
    private boolean validateFormPorVehiculo(Fabricantemodelo fabricanteModeloSeleccionado,
            Modelo modeloSeleccionado) {
        List<String> errores = new ArrayList<>(2);
        if (fabricanteModeloSeleccionado == null) {
            errores.add(Message.GENERAL_VALIDATION_REQUIRED_ERROR.getMessageDetail("Fabricante"));
        }
        if (modeloSeleccionado == null) {
            errores.add(Message.GENERAL_VALIDATION_REQUIRED_ERROR.getMessageDetail("Modelo"));
        }

        if (!errores.isEmpty()) {
            DialogUtils.showError(tablaArticulosBusquedaGeneral, errores);
        }
        return errores.isEmpty();
    }

    /**
     * Engine search. Validation, search and activity log all run inside the try, so an
     * ArcoreException from any of them ends in the same error dialog. Only the engine and
     * sub-category go into the filter; the manufacturer is used for validation and the log.
     */
    @FXML
    private void buscarPorMotor() {
        resetFormulario(SearchType.MOTOR);

        try {
            Fabricantemotor fabricanteMotorSeleccionado = getFabricanteMotorSeleccionado();
            Motor motorSeleccionado = getMotorSeleccionado(comboMotor);
            ComboBoxItem subrubroSeleccionado = getArticuloSubrubroSeleccionado(comboSubrubroTabMotor);

            if (!validateFormPorMotor(fabricanteMotorSeleccionado, motorSeleccionado, subrubroSeleccionado)) {
                return;
            }
            // A null engine is allowed here when only a sub-category was chosen.
            ArticuloFilter articuloFilter = new ArticuloFilter().setMotor(motorSeleccionado);
            if (subrubroSeleccionado != null) {
                articuloFilter.setArticuloSubrubroId(subrubroSeleccionado.getId());
            }
            articuloFilter.setPageSize(cantidadMaxima);
            List<DTOArticulo> articulos = serviceArticulos.searchArticulosPorMotor(articuloFilter);
            updateSearchTables(articulos);
            setLastSearchType(SearchType.MOTOR);
            tableViewProductoBuilder.configureSort(TABLE_COLUMN_DESCRIPCION, TABLE_COLUMN_MARCA,
                    TABLE_COLUMN_CODIGO_COMERCIAL);

            // Logged only while the engine popup is closed; each missing selection is sent as -1.
            if (!comboMotor.isShowing()) {
                int motor = COMBO_TODOS_ID;
                int fabMot = COMBO_TODOS_ID;
                int rub = COMBO_TODOS_ID;
                if (motorSeleccionado != null) {
                    motor = motorSeleccionado.getId();
                }
                if (fabricanteMotorSeleccionado != null) {
                    fabMot = fabricanteMotorSeleccionado.getId();
                }
                if (subrubroSeleccionado != null) {
                    rub = subrubroSeleccionado.getId();
                }

                // Tipo de actividad 4: busqueda por motor
                serviceCliente.registrarActividad(4, "", rub, "", -1, -1,
                        fabMot, motor, tablaArticulosBusquedaGeneral.getItems().size());
            }
        } catch (ArcoreException ex) {
            logger.error("se agrega log", ex);
            Dialogs.showErrorDialog(null,
                    "Ha ocurrido un error inesperado al ejecuatr accion del combo "
                            + "Detalle: " + ex.getMessage(), "Error Inesperado.", "Error");
        }
    }

    /**
     * Nothing chosen fails with the all-required message. A manufacturer without an engine, or an
     * engine without a manufacturer, fails with the engine-required message. A sub-category alone,
     * or a manufacturer plus an engine with or without a sub-category, passes.
     */
    private boolean validateFormPorMotor(Fabricantemotor fabricanteMotorSeleccionado,
            Motor motorSeleccionado, ComboBoxItem subrubroSeleccionado) {

        List<String> errors = new ArrayList<>(2);
        if ((subrubroSeleccionado == null && motorSeleccionado == null && fabricanteMotorSeleccionado == null)) {

            errors.add(Message.ARTICULO_FORM_MOTOR_ALL_REQUIRED_ERROR.getMessageDetail());
        }
        // With nothing chosen this test is false, since it needs exactly one of manufacturer and
        // engine, so only the first message appears.
        if (((fabricanteMotorSeleccionado != null && motorSeleccionado == null) || (fabricanteMotorSeleccionado == null && motorSeleccionado != null))) {

            errors.add(Message.ARTICULO_FORM_MOTOR_MOTOR_REQUIRED_ERROR.getMessageDetail());
        }
        if (!errors.isEmpty()) {
            DialogUtils.showError(tablaArticulosBusquedaGeneral, errors);
        }
        return errors.isEmpty();
    }

    /**
     * Category/brand search. Either combo may hold its 'all' entry, sent on as it is, or nothing
     * at all. No activity is logged for this kind of search. Any exception shows the generic error
     * message on this window.
     */
    @FXML
    private void buscarRubroMarca() {
        try {
            resetFormulario(SearchType.RUBRO_MARCA);
            ComboBoxItem articuloSubrubro = getArticuloSubrubroSeleccionado(comboSubrubroTabRubroMarca);
            ArticuloFilter articuloFilter = new ArticuloFilter()
                    .setArticuloMarca(getArticuloMarcaSeleccionada());
            if (articuloSubrubro != null) {
                articuloFilter.setArticuloSubrubroId(articuloSubrubro.getId());
            }
            articuloFilter.setPageSize(cantidadMaxima);
            // This overload takes an ArticuloFilter and returns a plain list, unlike the full-text
            // overload, which returns facets as well.
            List<DTOArticulo> articulos = serviceArticulos.searchArticulos(articuloFilter);

            updateSearchTables(articulos);
            setLastSearchType(SearchType.RUBRO_MARCA);
            tableViewProductoBuilder.configureSort(TABLE_COLUMN_DESCRIPCION, TABLE_COLUMN_MARCA,
                    TABLE_COLUMN_CODIGO_COMERCIAL);

        } catch (Exception ex) {
            // The window is found through the first image view, as getStage does.
            DialogUtils.showError((Stage) imageViewArticulo1.getScene().getWindow(), Message.GENERAL_ERROR);
            logger.error("Exception - filtrarRubroMarca", ex);
        }
    }

    private ComboBoxItem getArticuloSubrubroSeleccionado(ComboBox<ComboBoxItem> unCombo) {
        return unCombo.getSelectionModel().getSelectedItem();
    }

    private ArticuloMarca getArticuloMarcaSeleccionada() {
        return marcaCombo.getSelectionModel().getSelectedItem();
    }

    /**
     * Type-ahead for the brand combo. DOWN opens the popup, TAB closes it, and UP and SHIFT do
     * nothing. Any other key filters the brands of the selected sub-category by the typed text and
     * opens the popup again.
     */
    @FXML
    public void onKeyReleasedComboMarca(KeyEvent key) {

        try {

            if (key.getCode() == KeyCode.DOWN && !marcaCombo.isShowing()) {
                marcaCombo.show();
            } else if (key.getCode() == KeyCode.TAB && marcaCombo.isShowing()) {
                marcaCombo.hide();
            } else if ((key.getCode() != KeyCode.TAB)
                    && (key.getCode() != KeyCode.DOWN)
                    && (key.getCode() != KeyCode.UP)
                    && (key.getCode() != KeyCode.SHIFT)) {
                // Both sides go through formatearTextoCombo, so typing 'OPT' matches 'Óptica':
                // each becomes lower case with no acute accents before the contains test.
                final String textoEnCombo = formatearTextoCombo(marcaCombo.getEditor().getText());

                // The source is fetched from the service on every key, so the filter starts from
                // the brands of the current sub-category, not from the last filtered result.
                List<ArticuloMarca> marcas = CollectionUtils.filter(
                        getMarcasFiltradas(comboSubrubroTabRubroMarca),
                        new CollectionUtils.Predicate<ArticuloMarca>() {
                            @Override
                            public boolean apply(ArticuloMarca marca) {
                                return formatearTextoCombo(marca.getDescripcion()).contains(textoEnCombo);
                            }
                        });

                // setItems swaps in a new list rather than editing the old one in place.
                marcaCombo.setItems(FXCollections.observableArrayList(marcas));

                marcaCombo.show();
            }
        } catch (ArcoreException ex) {
            logger.error("Ha ocurrido un error inesperado al recuperar marcas", ex);
            Dialogs.showErrorDialog(null,
                    "Ha ocurrido un error inesperado al recuperar marcas " + "Detalle: "
                            + ex.getMessage(), "Error Inesperado.", "Error");
        }
    }

    /**
     * Same type-ahead for the vehicle manufacturer; TAB also moves focus to the model combo. All
     * manufacturers are loaded from the service again on every filtering key.
     */
    @FXML
    private void onKeyReleasedFabricanteVehiculo(KeyEvent key) {

        try {
            if (key.getCode() == KeyCode.DOWN && !comboFabricanteVehiculo.isShowing()) {
                comboFabricanteVehiculo.show();
            } else if (key.getCode() == KeyCode.TAB && comboFabricanteVehiculo.isShowing()) {
                comboFabricanteVehiculo.hide();
                comboFabricanteModelo.requestFocus();
            } else if ((key.getCode() != KeyCode.TAB)
                    && (key.getCode() != KeyCode.DOWN)
                    && (key.getCode() != KeyCode.UP)
                    && (key.getCode() != KeyCode.SHIFT)) {
                final String textoEnCombo = formatearTextoCombo(comboFabricanteVehiculo.getEditor().getText());

                List<Fabricantemodelo> fabricantes = serviceArticulos.getFabricantesModelos();

                comboFabricanteVehiculo.getItems().clear();
                for (Fabricantemodelo unFabricante : fabricantes) {
                    if (formatearTextoCombo(unFabricante.getDescripcion()).contains(textoEnCombo)) {
                        comboFabricanteVehiculo.getItems().add(unFabricante);
                    }
                }
                comboFabricanteVehiculo.show();
            }
        } catch (ArcoreException ex) {
            logger.error("ArcoreException - onKeyReleasedFabricanteVehiculo", ex);
            Dialogs.showErrorDialog(null,
                    "Ha ocurrido un error inesperado al recuperar rubros " + "Detalle: "
                            + ex.getMessage(), "Error Inesperado.", "Error");
        }
    }

    /**
     * Type-ahead for the model combo over the models of the selected vehicle manufacturer; TAB
     * hides the popup and requests focus on comboFabricanteMotor.
     */
    @FXML
    private void onKeyReleasedFabricanteModelo(KeyEvent key) {
        try {

            if (key.getCode() == KeyCode.DOWN && !comboFabricanteModelo.isShowing()) {
                comboFabricanteModelo.show();
            } else if (key.getCode() == KeyCode.TAB && comboFabricanteModelo.isShowing()) {
                comboFabricanteModelo.hide();
                comboFabricanteMotor.requestFocus();
            } else if ((key.getCode() != KeyCode.TAB)
                    && (key.getCode() != KeyCode.DOWN)
                    && (key.getCode() != KeyCode.UP)
                    && (key.getCode() != KeyCode.SHIFT)) {
                final String textoEnCombo = formatearTextoCombo(comboFabricanteModelo.getEditor().getText());
                // With no manufacturer selected, getModelos is called with null.
                List<Modelo> modelos = serviceArticulos.getModelos(getFabricanteModeloSeleccionado());

                comboFabricanteModelo.getItems().clear();
                for (Modelo unModelo : modelos) {
                    if (formatearTextoCombo(unModelo.getDescripcion()).contains(textoEnCombo)) {
                        comboFabricanteModelo.getItems().add(unModelo);
                    }
                }
                comboFabricanteModelo.show();
            }
        } catch (ArcoreException ex) {
            Dialogs.showErrorDialog(null,
                    "Ha ocurrido un error inesperado al recuperar modelos " + "Detalle: "
                            + ex.getMessage(), "Error Inesperado.", "Error");
        }
    }

    @FXML
    private void onKeyReleasedFabricanteVehiculoMotor(KeyEvent key) {

        try {
            if (key.getCode() == KeyCode.DOWN && !comboFabricanteVehiculoMotor.isShowing()) {
                comboFabricanteVehiculoMotor.show();
            } else if (key.getCode() == KeyCode.TAB && comboFabricanteVehiculoMotor.isShowing()) {
                comboFabricanteVehiculoMotor.hide();
                tablaArticulosBusquedaGeneral.requestFocus();
            } else if ((key.getCode() != KeyCode.TAB)
                    && (key.getCode() != KeyCode.DOWN)
                    && (key.getCode() != KeyCode.UP)
                    && (key.getCode() != KeyCode.SHIFT)) {
                final String textoEnCombo = formatearTextoCombo(comboFabricanteVehiculoMotor.getEditor()
                        .getText());
                List<Motor> motores = serviceArticulos.getMotores(getModeloSeleccionado());

                comboFabricanteVehiculoMotor.getItems().clear();
                for (Motor unMotor : motores) {
                    if (formatearTextoCombo(unMotor.getDescripcion()).contains(textoEnCombo)) {
                        comboFabricanteVehiculoMotor.getItems().add(unMotor);
                    }
                }
                comboFabricanteVehiculoMotor.show();
            }
        } catch (ArcoreException ex) {
            logger.error("ArcoreException - onKeyReleasedFabricanteVehiculoMotor", ex);
            Dialogs.showErrorDialog(null,
                    "Ha ocurrido un error inesperado al recuperar motores " + "Detalle: "
                            + ex.getMessage(), "Error Inesperado.", "Error");
        }
    }

    /**
     * Type-ahead for the engine manufacturer combo over all engine manufacturers; TAB moves focus
     * to comboMotor.
     */
    @FXML
    private void onKeyReleasedFabricante(KeyEvent key) {
        try {
            if (key.getCode() == KeyCode.DOWN && !comboFabricanteMotor.isShowing()) {
                comboFabricanteMotor.show();
            } else if (key.getCode() == KeyCode.TAB && comboFabricanteMotor.isShowing()) {

                comboFabricanteMotor.hide();
                comboMotor.requestFocus();
            } else if ((key.getCode() != KeyCode.TAB)
                    && (key.getCode() != KeyCode.DOWN)
                    && (key.getCode() != KeyCode.UP)
                    && (key.getCode() != KeyCode.SHIFT)) {
                final String textoEnCombo = formatearTextoCombo(comboFabricanteMotor.getEditor().getText());
                List<Fabricantemotor> fabricantes = serviceArticulos.getFabricantesMotores();

                comboFabricanteMotor.getItems().clear();
                for (Fabricantemotor unFabricante : fabricantes) {
                    if (formatearTextoCombo(unFabricante.getDescripcion()).contains(textoEnCombo)) {
                        comboFabricanteMotor.getItems().add(unFabricante);
                    }
                }
                comboFabricanteMotor.show();
            }
        } catch (ArcoreException ex) {
            logger.error("ArcoreException - onKeyReleasedFabricante", ex);
            Dialogs.showErrorDialog(null,
                    "Ha ocurrido un error inesperado al recuperar motores " + "Detalle: "
                            + ex.getMessage(), "Error Inesperado.", "Error");
        }
    }

    /**
     * Type-ahead for comboMotor over the engines of the selected engine manufacturer; TAB moves
     * focus to the engine tab's sub-category combo.
     */
    @FXML
    private void onKeyReleasedFabricanteMotor(KeyEvent key) {
        try {
            if (key.getCode() == KeyCode.DOWN && !comboMotor.isShowing()) {
                comboMotor.show();
            } else if (key.getCode() == KeyCode.TAB && comboMotor.isShowing()) {
                comboMotor.hide();
                comboSubrubroTabMotor.requestFocus();
            } else if ((key.getCode() != KeyCode.TAB)
                    && (key.getCode() != KeyCode.DOWN)
                    && (key.getCode() != KeyCode.UP)
                    && (key.getCode() != KeyCode.SHIFT)) {
                final String textoEnCombo = formatearTextoCombo(comboMotor.getEditor().getText());
                List<Motor> motores = serviceArticulos.getMotores(getFabricanteMotorSeleccionado());

                comboMotor.getItems().clear();
                for (Motor unMotor : motores) {
                    if (formatearTextoCombo(unMotor.getDescripcion()).contains(textoEnCombo)) {
                        comboMotor.getItems().add(unMotor);
                    }
                }
                comboMotor.show();
            }
        } catch (ArcoreException ex) {
            logger.error("ArcoreException - onKeyReleasedFabricanteMotor", ex);
            Dialogs.showErrorDialog(null,
                    "Ha ocurrido un error inesperado al recuperar motores " + "Detalle: "
                            + ex.getMessage(), "Error Inesperado.", "Error");
        }
    }

    /**
     * Normalises text for matching: lower case in the default locale, then á, é, í, ó and ú become
     * plain vowels, while letters such as ü or ñ stay. 'Óptica' gives 'optica'. A null text throws
     * NullPointerException.
     */
    private String formatearTextoCombo(String texto) {
        String devolver = texto.toLowerCase();
        devolver = devolver.replace("á", "a");
        devolver = devolver.replace("é", "e");
        devolver = devolver.replace("í", "i");
        devolver = devolver.replace("ó", "o");
        devolver = devolver.replace("ú", "u");

        return devolver;
    }

    /**
     * Puts all three views into loading state, then asks the image service for 3 images of the
     * selected article, with this controller as the callback. The request is made even with no
     * selection, and null is then passed.
     */
    private void cargarImagenes(TableView<DTOArticulo> tableView) {
        Articulo articuloSeleccionado = getArticuloSeleccionado(tableView);

        showLoadingImages();

        serviceImagenes
                .getArticuloImages(articuloSeleccionado, 3, this, true);
    }

    // Muestra la imagen de loading sobre cada imagen!
    private void showLoadingImages() {
        imageViewArticulo1.showLoading();
        imageViewArticulo2.showLoading();
        imageViewArticulo3.showLoading();
    }

    /**
     * Reads the file into an Image and shows it in the view for index 0, 1 or 2; other indexes are
     * ignored. try-with-resources closes the stream. An IOException is logged and the view is left
     * as it was.
     */
    private void showImage(int index, File archivoImagen) {
        try (FileInputStream inputStream = new FileInputStream(archivoImagen)) {

            // The Image is built from the open stream inside the try, before the stream is closed.
            final Image imagen = new Image(inputStream);

            switch (index) {
                case 0:
                    imageViewArticulo1.setImage(imagen);
                    break;
                case 1:
                    imageViewArticulo2.setImage(imagen);
                    break;
                case 2:
                    imageViewArticulo3.setImage(imagen);
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            logger.error("Ocurrió un error realizando la operación", e);
        }
    }

    @FXML
    private void agregarAPedidosBusquedaGeneral() {
        agregarAPedidos(tablaArticulosBusquedaGeneral);
    }

    /**
     * The order check comes first; with no selected row, agregarAPedido receives null and does
     * nothing.
     */
    public void agregarAPedidos(TableView<DTOArticulo> tableView) {
        if (verificarSeleccionDePedido()) {
            Articulo unArticulo = getArticuloSeleccionado(tableView);
            agregarAPedido(unArticulo);
        }
    }

    /**
     * If the article is already in the order, the user is asked whether to raise its quantity; YES
     * opens the quantity dialog, NO adds nothing. Otherwise the new-article flow runs. In every
     * non-null case the order counter and the orders table are refreshed.
     */
    public void agregarAPedido(Articulo unArticulo) {
        String existeMsg = null;
        Dialogs.DialogResponse msg = null;

        if (unArticulo != null) {
            boolean yaExiste = servicePedidos.existeArticulo(unArticulo);

            if (yaExiste) {
                msg = Dialogs.showConfirmDialog(null,
                        "Agregar Artículo (" + unArticulo.getCodigoComercial() + " "
                        + unArticulo.getArticuloMarca().getDescripcion() + ")",
                        "Desea aumentar la cantidad pedida para este articulo?",
                        "Articulo Existente en el Pedido Actual", Dialogs.DialogOptions.YES_NO);

                // The answer is checked by its text, which must be exactly 'YES'.
                existeMsg = msg.toString();
                if (existeMsg.equals("YES")) {
                    modificarCantidadPedida(unArticulo);
                }
            } else {
                agregarArticuloNuevo(unArticulo);
            }
            // Runs even when the user answered NO or cancelled, so the counter and the table
            // always show the current state.
            actualizarCantidadPedidos();
            controladorPedidos.refrescarTabla();
        }
    }

    /**
     * Asks for a quantity, then builds the order item for the selected order from the article's
     * key, brand, code, description and deleted flag. The item is handed to servicePedidos and the
     * returned item saved. A PedidoInconsistenteException only warns with its own message; other
     * failures show an error dialog. Cancelling adds nothing.
     */
    public void agregarArticuloNuevo(Articulo unArticulo) {

        SimpleInputDialog.SimpleDialogResponse<Integer> response = showPedirArticuloDialog(unArticulo, false);
        if (!response.isCanceled()) {
            try {
                // The item returned by the service, not the one built here, is the one saved.
                PedidoItem pi = servicePedidos.agregarAPedido(new PedidoItem(response.getValue(), "true",
                        controladorPedidos.getPedidoSeleccionado(), unArticulo.getArticuloPK(), unArticulo
                                .getArticuloMarca().getDescripcion(), unArticulo.getCodigoComercial(),
                        unArticulo.getDescripcion(), unArticulo.isEliminado()));
                servicePedidos.guardarPedidoItem(pi);
            } catch (PedidoInconsistenteException ex) {
                DialogUtils.showWarning(ex.getErrorMessage());
            } catch (Exception ex) {
                logger.error("ArcoreException - agregarArticuloNuevo", ex);
                Dialogs.showErrorDialog(null,
                        "Ha ocurrido un error inesperado al agregar pedido " + "Detalle: "
                                + ex.getMessage(), "Error Inesperado.", "Error");

            }
        }
    }

    /**
     * Quantity dialog shared by orders and the budget, prefilled with 1 and accepting whole
     * numbers from 1 to 999. The title is 'Presupuesto actual' for the budget, otherwise the
     * selected order's toString in quotes, e.g. Pedido "X".
     */
    public SimpleInputDialog.SimpleDialogResponse<Integer> showPedirArticuloDialog(Articulo unArticulo,
            boolean isPresupuesto) {

        String windowTitle = null;
        if (isPresupuesto) {
            windowTitle = "Presupuesto actual";
        } else {
            windowTitle = String.format("Pedido \"%s\"", controladorPedidos.getPedidoSeleccionado());
        }

        String windowHeader = String.format("Agregar Artículo (%s %s)", unArticulo.getCodigoComercial(),
                unArticulo.getArticuloMarca().getDescripcion());

        // IntegerRangeValidator(1, 999) bounds the value entered in the dialog.
        return DialogUtils.showInputDialog(null, "Ingrese la cantidad", windowHeader, windowTitle, "1",
                new IntegerRangeValidator(1, 999));
    }

    /**
     * Adds the entered quantity to the existing order item, found by article: 3 already ordered
     * plus 2 entered saves 5.
     */
    public void modificarCantidadPedida(Articulo unArticulo) {

        SimpleInputDialog.SimpleDialogResponse<Integer> response = showPedirArticuloDialog(unArticulo, false);
        if (!response.isCanceled()) {
            try {
                PedidoItem pi = servicePedidos.getPedidoItem(unArticulo);
                // The addition works on the stored item, so the previous quantity is kept and
                // increased, not replaced.
                pi.setCantidad(pi.getCantidad() + response.getValue());
                servicePedidos.guardarPedidoItem(pi);
            } catch (Exception ex) {
                logger.error("ArcoreException - modificarCantidadPedida", ex);
                Dialogs.showErrorDialog(null,
                        "Ha ocurrido un error inesperado al agregar pedido " + "Detalle: "
                                + ex.getMessage(), "Error Inesperado.", "Error");
            }
        }
    }

    /**
     * Instant orders skip verificarSeleccionDePedido; a null selection is ignored further on.
     */
    public void agregarAPedidosInstantaneo(TableView<DTOArticulo> tableView) {
        Articulo unArticulo = getArticuloSeleccionado(tableView);
        agregarAPedidoInstantaneo(unArticulo);
    }

    /**
     * The article is set on the injected PedidoInstantaneoController before the window is loaded.
     * Stage.show returns at once, so the order counter is read right after the window opens.
     */
    public void agregarAPedidoInstantaneo(Articulo unArticulo) {
        if (unArticulo != null) {
            try {

                pedidoInstantaneoController.setUnArticulo(unArticulo);
                pedidoInstantaneo();
                // Same counter text as actualizarCantidadPedidos.
                labelCantidadPedidos.setText("(" + servicePedidos.getCantidadArticulosPedido() + ")");
            } catch (Exception ex) {
                logger.error("Exception - agregarAPedidoInstantaneo", ex);
                Dialogs.showErrorDialog(null,
                        "Ha ocurrido un error inesperado al agregar pedido " + "Detalle: "
                                + ex.getMessage(), "Error Inesperado.", "Error");
            }
        }
    }

    /**
     * Loads pedidoInstantaneo.fxml from this class's package into a new window with the
     * application icon; a load failure is only logged and no window opens.
     */
    private void pedidoInstantaneo() {

        try {
            Parent rootNoValido = null;
            URL location = getClass().getResource("fxml/pedidoInstantaneo.fxml");
            rootNoValido = ArcoreFxmlLoader.load(location);
            Scene sceneNoValido = new Scene(rootNoValido);
            // A new Stage on every call; getStagePedidoIns returns only the latest one.
            stagePedidoIns = new Stage();
            stagePedidoIns.setTitle("Enviar Pedido Instantáneo.");
            stagePedidoIns.getIcons().add(CatalogoFX.APPLICATION_ICON_IMAGE);
            stagePedidoIns.setScene(sceneNoValido);
            stagePedidoIns.setResizable(false);
            stagePedidoIns.show();
        } catch (IOException ex) {
            logger.error("IOException - pedidoInstantaneo", ex);
        }
    }

    public Stage getStagePedidoIns() {
        return stagePedidoIns;
    }

    private void agregarAPresupuesto(TableView<DTOArticulo> tableView) {
        Articulo unArticulo = getArticuloSeleccionado(tableView);
        agregarAPresupuesto(unArticulo);
    }

    /**
     * Asks for a quantity and adds the article to the budget, then refreshes the orders table and
     * the budget counter. A null article or a cancelled dialog does nothing.
     */
    private void agregarAPresupuesto(Articulo unArticulo) {
        if (unArticulo != null) {

            SimpleInputDialog.SimpleDialogResponse<Integer> response = showPedirArticuloDialog(unArticulo, true);
            if (!response.isCanceled()) {
                try {

                    servicePresupuesto.agregarAPresupuesto(unArticulo, response.getValue());
                    controladorPedidos.refrescarTabla();
                    actualizarCantidadPresupuestos();
                } catch (Exception ex) {
                    logger.error("Exception - agregarAPresupuesto", ex);
                    Dialog.showError("Error", ex.getMessage());

                    Dialogs.showErrorDialog(null,
                            "Ha ocurrido un error inesperado al agregar a presupuesto "
                                    + "Detalle: " + ex.getMessage(), "Error Inesperado.", "Error");
                }
            }
        }
    }

    /**
     * Counter labels show the service's article count in parentheses, e.g. '(4)'.
     */
    public void actualizarCantidadPedidos() {
        labelCantidadPedidos.setText("(" + servicePedidos.getCantidadArticulosPedido() + ")");
    }

    public void actualizarCantidadPresupuestos() {
        labelCantidadPresupuesto
                .setText("(" + servicePresupuesto.getCantidadArticulosPresupuesto() + ")");
    }

    @FXML
    private void onKeyReleasedComboSubrubroTabRubroMarca(KeyEvent event) {
        onKeyReleasedComboSubrubro(event, comboSubrubroTabRubroMarca);

    }

    @FXML
    private void onKeyReleasedComboSubrubroTabVehiculo(KeyEvent event) {
        onKeyReleasedComboSubrubro(event, comboSubrubroTabVehiculo);

    }

    @FXML
    private void onKeyReleasedComboSubrubroTabMotor(KeyEvent event) {
        onKeyReleasedComboSubrubro(event, comboSubrubroTabMotor);

    }

    /**
     * Choosing a sub-category reloads the brand list for it; see getMarcasFiltradas.
     */
    @FXML
    private void accionComboSubrubroTabRubroMarca(ActionEvent event) {
        filtrarMarcas(comboSubrubroTabRubroMarca, marcaCombo);
    }

    /**
     * Brands for the selected sub-category. With a null combo or no selection, all brands come
     * back with a 'Todas las marcas' entry of id -1 in front. Any selected item, the 'all' item
     * with id -1 included, sets a sub-category filter and gets no such entry.
     */
    private List<ArticuloMarca> getMarcasFiltradas(ComboBox<ComboBoxItem> subRubroCombo) {
        ComboBoxItem subrubroItem = null;
        if (subRubroCombo != null) {
            subrubroItem = getArticuloSubrubroSeleccionado(subRubroCombo);
        }
        MarcaFilter filter = new MarcaFilter();
        if (subrubroItem != null) {
            filter.setSubRubroId(subrubroItem.getId());
        }
        List<ArticuloMarca> marcas = serviceArticulos.findAllMarcaComercial(filter);
        if (subrubroItem == null) {
            // The list returned by the service must accept add, since the placeholder is inserted
            // into it.
            marcas.add(0, new ArticuloMarca(-1, "Todas las marcas"));
        }

        return marcas;
    }

    /**
     * The parameter shadows the marcaCombo field; callers pass that field.
     */
    @SuppressWarnings("unchecked")
    private void filtrarMarcas(ComboBox<ComboBoxItem> subRubroCombo, ComboBox<ArticuloMarca> marcaCombo) {
        List<ArticuloMarca> marcasFiltradas = getMarcasFiltradas(subRubroCombo);
        marcaCombo.setItems(FXCollections.observableArrayList(marcasFiltradas));
    }

    /**
     * Shared type-ahead for the three sub-category combos, filtering the shared itemsSubrubros.
     * TAB hides the popup and requests focus on the same combo.
     */
    private void onKeyReleasedComboSubrubro(KeyEvent key, ComboBox<ComboBoxItem> itemCombo) {

        try {

            if (key.getCode() == KeyCode.DOWN && !itemCombo.isShowing()) {
                itemCombo.show();
            } else if (key.getCode() == KeyCode.TAB && itemCombo.isShowing()) {

                itemCombo.hide();
                itemCombo.requestFocus();
            } else if ((key.getCode() != KeyCode.TAB)
                    && (key.getCode() != KeyCode.DOWN)
                    && (key.getCode() != KeyCode.UP)
                    && (key.getCode() != KeyCode.SHIFT)) {
                final String textoEnCombo = formatearTextoCombo(itemCombo.getEditor().getText());
                itemCombo.getItems().clear();
                for (ComboBoxItem item : itemsSubrubros) {
                    // Header items are kept whatever the text; ComboBoxItem.clearEmptyHeaders is
                    // then applied to the filtered list before the popup opens.
                    if (item.isHeader() || formatearTextoCombo(item.getLabel()).contains(textoEnCombo)) {
                        itemCombo.getItems().add(item);
                    }
                }
                // It works on the combo's own item list, never on itemsSubrubros, so the shared
                // list stays whole for the next key.
                ComboBoxItem.clearEmptyHeaders(itemCombo.getItems());
                itemCombo.show();
            }
        } catch (ArcoreException ex) {
            logger.error("ArcoreException - onKeyReleasedFabricanteVehiculo", ex);
            Dialogs.showErrorDialog(null,
                    "Ha ocurrido un error inesperado al recuperar rubros " + "Detalle: "
                            + ex.getMessage(), "Error Inesperado.", "Error");
        }
    }

    /**
     * Choosing a vehicle manufacturer empties the model and engine combos and their text, then
     * loads that manufacturer's models. Errors are only logged.
     */
    @FXML
    private void accionComboFabricanteVehiculo() {
        List<Modelo> modelosAsociados = null;
        Fabricantemodelo fabricanteModeloSeleccionado = getFabricanteModeloSeleccionado();

        try {
            comboFabricanteModelo.getItems().clear();
            comboFabricanteModelo.getEditor().setText("");
            comboFabricanteVehiculoMotor.getItems().clear();
            comboFabricanteVehiculoMotor.getEditor().setText("");

            if (fabricanteModeloSeleccionado != null) {
                modelosAsociados = serviceArticulos.getModelos(fabricanteModeloSeleccionado);
                comboFabricanteModelo.getItems().addAll(modelosAsociados);
            }
        } catch (Exception ex) {
            logger.error("se agrega log", ex);
        }
    }

    /**
     * Choosing a model refills the engine combo with its models' engines.
     */
    @FXML
    private void accionComboModelo() {
        List<Motor> motoresAsociados = null;
        Modelo modeloSeleccionado = getModeloSeleccionado();

        try {
            comboFabricanteVehiculoMotor.getItems().clear();
            comboFabricanteVehiculoMotor.getItems().add(new Motor(-1, "Todos los motores..."));

            if (modeloSeleccionado != null) {
                motoresAsociados = serviceArticulos.getMotores(modeloSeleccionado);

                comboFabricanteVehiculoMotor.getItems().addAll(motoresAsociados);
            }
        } catch (Exception ex) {
            logger.error("se agrega log", ex);
            Dialogs.showErrorDialog(null,
                    "Ha ocurrido un error inesperado al cargar combo " + "Modelo Detalle: "
                            + ex.getMessage(), "Error Inesperado.", "Error");
        }
    }

    /**
     * Choosing an engine manufacturer empties comboMotor and its text, then loads that
     * manufacturer's engines; with a null selection the combo stays empty.
     */
    @FXML
    private void accionComboFabricanteMotor() {
        List<Motor> motoresAsociados = null;
        Fabricantemotor fabricanteMotorSeleccionado = getFabricanteMotorSeleccionado();

        comboMotor.getItems().clear();
        comboMotor.getEditor().setText("");
        try {
            if (fabricanteMotorSeleccionado != null) {
                motoresAsociados = serviceArticulos.getMotores(fabricanteMotorSeleccionado);

                comboMotor.getItems().addAll(motoresAsociados);
            }
        } catch (Exception ex) {
            Dialogs.showErrorDialog(
                    null,
                    "Ha ocurrido un error inesperado al cargar combo fabricante "
                            + "Detalle: " + ex.getMessage(), "Error Inesperado.", "Error");
        }
    }

    /**
     * Current selections of the combos, each null when nothing is selected.
     */
    private Fabricantemodelo getFabricanteModeloSeleccionado() {

        return comboFabricanteVehiculo.getSelectionModel().getSelectedItem();
    }

    private Modelo getModeloSeleccionado() {
        return comboFabricanteModelo.getSelectionModel().getSelectedItem();
    }

    private Fabricantemotor getFabricanteMotorSeleccionado() {

        return comboFabricanteMotor.getSelectionModel().getSelectedItem();
    }

    private Motor getMotorSeleccionado(ComboBox<Motor> comboSeleccionado) {
        return comboSeleccionado.getSelectionModel().getSelectedItem();
    }

    @FXML
    private void agregarAPresupuestoBusquedaGeneral() {
        agregarAPresupuesto(tablaArticulosBusquedaGeneral);
    }

    /**
     * ENTER in the search field runs the plain general search; other keys do nothing.
     */
    @FXML
    private void onKeyReleasedBucarGeneral(KeyEvent key) {
        if (key.getCode() == KeyCode.ENTER) {
            this.buscarGeneral();
        }
    }

    /**
     * For vehicle searches, warns when the selected result is flagged isComentario. It lists the
     * engines that the article's model-engine pairs allow for the selected model. When none match,
     * it loads the full article by brand, code and supermedida and lists all its engines. It reads
     * the results table's selection only. Any exception ends in a generic error dialog.
     */
    private void mostrarAdvertenciaDeBusquedaTablaVehiculos() {
        try {
            Boolean entro = false;
            DTOArticulo dtoArticulo = tablaArticulosBusquedaGeneral.getSelectionModel().getSelectedItem();
            Modelo modeloSeleccionado = getModeloSeleccionado();

            // Rows not flagged isComentario get no dialog at all.
            if (dtoArticulo != null && dtoArticulo.isComentario()) {
                String mensaje = "El artículo \""
                        + dtoArticulo.getUnArticulo().getDescripcion()
                        + "\" con el vehículo "
                        + "\""
                        + modeloSeleccionado
                        + "\"\n"
                        + "sólo puede ser utilizado con los siguientes motores:\n";
                List<String> motores = new ArrayList<>();
                for (Modelomotor mod : dtoArticulo.getUnArticulo().getModelomotorList()) {
                    if (modeloSeleccionado.equals(mod.getModeloId())) {
                        motores.add(mod.getMotorId().toString());
                        entro = true;
                    }
                }
                // The fallback runs only when the pair list gave no engine for the selected model.
                if (!entro) {
                    for (Motor mot : serviceArticulos
                            .getArticulo(dtoArticulo.getUnArticulo().getArticuloPK().getMarcaId(),
                                    dtoArticulo.getUnArticulo().getArticuloPK().getCodigo(),
                                    dtoArticulo.getUnArticulo().getArticuloPK().getSupermedida())
                            .getMotorList()) {
                        motores.add(mot.toString());
                    }
                }
                DialogUtils.showInformationDialog(null, mensaje, motores, "Aviso",
                        "Notificación");
            }
        } catch (Exception ex) {
            logger.error("se agrega log", ex);
            Dialogs.showErrorDialog(null, "Ha ocurrido un error inesperado " + "Detalle: ",
                    "Error inesperado", "Error");
        }
    }

    /**
     * Engine-search counterpart: lists the vehicles paired with the selected engine in the
     * article's model-engine list. There is no fallback, so the list may be empty; with no engine
     * selected nothing matches.
     */
    private void mostrarAdvertenciaDeBusquedaTablaMotores() {
        try {

            DTOArticulo dtoArticulo = tablaArticulosBusquedaGeneral.getSelectionModel().getSelectedItem();
            Motor motorSeleccionado = getMotorSeleccionado(comboMotor);

            if (dtoArticulo != null && dtoArticulo.isComentario()) {

                String mensaje = "El artículo \""
                        + dtoArticulo.getUnArticulo().getDescripcion()
                        + "\" con el motor "
                        + "\""
                        + motorSeleccionado
                        + "\"\n"
                        + "sólo puede ser utilizado con los siguientes vehículos:\n";
                List<String> vehiculos = new ArrayList<String>();
                for (Modelomotor mod : dtoArticulo.getUnArticulo().getModelomotorList()) {
                    if (mod.getMotorId().equals(motorSeleccionado)) {
                        vehiculos.add(mod.getModeloId().toString());
                    }
                }

                DialogUtils.showInformationDialog(null, mensaje, vehiculos, "Aviso",
                        "Notificación");
            }
        } catch (Exception ex) {
            logger.error("se agrega log", ex);
            Dialogs.showErrorDialog(null, "Ha ocurrido un error inesperado " + "Detalle: ",
                    "Error inesperado", "Error");
        }
    }

    /**
     * A single click loads images and, on the results table, shows alternatives when 'always show'
     * is ticked or clears them otherwise. A double click adds the row to the order. JavaFX
     * delivers the first click of a double click with count 1 before the count-2 event, so the
     * single-click work has already run.
     */
    private void onMouseClicked(final TableView<DTOArticulo> tablaOrigen,
            final TableView<DTOArticulo> tablaAlternativas) {
        tablaOrigen.setOnMouseClicked(new EventHandler<MouseEvent>() {

            @Override
            public void handle(MouseEvent event) {

                // Any count above 1 adds the row, so a triple click adds it once more.
                if (event.getClickCount() > 1) {
                    agregarAPedidos(tablaOrigen);
                }
                if (event.getClickCount() == 1) {
                    cargarImagenes(tablaOrigen);

                    // Only the results table drives the alternatives; clicks inside the
                    // alternatives table only load images.
                    if (!tablaOrigen.equals(tablaAlternativas)) {
                        if (mostrarSiempre1.isSelected()) {
                            cargarAlternativas(tablaOrigen, tablaAlternativas);
                        } else {
                            limpiarAlternativas(tablaOrigen, tablaAlternativas);
                        }
                    }
                }
                // A right click also has click count 1, so images load too. The warning of the
                // last search shows only when the selected article is flagged isComentario.
                if (event.getButton() == MouseButton.SECONDARY) {
                    onClickAdvertencia(null);
                }
            }
        });
    }

    /**
     * Sets 'always show alternatives' from BUSQUEDA_MOSTRAR_ALTERNATIVAS. Boolean.parseBoolean
     * gives true only for 'true' in any case; any other text, a null value or a missing setting
     * leave it unticked.
     */
    public void setearMostraralternativas() {
        Configuracion configuracion = serviceConfiguracion
                .getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.BUSQUEDA_MOSTRAR_ALTERNATIVAS);

        if (configuracion != null) {
            String mostrarAlternativa = configuracion.getValor();
            this.mostrarSiempre1.setSelected(Boolean.parseBoolean(mostrarAlternativa));
        } else {
            this.mostrarSiempre1.setSelected(false);
        }
    }

    public void setAlternativa(boolean valor) {
        mostrarSiempre1.setSelected(valor);
    }

    /**
     * Index -1 means no selection and returns null; otherwise the row at the selected index of the
     * current items.
     */
    public DTOArticulo getDTOArticulo(TableView<DTOArticulo> unaTabla) {
        int celdaSeleccionada = unaTabla.getSelectionModel().selectedIndexProperty().getValue();
        DTOArticulo dtoArticulo = null;
        if (celdaSeleccionada != -1) {
            dtoArticulo = unaTabla.getItems().get(celdaSeleccionada);
        }
        return dtoArticulo;
    }

    public Articulo getArticuloSeleccionado(TableView<DTOArticulo> unaTabla) {
        DTOArticulo dtoArticulo = getDTOArticulo(unaTabla);
        if (dtoArticulo != null) {
            return dtoArticulo.getUnArticulo();
        }
        return null;
    }

    /**
     * Image-service callback, possibly called off the FX thread, so the work is posted with
     * Platform.runLater. The image id chooses which of the three views gets the file.
     */
    @Override
    public void onDownloaded(final DownloadedImageDTO downloadedImage, Articulo articulo) {
        Platform.runLater(new Runnable() {
            @Override
            public void run() {
                int index = downloadedImage.getId();
                File file = downloadedImage.getFile();

                Articulo articuloSelBusqueda = getArticuloSeleccionado(tablaArticulosBusquedaGeneral);
                Articulo articuloSelAlternativa = getArticuloSeleccionado(tablaAlternativasBusquedaGeneral);

                // The image is shown only if it belongs to the article now selected in either
                // table, or if no article came with it. A download that finishes after the
                // selection has moved on is dropped.
                if (articulo == null || articulo.equals(articuloSelBusqueda)
                        || articulo.equals(articuloSelAlternativa)) {
                    showImage(index, file);
                }
            }
        });
    }

    @Override
    public void onAddPedidoInstantaneo(DTOArticulo dtoArticulo) {
        agregarAPedidoInstantaneo(dtoArticulo.getUnArticulo());
    }

    /**
     * Cell-button order add, with the same order check as agregarAPedidos.
     */
    @Override
    public void onAddPedido(DTOArticulo dtoArticulo) {
        if (verificarSeleccionDePedido()) {
            agregarAPedido(dtoArticulo.getUnArticulo());
        }

    }

    /**
     * Opens the article window on its data-sheet tab, passing the last search type and this
     * controller.
     */
    @Override
    public void onClickFicha(DTOArticulo dtoArticulo) {
        ControladorFicha.openWindow(getStage(), dtoArticulo, ControladorFicha.TAB_FICHA_INDEX,
                getLastSearchType(), this);
    }

    /**
     * The argument is not used: the warning reads the current selection and the search form. Only
     * MOTOR and VEHICULOS searches have one; every other type does nothing.
     */
    @Override
    public void onClickAdvertencia(DTOArticulo dtoArticulo) {
        if (SearchType.MOTOR.equals(lastSearchType)) {
            mostrarAdvertenciaDeBusquedaTablaMotores();
        } else if (SearchType.VEHICULOS.equals(lastSearchType)) {
            mostrarAdvertenciaDeBusquedaTablaVehiculos();
        }

    }

    /**
     * For each stock update: the alternatives of the current selection are loaded again,
     * STOCK_CATALOGO_UPDATE is fired on the window, and the availability column is refreshed in
     * both tables. An empty set does nothing.
     */
    @Override
    public void onClickArticuloStock(Set<StockCatalogoDTO> stockCatalogoDTOs) {

        for (StockCatalogoDTO stockCatalogoDTO : stockCatalogoDTOs) {

            ArticuloStockEvent stockArticuloEvent = new ArticuloStockEvent(
                    ArticuloStockEvent.STOCK_CATALOGO_UPDATE, stockCatalogoDTO);

            // Runs once per element, so with several updates the same alternatives are reloaded
            // each time.
            cargarAlternativas(tablaArticulosBusquedaGeneral, tablaAlternativasBusquedaGeneral);
            this.getStage().fireEvent(stockArticuloEvent);

            tableViewProductoBuilder.refreshValueColumnDisponibilidad(stockCatalogoDTO);
            tableViewAlternativaBuilder.refreshValueColumnDisponibilidad(stockCatalogoDTO);
        }
    }

    /**
     * Same window as onClickFicha, opened on its promotions tab.
     */
    @Override
    public void onClickPromocion(DTOArticulo dtoArticulo) {
        ControladorFicha.openWindow(getStage(), dtoArticulo, ControladorFicha.TAB_PROMOCIONES_INDEX,
                getLastSearchType(), this);
    }

    /**
     * Keeps the facet pane visible only on the general-search tab. The listener fires only when
     * the tab changes, so until the first change the layout stays as the FXML set it.
     */
    private class ProductoScreenResolution {

        public void initializeFullResolution() {
            ControladorProducto.this.tabPane.getSelectionModel().selectedItemProperty()
                    .addListener(new ChangeListener<Tab>() {
                        @Override
                        public void changed(ObservableValue<? extends Tab> observable, Tab oldTab,
                                Tab newTab) {
                            setFacetPaneVisibility(tabBusquedaGeneral == newTab);
                        }
                    });
        }

        /**
         * On the general tab the results container's left anchor copies the tab container's,
         * leaving room for the facets; on other tabs it drops to 35.0.
         */
        private void setFacetPaneVisibility(boolean isBusquedaGeneralTab) {
            facetasContainer.setVisible(isBusquedaGeneralTab);
            if (isBusquedaGeneralTab) {
                AnchorPane.setLeftAnchor(busquedaGeneralContainer,
                        AnchorPane.getLeftAnchor(tabGeneralContainer));
            } else {
                AnchorPane.setLeftAnchor(busquedaGeneralContainer, 35.0);
            }
        }

        /**
         * Same listener as initializeFullResolution; the two layouts differ only in which method
         * initialize calls.
         */
        public void initializeSmallResolution() {
            ControladorProducto.this.tabPane.getSelectionModel().selectedItemProperty()
                    .addListener(new ChangeListener<Tab>() {
                        @Override
                        public void changed(ObservableValue<? extends Tab> observable, Tab oldTab,
                                Tab newTab) {
                            setFacetPaneVisibility(tabBusquedaGeneral == newTab);
                        }
                    });
        }
    }

    /**
     * Sets the left anchor of both containers to the facet pane's width, e.g. 220 gives both 220.
     * Moving to another tab sets the results container to 35; coming back copies 220 from
     * tabGeneralContainer.
     */
    @Override
    public void onFacetPaneChangeWidth(double paneWidth) {
        AnchorPane.setLeftAnchor(busquedaGeneralContainer, paneWidth);
        AnchorPane.setLeftAnchor(tabGeneralContainer, AnchorPane.getLeftAnchor(busquedaGeneralContainer));
    }
}
