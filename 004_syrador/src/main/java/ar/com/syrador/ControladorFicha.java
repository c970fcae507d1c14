/*
 * Shows a modal detail window for one catalogue article, with tabs for the article sheet, related
 * vehicle models, related motors, alternative articles and current promotions. The static
 * openWindow loads the layout and lets the loader build the controller, whose initialize binds the
 * motor and vehicle column widths. It then calls initializeController, which fills each tab from
 * the article held in dtoArticulo and disables tabs that have no data, and then postInitialize,
 * which wires the stock-update and data-update listeners and the availability button. Images for
 * the article and for promotions arrive through download callbacks and are applied on the JavaFX
 * thread through Platform.runLater. Closing the window, by the user or after a finished data
 * update, runs the close-request handler that removes the listeners added in postInitialize.
 */
package ar.com.syrador;

import ar.com.syrador.component.ImageScrollPane;
import ar.com.syrador.component.LoadingButton;
import ar.com.syrador.component.LoadingImageView;
import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.ArticuloSubrubro;
import ar.com.syrador.entidades.Modelomotor;
import ar.com.syrador.entidades.Motor;
import ar.com.syrador.entidades.Promocion;
import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.entidadesLocales.DTOMotor;
import ar.com.syrador.entidadesLocales.DTOVehiculo;
import ar.com.syrador.events.ArticuloStockEvent;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.guiUtiles.Dialog;
import ar.com.syrador.guiUtiles.DialogUtils;
import ar.com.syrador.guiUtiles.ImageUtils;
import ar.com.syrador.guiUtiles.TableViewHelper;
import ar.com.syrador.guiUtiles.tableView.TableViewProductoBuilder;
import ar.com.syrador.guiUtiles.tableView.TableViewProductoListener;
import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.model.dto.DownloadedImageDTO;
import ar.com.syrador.model.dto.InfoDescuento;
import ar.com.syrador.model.dto.StockCatalogoDTO;
import ar.com.syrador.servicios.ServiceArticuloStock;
import ar.com.syrador.servicios.ServiceArticulos;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.ServiceDescuentos;
import ar.com.syrador.servicios.ServiceImagenes;
import ar.com.syrador.servicios.impl.ServiceArchivosBean;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean;
import ar.com.syrador.task.DataUpdateDownloaderFXService;
import ar.com.syrador.utiles.ArticuloStockCallback;
import ar.com.syrador.utiles.CurrencyFormat;
import ar.com.syrador.utiles.FechaDB2Utils;
import ar.com.syrador.utiles.ImageDownloadCallback;
import ar.com.syrador.utiles.StringUtils;
import ar.com.syrador.utiles.messages.Message;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javafx.application.Platform;
import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.concurrent.WorkerStateEvent;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Pos;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.stage.WindowEvent;
import javafx.util.Callback;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;

/**
 * Prototype scope gives each request for this bean its own instance, so per-window state such as
 * dtoArticulo and the listener is not shared between open windows.
 */
@Named
@Scope("prototype")
public class ControladorFicha implements Initializable {

	/**
	 * Minimum height in pixels applied to every stage that openWindow creates.
	 */
	private static double				STAGE_MIN_HEIGHT				= 500;
	private static final String			FXML_FICHA_POPUP				= "fxml/ficha.fxml";
	/**
	 * Resolved once when the class loads, from a resource next to CatalogoFX, and added to the
	 * scene of every window built by openWindow.
	 */
	private static final String			CSS_URL							= CatalogoFX.class.getResource("css/catalogo_arcore.css").toExternalForm();
	protected final static Logger		LOGGER							= LoggerFactory.getLogger(ControladorFicha.class);
	/**
	 * Column positions used by TableViewMotorFactory to attach cell value factories; they index
	 * tablaMotoresRelacionados.getColumns(), so they must follow the column order of the loaded
	 * layout, with the warning-icon column at position 8.
	 */
	private static int					TABLE_MOTOR_COLUMN_DESCRIPCION	= 0;
	private static int					TABLE_MOTOR_COLUMN_FABRICANTE_DESCRIPCION	= 1;
	private static int					TABLE_MOTOR_COLUMN_COMBUSTIBLE_DESCRIPCION	= 2;
	private static int					TABLE_MOTOR_COLUMN_CILINDRADA	= 3;
	private static int					TABLE_MOTOR_COLUMN_CILINDRO_CANTIDAD	= 4;
	private static int					TABLE_MOTOR_COLUMN_CILINDRO_DIAMETRO	= 5;
	private static int					TABLE_MOTOR_COLUMN_POTENCIA		= 6;
	private static int					TABLE_MOTOR_COLUMN_VALVULA_CANTIDAD		= 7;
	private static int					TABLE_MOTOR_COLUMN_COMENTARIO	= 8;
	/**
	 * Column positions used by TableViewModeloFactory for tablaVehiculosRelacionados, with the
	 * warning-icon column last at position 4.
	 */
	private static int					TABLE_MODELO_COLUMN_VEHICULO_DESCRIPCION	= 0;
	private static int					TABLE_MODELO_COLUMN_DESCRIPCION	= 1;
	private static int					TABLE_MODELO_COLUMN_DESDE		= 2;
	private static int					TABLE_MODELO_COLUMN_HASTA		= 3;
	private static int					TABLE_MODELO_COLUMN_COMENTARIO	= 4;
	/**
	 * Tab positions within tabPane, used with getTabs().get(...) to disable or select tabs, so
	 * they must match the tab order of the loaded layout; the tabIndex given to openWindow is read
	 * as a position in the same list.
	 */
	public static int					TAB_FICHA_INDEX					= 0;
	public static int					TAB_MODELOS_INDEX				= 1;
	public static int					TAB_MOTORES_INDEX				= 2;
	public static int					TAB_ALTERNATIVAS_INDEX			= 3;
	public static int					TAB_PROMOCIONES_INDEX			= 4;

	/**
	 * Second set of column positions for the same two tables, used only by setTableColumnWidths;
	 * the motor positions coincide with the TABLE_MOTOR_COLUMN values and the vehicle positions
	 * with the TABLE_MODELO_COLUMN values.
	 */
	private static int					TABLE_COLUMN_MOTOR_DESCRIPCION		= 0;
    private static int                  TABLE_COLUMN_MOTOR_FABRICANTE       = 1;
    private static int                  TABLE_COLUMN_MOTOR_COMBUSTIBLE      = 2;
    private static int                  TABLE_COLUMN_MOTOR_CILINDRADA       = 3;
    private static int                  TABLE_COLUMN_MOTOR_CIL_CANT         = 4;
    private static int                  TABLE_COLUMN_MOTOR_CIL_DIAM         = 5;
    private static int                  TABLE_COLUMN_MOTOR_POTENCIA         = 6;
    private static int                  TABLE_COLUMN_MOTOR_VALVULA_CANT     = 7;
    private static int                  TABLE_COLUMN_MOTOR_ICON             = 8;
    private static int                  TABLE_COLUMN_VEHICULO_DESCRIPCION   = 0;
    private static int                  TABLE_COLUMN_VEHICULO_FABRICANTE    = 1;
    private static int                  TABLE_COLUMN_VEHICULO_ANIO_MODELO_DESDE  = 2;
    private static int                  TABLE_COLUMN_VEHICULO_ANIO_MODELO_HASTA = 3;
    private static int                  TABLE_COLUMN_VEHICULO_ICON          = 4;

    /**
     * Column positions in the alternatives table handed to tableViewProductoBuilder, one cell
     * factory for each position from 0 to 10.
     */
    private static int					TABLE_ALT_COLUMN_CODIGO_COMERCIAL		    = 0;
	private static int					TABLE_ALT_COLUMN_MARCA          			= 1;
	private static int					TABLE_ALT_COLUMN_DESCRIPCION				= 2;
	private static int					TABLE_ALT_COLUMN_PRECIO_LISTA				= 3;
	private static int					TABLE_ALT_COLUMN_PRECIO_FINAL				= 4;
	private static int					TABLE_ALT_COLUMN_PROMOCION					= 5;
	private static int					TABLE_ALT_COLUMN_DISPONIBILIDAD    			= 6;
	private static int					TABLE_ALT_COLUMN_FICHA		     			= 7;
	private static int					TABLE_ALT_COLUMN_PEDIDO		     			= 8;
	private static int					TABLE_ALT_COLUMN_PEDIDO_INSTANTANEO			= 9;
	private static int					TABLE_ALT_COLUMN_ADVERTENCIA				= 10;

	/**
	 * Holds one image slot per current promotion; slot i pairs with the download id i used in
	 * loadTabPromocion.
	 */
	@FXML
	private ImageScrollPane				publicidadesContainer;
	@FXML
	private Tab							promocionesTab;
	@FXML
	private Pane						imagenCompleta;
	@FXML
	private TextField					marcaId;
	@FXML
	private TextField					marcaDescripcion;
	@FXML
	private TextField					codigo;
	@FXML
	private TextField					descripcion;
	@FXML
	private TextField					fechaCambioPrecio;
	@FXML
	private Label						txtPrecioFinal;
	@FXML
	private TextField					precioFinal;
	@FXML
	private TextField					precioLista;
	@FXML
	private TextField					unidadPorCaja;
	@FXML
	private TextField					unidadPorJuego;
	@FXML
	private TextField					txtRubro;
	@FXML
	private TextField					txtSubrubro;
	@FXML
	private TextArea					descripcionAdicional;
	/**
	 * Large preview. It takes its image from one of the three thumbnails, either when the first
	 * download arrives or when a thumbnail is clicked.
	 */
	@FXML
	private LoadingImageView			imagenGrandeFicha;
	@FXML
	private LoadingImageView    		imagenFicha1;
    @FXML
    private LoadingImageView    		imagenFicha2;
    @FXML
    private LoadingImageView    		imagenFicha3;
    @FXML
	private TabPane						tabPane;
	@FXML
	private TableView<DTOMotor>			tablaMotoresRelacionados;
	@FXML
	private TableView<DTOVehiculo>		tablaVehiculosRelacionados;
	@FXML
	private Label						lblDisponibilidad;
	@FXML
	private Label						lblAlternativa;
	@FXML
	private StackPane					rctFondo;
	@FXML
	private ImageView					imgFoco;
	/**
	 * Article shown in this window, set by initializeController. getArticulo and the order, stock
	 * and dialog handlers all read it, so none of them may run before that call.
	 */
	private DTOArticulo					dtoArticulo;
	@FXML
	private ImageView					imgPedidoInst;
	@FXML
	private ImageView					imgAgregaPedido;
	@FXML
	private LoadingButton						btnDisponibilidad;
	@FXML
	private TableView<DTOArticulo>		tablaAlternativasBusquedaGeneral;
	@Inject
	private ServiceConfiguracion		serviceConfiguracion;
	@Inject
	private ServiceDescuentos			descuentoService;
	@Inject
    private ServiceImagenes             serviceImagenes;
	@Inject
	private ServiceArticuloStock		serviceArticuloStock;
	@Inject
	private ServiceArticulos			serviceArticulos;
	@Inject
	private ServiceCliente				serviceCliente;
	/**
	 * Receives order, instant-order and stock actions and is supplied through openWindow. The two
	 * order handlers skip the call when it is null.
	 */
	private TableViewProductoListener	tableViewProductoListener;
	/**
	 * Both factories are created in initialize and are reused when the motor and vehicle tabs are
	 * loaded.
	 */
	private TableViewMotorFactory		tableViewMotorFactory;
	private TableViewModeloFactory		tableViewModeloFactory;
	@Inject
	private TableViewProductoBuilder	tableViewProductoBuilder;
	@Inject
    private DataUpdateDownloaderFXService       dataUpdateDownloaderFXService;
	
	/**
	 * Unwraps the entity from dtoArticulo and throws NullPointerException if it is called before
	 * initializeController.
	 */
	private Articulo getArticulo(){
	    return dtoArticulo.getUnArticulo();
	}

	/**
	 * Called by serviceImagenes once an article image has been saved to a file. The view update is
	 * posted with Platform.runLater because JavaFX nodes may only be changed on its thread. The
	 * download id selects the thumbnail: ids 0, 1 and 2 map to the three thumbnails, and any other
	 * id finds no view and is ignored. Id 0 also copies its image to the large preview, so the
	 * first image becomes the default spotlight.
	 */
	private ImageDownloadCallback<Articulo> articuloImageDownloadCallback =  new ImageDownloadCallback<Articulo>() {
	    
	    @Override
	    public void onDownloaded(final DownloadedImageDTO downloadResult, Articulo articulo){
            Platform.runLater(new Runnable() {
                @Override
                public void run() {
                    LoadingImageView imageView = getImageView(downloadResult.getId().intValue());
                    if(imageView != null){
                        imageView.setImage(ImageUtils.createImage(downloadResult.getFile().getAbsolutePath()));
                    }
                    // This step reads the thumbnail that was just set, so it must stay after
                    // setImage above; otherwise it would copy whatever image the thumbnail held
                    // before.
                    if(downloadResult.getId().intValue() == 0){
                        setSpotlightImage(downloadResult.getId().intValue());
                    }
                }
            });
	    }
	};

	/**
	 * Applies a downloaded promotion image, on the JavaFX thread, to the slot whose index equals
	 * the download id. An id beyond the container's last slot is dropped instead of being looked
	 * up. When the promotion has a publicidad, its PDF URL is stored as the view's user data, and
	 * the selection handler set in loadTabPromocion later opens it.
	 */
	private ImageDownloadCallback<Promocion> promocionImageDownloadCallback =  new ImageDownloadCallback<Promocion>() {
	    
	    @Override
	    public void onDownloaded(final DownloadedImageDTO downloadResult, final Promocion prom){
            Platform.runLater(new Runnable() {
                @Override
                public void run() {
                    if(publicidadesContainer.getLastImageIndex() >= downloadResult.getId()){
                        LoadingImageView imageView = publicidadesContainer.getImageView(downloadResult.getId().intValue());
                        if(prom.getPublicidad() != null){
                            imageView.setUserData(prom.getPublicidad().getUrlPdf());
                        }
                        imageView.setImage(ImageUtils.createImage(downloadResult.getFile().getAbsolutePath()));
                    }
                }
            });
	    }
	};
	
	@Override
	public void initialize(URL url, ResourceBundle rb) {
		setTableColumnWidths();
		tableViewMotorFactory = new TableViewMotorFactory();
		tableViewModeloFactory = new TableViewModeloFactory();
	}

	/**
	 * Fills the sheet tab from the article and starts the image downloads. The final price is the
	 * list price parsed as a double and passed, with the brand id, to the discount information;
	 * for example, a price string "100.50" goes in as 100.5 and whatever aplicarDescuentos returns
	 * is formatted. Only ArcoreException is caught here, and it stops every step after the one
	 * that failed. Other runtime exceptions, such as a NumberFormatException from a non-numeric
	 * price, propagate to openWindow.
	 */
	private void loadTabFicha(Articulo articuloSeleccionado) {
		try {
			marcaId.setText(articuloSeleccionado.getArticuloPK().getMarcaId());
			marcaDescripcion.setText(articuloSeleccionado.getArticuloMarca().getDescripcion());
			codigo.setText(articuloSeleccionado.getCodigoComercial());
			descripcion.setText(articuloSeleccionado.getDescripcion());
			fechaCambioPrecio.setText(FechaDB2Utils.convertirAFechaTradicional(articuloSeleccionado.getUltCambioPrecio()));
			ArticuloSubrubro articuloSubrubro = articuloSeleccionado.getArticuloSubrubro();
			txtSubrubro.setText(articuloSubrubro.getDescripcion());
			// The rubro is optional on a subrubro; when it is absent, txtRubro keeps the text the
			// layout gave it.
			if (articuloSubrubro.getArticuloRubro() != null) {
				txtRubro.setText(articuloSubrubro.getArticuloRubro().getDescripcion());
			}
			// The label for the final price comes from a configuration value, with a colon
			// appended.
			txtPrecioFinal.setText(serviceConfiguracion.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.DESCUENTO_COLUMNA_PRECIO_FINAL).getValor() + ":");
			String idMarca = articuloSeleccionado.getMarca().getId();
			double precioArticulo = Double.parseDouble(articuloSeleccionado.getPrecio());
			InfoDescuento infoDescuento = descuentoService.getInformacionDescuentos();
			precioFinal.setText(CurrencyFormat.format(infoDescuento.aplicarDescuentos(precioArticulo, idMarca)));
			precioLista.setText(CurrencyFormat.format(articuloSeleccionado.getPrecio()));
			unidadPorCaja.setText(articuloSeleccionado.getCantidadCaja().toString());
			unidadPorJuego.setText(articuloSeleccionado.getCantidadJuego().toString());
			descripcionAdicional.setText(articuloSeleccionado.getDescLargaAdicional());
			Tooltip.install(imgPedidoInst, new Tooltip("Pedido Instantaneo"));
			Tooltip.install(imgAgregaPedido, new Tooltip("Agregar al pedido Actual"));
			// The stock lookup goes by the article key; updateStockfields also handles a null
			// result by showing the grey empty state.
			updateStockfields(serviceArticuloStock.searchOrDefault(articuloSeleccionado.getArticuloPK()));
			// Records a customer activity for this article; the code and supermedida of the key
			// are joined with a space.
			serviceCliente.registrarActividad(10, articuloSeleccionado.getArticuloPK().getCodigo() + " " + articuloSeleccionado.getArticuloPK().getSupermedida(),
				-1, articuloSeleccionado.getArticuloPK().getMarcaId(), -1, -1, -1,
				-1, -1);
			// The thumbnails show their loading state first. Each one is replaced when
			// articuloImageDownloadCallback delivers its id, and 3 images are requested to match
			// the three thumbnails.
			showLoadingImages();
			serviceImagenes.getArticuloImages(articuloSeleccionado, 3, articuloImageDownloadCallback, false);
		} catch (ArcoreException ex) {
			LOGGER.error("ArcoreException - cargarFicha", ex );
		}
	}

	/**
	 * Populates the vehicles tab only when the article reports associated vehicles; otherwise the
	 * tab is disabled, which initializeController later checks when it chooses the initial tab.
	 * The five fractions passed to TableViewHelper give one value per vehicle column.
	 */
	private void loadTabVehiculos(Articulo articuloSeleccionado) {
		if (articuloSeleccionado.hasVehiculosAsociados()) {
			List<DTOVehiculo> vehiculos = serviceArticulos.getModelos(articuloSeleccionado);
			tableViewModeloFactory.setCellFactories();
			tablaVehiculosRelacionados.getItems().clear();
			ObservableList<DTOVehiculo> dataModelos = FXCollections.observableList(vehiculos);
			tablaVehiculosRelacionados.setItems(dataModelos);
			TableViewHelper.setTableColumnWidths(tablaVehiculosRelacionados, new double[] { 0.30, 0.20, 0.15, 0.15, 0.165 });
		} else {
			tabPane.getTabs().get(TAB_MODELOS_INDEX).setDisable(true);
		}
	}

	/**
	 * Follows the same pattern for motors: the tab is filled when motors are associated and
	 * disabled otherwise, and nine fractions are passed, one per motor column.
	 */
	private void loadTabMotor(Articulo articuloSeleccionado) {
		if (articuloSeleccionado.hasMotoresAsociados()) {
			List<DTOMotor> motores = serviceArticulos.getMotores(articuloSeleccionado);
			tableViewMotorFactory.setCellFactories();
			tablaMotoresRelacionados.getItems().clear();
			ObservableList<DTOMotor> dataMotores = FXCollections.observableList(motores);
			tablaMotoresRelacionados.setItems(dataMotores);
			TableViewHelper.setTableColumnWidths(tablaMotoresRelacionados, new double[] { 0.23, 0.15, 0.10, 0.10, 0.10, 0.10, 0.08, 0.08, 0.04 });
		} else {
			tabPane.getTabs().get(TAB_MOTORES_INDEX).setDisable(true);
		}
	}

	/**
	 * Disables the alternatives tab when the article has none. Otherwise it loads them by the
	 * article id and the id of its getAlternativaId(), and then has tableViewProductoBuilder
	 * attach one cell factory per TABLE_ALT_COLUMN position, using the window's listener.
	 */
	private void loadTabAlternativa(Articulo articuloSeleccionado) {
		if (!articuloSeleccionado.hasAlternativas()) {
			tabPane.getTabs().get(TAB_ALTERNATIVAS_INDEX).setDisable(true);
		} else {
			List<DTOArticulo> alternativas = serviceArticulos.getAlternativas(articuloSeleccionado.getId(), articuloSeleccionado.getAlternativaId().getId());
			tableViewProductoBuilder.initialize(tablaAlternativasBusquedaGeneral, tableViewProductoListener);
			tablaAlternativasBusquedaGeneral.setItems(FXCollections.observableArrayList(alternativas));
			TableViewHelper.setTableColumnWidths(tablaAlternativasBusquedaGeneral, new double[] { 0.13, 0.07, 0.34, 0.09, 0.09, 0.04, 0.04, 0.04, 0.04, 0.04, 0.04 });
			tableViewProductoBuilder.initialize(tablaAlternativasBusquedaGeneral, tableViewProductoListener);
			tableViewProductoBuilder.setCellFactoryCodigoComercial(TABLE_ALT_COLUMN_CODIGO_COMERCIAL);
			tableViewProductoBuilder.setCellFactoryMarca(TABLE_ALT_COLUMN_MARCA);
			tableViewProductoBuilder.setCellFactoryDescripcion(TABLE_ALT_COLUMN_DESCRIPCION);
			tableViewProductoBuilder.setCellFactoryPrecioLista(TABLE_ALT_COLUMN_PRECIO_LISTA);
			tableViewProductoBuilder.setCellFactoryPrecioFinal(TABLE_ALT_COLUMN_PRECIO_FINAL);
			tableViewProductoBuilder.setCellFactoryPromocion(TABLE_ALT_COLUMN_PROMOCION);
			tableViewProductoBuilder.setCellFactoryAdvertencia(TABLE_ALT_COLUMN_ADVERTENCIA);
			tableViewProductoBuilder.setCellFactoryFicha(TABLE_ALT_COLUMN_FICHA);
			tableViewProductoBuilder.setCellFactoryPedido(TABLE_ALT_COLUMN_PEDIDO);
			tableViewProductoBuilder.setCellFactoryPedidoInstantaneo(TABLE_ALT_COLUMN_PEDIDO_INSTANTANEO);
			tableViewProductoBuilder.setCellFactoryDisponibilidad(TABLE_ALT_COLUMN_DISPONIBILIDAD);
		}
	}

	/**
	 * Binds each column's preferred width to a fraction of its table's current width, so the
	 * columns rescale as the window is resized. With a 1000 px motor table, the description column
	 * gets 250 px and the icon column 40 px; the motor fractions add up to 1.0. loadTabMotor and
	 * loadTabVehiculos later pass their own fractions to TableViewHelper.
	 */
	@SuppressWarnings("unchecked")
	private void setTableColumnWidths() {
		ReadOnlyDoubleProperty tablaMotoresRelacionadosAncho = tablaMotoresRelacionados.widthProperty();
		tablaMotoresRelacionados.getColumns().get(TABLE_COLUMN_MOTOR_DESCRIPCION).prefWidthProperty().bind(tablaMotoresRelacionadosAncho.multiply(0.25));
		tablaMotoresRelacionados.getColumns().get(TABLE_COLUMN_MOTOR_FABRICANTE).prefWidthProperty().bind(tablaMotoresRelacionadosAncho.multiply(0.15));
		tablaMotoresRelacionados.getColumns().get(TABLE_COLUMN_MOTOR_COMBUSTIBLE).prefWidthProperty().bind(tablaMotoresRelacionadosAncho.multiply(0.10));
		tablaMotoresRelacionados.getColumns().get(TABLE_COLUMN_MOTOR_CILINDRADA).prefWidthProperty().bind(tablaMotoresRelacionadosAncho.multiply(0.10));
		tablaMotoresRelacionados.getColumns().get(TABLE_COLUMN_MOTOR_CIL_CANT).prefWidthProperty().bind(tablaMotoresRelacionadosAncho.multiply(0.10));
		tablaMotoresRelacionados.getColumns().get(TABLE_COLUMN_MOTOR_CIL_DIAM).prefWidthProperty().bind(tablaMotoresRelacionadosAncho.multiply(0.10));
		tablaMotoresRelacionados.getColumns().get(TABLE_COLUMN_MOTOR_POTENCIA).prefWidthProperty().bind(tablaMotoresRelacionadosAncho.multiply(0.08));
		tablaMotoresRelacionados.getColumns().get(TABLE_COLUMN_MOTOR_VALVULA_CANT).prefWidthProperty().bind(tablaMotoresRelacionadosAncho.multiply(0.08));
		tablaMotoresRelacionados.getColumns().get(TABLE_COLUMN_MOTOR_ICON).prefWidthProperty().bind(tablaMotoresRelacionadosAncho.multiply(0.04));
		ReadOnlyDoubleProperty tablaVehiculosRelacionadosAncho = tablaVehiculosRelacionados.widthProperty();
		tablaVehiculosRelacionados.getColumns().get(TABLE_COLUMN_VEHICULO_DESCRIPCION).prefWidthProperty().bind(tablaVehiculosRelacionadosAncho.multiply(0.30));
		tablaVehiculosRelacionados.getColumns().get(TABLE_COLUMN_VEHICULO_FABRICANTE).prefWidthProperty().bind(tablaVehiculosRelacionadosAncho.multiply(0.20));
		tablaVehiculosRelacionados.getColumns().get(TABLE_COLUMN_VEHICULO_ANIO_MODELO_DESDE).prefWidthProperty().bind(tablaVehiculosRelacionadosAncho.multiply(0.15));
		tablaVehiculosRelacionados.getColumns().get(TABLE_COLUMN_VEHICULO_ANIO_MODELO_HASTA).prefWidthProperty().bind(tablaVehiculosRelacionadosAncho.multiply(0.15));
		tablaVehiculosRelacionados.getColumns().get(TABLE_COLUMN_VEHICULO_ICON).prefWidthProperty().bind(tablaVehiculosRelacionadosAncho.multiply(0.10));
	}

	/**
	 * Drives the availability button: onBeforeSearch shows its spinner, and onStockCatalogoFound
	 * hides it on the JavaFX thread. The found result is merged with the article's own stock into
	 * a new set, which leaves the caller's set untouched, and the merged set is passed to the
	 * listener.
	 */
	private ArticuloStockCallback<StockCatalogoDTO> articuloStockCallback =  new ArticuloStockCallback<StockCatalogoDTO>() {
        
        public void onStockCatalogoFound(final DTOArticulo dtoArticulo, final Set<StockCatalogoDTO> stockCatalogoDTOAlternativas) {
            Platform.runLater(new Runnable() {
                @Override
                public void run() {
                    btnDisponibilidad.hideLoading();
                    // Because the copy is a HashSet, an article stock entry equal to one already
                    // in the alternatives is kept only once.
                    Set<StockCatalogoDTO> result = new HashSet<StockCatalogoDTO>(stockCatalogoDTOAlternativas);
                    result.add(dtoArticulo.getStockCatalogoDTO());

                    tableViewProductoListener.onClickArticuloStock(result);
                }
            });
        }

        public void onBeforeSearch() {
            btnDisponibilidad.showLoading();
        }
    };
	
	/**
	 * Handler for the availability button. It reloads the alternatives and starts a stock search
	 * for the article and those alternatives, which reports back through articuloStockCallback. On
	 * a ServiceException it hides the spinner, logs the error and shows an error dialog.
	 */
	private void mostrarDisponibilidad() {
        try {
            List<DTOArticulo> alternativas = serviceArticulos.getAlternativas(getArticulo().getId(), getArticulo().getAlternativaId().getId());
            serviceArticuloStock.search(dtoArticulo, alternativas, articuloStockCallback);
        } catch (ServiceException ex) {
            btnDisponibilidad.hideLoading();
            LOGGER.error("ServiceException - mostrarDisponibilidad", ex );
            DialogUtils.showError(Message.ARTICULO_STOCK_DISPONIBILIDAD_ERROR);
        }
    }

	/**
	 * Renders the stock state. The background takes the colour string from the DTO, and the two
	 * labels take its availability and alternative texts. A null DTO resets the view to a grey
	 * background, empty labels and a hidden icon.
	 */
	private void updateStockfields(StockCatalogoDTO stockCatalogoDTO) {
		if (stockCatalogoDTO == null) {
			rctFondo.setStyle("-fx-background-color:#DFDFDF;");
			lblDisponibilidad.setText("");
			lblAlternativa.setText("");
			imgFoco.setVisible(false);
		} else {
			rctFondo.setStyle("-fx-background-color:" + stockCatalogoDTO.getColor());
			lblDisponibilidad.setText(stockCatalogoDTO.getDescripcionDisponibilidad());
			lblAlternativa.setText(stockCatalogoDTO.getDescripcionAlternativa());
			// This branch shows the icon only when an alternative is described, and hides it
			// otherwise.
			if (! StringUtils.isEmpty(stockCatalogoDTO.getDescripcionAlternativa())) {
				imgFoco.setVisible(true);
			} else {
				imgFoco.setVisible(false);
			}
		}
	}

	/**
	 * Forwards an instant order for this article to the listener; when there is no listener, the
	 * click does nothing.
	 */
	@FXML
	private void enviarPedidoInst() {
	    if(tableViewProductoListener != null){
	        tableViewProductoListener.onAddPedidoInstantaneo(dtoArticulo);
	    }
	}

	/**
	 * Clicking the alternative icon opens the alternatives tab, unless that tab was disabled
	 * because the article has no alternatives.
	 */
	@FXML
	private void imgFocoOnMouseClick() {
		if (! tabPane.getTabs().get(TAB_ALTERNATIVAS_INDEX).isDisable()) {
			tabPane.getSelectionModel().select(TAB_ALTERNATIVAS_INDEX);
		}
	}

	/**
	 * Adds this article to the current order through the listener, if one was given.
	 */
	@FXML
	private void agregarAPedido() {
        if(tableViewProductoListener != null){
            tableViewProductoListener.onAddPedido(dtoArticulo);
        }
	}

	/**
	 * When the selected motor row has comentario 1, shows a dialog listing the vehicle models
	 * paired with that motor in the article's model-motor list. Rows with any other comentario, or
	 * no selection, do nothing. Any exception, including one from the dialog, is only logged.
	 */
	@FXML
	private void tablaMotoresOnMouseClick() {
		try {
			DTOMotor dtoMotor = tablaMotoresRelacionados.getSelectionModel().getSelectedItem();
			if ( (dtoMotor != null) &&  (dtoMotor.getComentario() == 1) ) {
				String mensaje = "El artículo " + "\"" + getArticulo().getDescripcion() + "\"" + " con el motor " + "\"" + dtoMotor.getUnMotor() + "\"" + "\n"
						+ "sólo puede ser utilizado con los siguientes vehículos:" + "\n";
				List<String> vehiculos = new ArrayList<String>();
				// Compares each pair's motor with the selected row's motor using equals and
				// collects the model id text of each match; duplicates are kept.
				for (Modelomotor mod : getArticulo().getModelomotorList()) {
					if (mod.getMotorId().equals(dtoMotor.getUnMotor())) {
						vehiculos.add(mod.getModeloId().toString());
					}
				}
				DialogUtils.showInformationDialog(null, mensaje, vehiculos, "Aviso", "Notificación");
			}
		} catch (Exception ex) {
			LOGGER.error("ArcoreException - tablaMotoresOnMouseClick", ex );
		}
	}

	/**
	 * Handles comentario values 1 and 2 on the selected vehicle row. A value of 1 lists the motors
	 * paired with that vehicle in the model-motor list, and 2 lists every motor of the article.
	 * Other values, or no selection, show nothing, and exceptions are only logged.
	 */
	@FXML
	private void tablaModelosOnMouseClick() {
		try {
			DTOVehiculo dtoModelo = tablaVehiculosRelacionados.getSelectionModel().getSelectedItem();
			if ( (dtoModelo != null) && ( (dtoModelo.getComentario() == 1) || (dtoModelo.getComentario() == 2) ) ) {
				String mensajeTitulo = "El artículo " + "\"" + getArticulo().getDescripcion() + "\"" + " con el vehículo " + "\"" + dtoModelo.getUnVehiculo() + "\"";
				String mensaje = "Sólo puede ser utilizado con los siguientes motores:" + "\n";
				List<String> motores = new ArrayList<String>();
				if (dtoModelo.getComentario() == 1) {
					for (Modelomotor mod : getArticulo().getModelomotorList()) {
						if (dtoModelo.getUnVehiculo().equals(mod.getModeloId())) {
							motores.add(mod.getMotorId().toString());
						}
					}
				} else {
					for (Motor mot : getArticulo().getMotorList()) {
						motores.add(mot.toString());
					}
				}
				DialogUtils.showInformationDialog(null, mensaje, motores, mensajeTitulo, "Notificación");
			}
		} catch (Exception ex) {
			LOGGER.error("ArcoreException - tablaModelosOnMouseClick", ex );
		}
	}

    /**
     * Copies the clicked thumbnail's image into the large view; the event source must be a
     * LoadingImageView, or the cast throws.
     */
    @FXML
    private void cargarImagenGrande(MouseEvent event) {
        LoadingImageView sourceImage = (LoadingImageView) event.getSource();
        imagenGrandeFicha.setImage(sourceImage.getImage());
    }

    /**
     * Shows the thumbnail at index 0 to 2 in the large view; any other index leaves the view
     * unchanged.
     */
    public void setSpotlightImage(int index){
        LoadingImageView imageView = getImageView(index);
        if(imageView != null){
            imagenGrandeFicha.setImage(imageView.getImage());
        }
    }
    
    /**
     * Fixed mapping from download id to thumbnail; the three cases match the 3 images requested in
     * loadTabFicha.
     */
    private LoadingImageView getImageView(int index){
        switch (index) {
            case 0: return imagenFicha1;
            case 1: return imagenFicha2;
            case 2: return imagenFicha3;
            default: return null;
        }
    }

    /**
     * Puts the large view and all three thumbnails into their loading state before the downloads
     * start.
     */
    private void showLoadingImages(){
        imagenGrandeFicha.showLoading();
        imagenFicha1.showLoading();
        imagenFicha2.showLoading();
        imagenFicha3.showLoading();
    }
	
	/**
	 * Opens the full-screen viewer owned by this window, starting at image 0; an IOException is
	 * only logged.
	 */
	@FXML
	private void abrirImagenPantallaCompleta() {
	    try {
	        ControladorImagenCompleta.openImageVisualizer(getStage(), getArticulo(), 0);
        } catch (IOException ex) {
            LOGGER.error("IOException - abrirImagenPantallaCompleta", ex );
        }
	}

	/**
	 * Works only after openWindow has placed the scene on its stage; before that, getScene returns
	 * null.
	 */
	private Stage getStage(){
	    return (Stage) tabPane.getScene().getWindow();
	}
	
	/**
	 * Runs once per controller, after FXML loading: it stores the article and the listener, sets
	 * the search type on the builder before the alternatives table is configured, and then loads
	 * the tabs in order. The initial tab is tabIndex unless that tab was disabled during loading,
	 * in which case the sheet tab is shown. For example, asking for TAB_MOTORES_INDEX for an
	 * article without motors opens on TAB_FICHA_INDEX. An index outside the tab list throws, and
	 * openWindow catches it.
	 */
	private void initializeController(DTOArticulo dtoArticulo, int tabIndex, TableViewProductoListener tableViewProductoListener, ControladorProducto.SearchType lastSearchType) {
		this.dtoArticulo = dtoArticulo;
		this.tableViewProductoListener = tableViewProductoListener;
		tableViewProductoBuilder.setLastSearchType(lastSearchType);
		loadTabFicha(getArticulo());
		loadTabMotor(getArticulo());
		loadTabVehiculos(getArticulo());
		loadTabAlternativa(getArticulo());
		loadTabPromocion(getArticulo());
		if (tabPane.getTabs().get(tabIndex).isDisable()) {
			tabPane.getSelectionModel().select(TAB_FICHA_INDEX);
		} else {
			tabPane.getSelectionModel().select(tabIndex);
		}
	}

	/**
	 * Disables the promotions tab when the article has no current promotions. Otherwise it sizes
	 * the container to the number of promotions and fills slot i from promotion i. Promotions with
	 * a publicidad download their picture with id i, which promocionImageDownloadCallback handles.
	 * Promotions without one get a shared empty background at once and never receive user data, so
	 * selecting them opens nothing.
	 */
	private void loadTabPromocion(Articulo articulo) {
	    List<Promocion> promociones = articulo.getPromocionesVigentes();
	    if(promociones.isEmpty()){
	        promocionesTab.setDisable(true);
	    } else {
	        promocionesTab.setDisable(false);
            publicidadesContainer.initialize(promociones.size(), 170, 400);
	        // The tab's content must be a StackPane; the container's minimum width follows it, so
	        // the strip always fills the tab.
	        StackPane node = (StackPane) promocionesTab.getContent();
	        publicidadesContainer.minWidthProperty().bind(node.widthProperty());
	        Image emptyBackgroundImage = ImageUtils.createImage(ServiceArchivosBean.StaticContentEnum.IMAGES_EMPTY_PROMOCION_BACKGROUND);

	        for(int i = 0; i < promociones.size(); i++){
	            final Promocion prom = promociones.get(i);
	            publicidadesContainer.setFooterText(i, prom.getDescripcion());
	            publicidadesContainer.setTooltip(i, prom.getDescripcion());
	            if(prom.getPublicidad() != null){
	                serviceImagenes.loadImage(prom, prom.getPublicidad().getUrlFoto(), (long)i, promocionImageDownloadCallback);
	            } else {
	                publicidadesContainer.setFooterText(i, prom.getDescripcion());
                    LoadingImageView view = publicidadesContainer.getImageView(i);
                    view.setImage(emptyBackgroundImage);
	            }
	        }
	        // Selecting a slot opens its stored PDF URL, decoded as UTF-8, in the system browser
	        // through Desktop. Slots with no user data are ignored. Any failure, such as a
	        // malformed URL or a platform without desktop browsing, is logged and reported in an
	        // error dialog over this window.
	        publicidadesContainer.setOnImageSelected(new EventHandler<ImageScrollPane.ImageSelectedEvent>() {
                @Override
                public void handle(ImageScrollPane.ImageSelectedEvent event) {
                    try {
                        LoadingImageView image = (LoadingImageView) event.getTarget();
                        if(image.getUserData() != null){
                            String pdfUrl = (String) image.getUserData();
                            String decodedURL = URLDecoder.decode(pdfUrl, "UTF-8");
                            Desktop.getDesktop().browse(new URL(decodedURL).toURI());
                        }
                    } catch (Exception e) {
                        LOGGER.error("Error al descargar la publicidad", e);
                        Dialog.showError("Error Inesperado", "No se pudo abrir la publicidad", publicidadesContainer.getScene().getWindow());
                    }
                }
            });
	    }
    }

    /**
     * Builds and shows the detail window and returns its stage; if any step throws, it logs the
     * problem, shows an error dialog and returns null. The controller is filled before the stage
     * is shown. The title is built from the trimmed commercial code and the description.
     */
    public static final Stage openWindow(final Window owner, DTOArticulo dtoArticulo, int tabIndex, ControladorProducto.SearchType lastSearchType,
			TableViewProductoListener tableViewProductoListener) {
		try {
			URL location = ControladorFicha.class.getResource(FXML_FICHA_POPUP);
			ArcoreFxmlLoader loader = new ArcoreFxmlLoader(location);
			Parent parent = (Parent) loader.load();
			Scene scene = new Scene(parent);
			final Stage stage = new Stage();
			stage.setMinHeight(STAGE_MIN_HEIGHT);
			ControladorFicha controller = (ControladorFicha) loader.getController();
			controller.initializeController(dtoArticulo, tabIndex, tableViewProductoListener, lastSearchType);
			if (owner != null) {
				stage.initOwner(owner);
			}
			// WINDOW_MODAL blocks input to the owner window chain; a stage without an owner
			// behaves as modeless.
			stage.initModality(Modality.WINDOW_MODAL);
			stage.setScene(scene);
			scene.getStylesheets().add(CSS_URL);
			stage.setTitle(Message.FICHA_WINDOW_TITLE.getMessageDetail(new Object[] { dtoArticulo.getUnArticulo().getCodigoComercial().trim(), dtoArticulo.getUnArticulo().getDescripcion() }));
			stage.getIcons().add(CatalogoFX.APPLICATION_ICON_IMAGE);
			stage.setResizable(true);
			// postInitialize registers on owner only when one is given, like initOwner above.
			controller.postInitialize(owner, stage);
			stage.show();
			return stage;
		} catch (Exception e) {
			LOGGER.error("Ocurrió un error al abrir la pantalla Ficha", e);
			DialogUtils.showError(e);
			return null;
		}
	}

    /**
     * Wires listeners that live as long as the window. Stock updates fired on the owner refresh
     * the alternatives' availability column and, when the key matches this article, the sheet's
     * stock fields; a successful data update closes the window. The close-request handler removes
     * both listeners and clears the alternatives table, so every exit path has to pass through it.
     */
    private void postInitialize(final Window owner, final Stage stage) {
        
        final EventHandler<ArticuloStockEvent> articuloStockEventHandler = new EventHandler<ArticuloStockEvent>() {
            @Override
            public void handle(ArticuloStockEvent articuloStockEvent) {
                tableViewProductoBuilder.refreshValueColumnDisponibilidad(articuloStockEvent.getStockCatalogoDTO());
                // Keys are compared with equals on the article primary key, so updates for other
                // articles touch only the alternatives column.
                if (articuloStockEvent.getStockCatalogoDTO().getArticuloPK().equals(getArticulo().getArticuloPK())) {
                    updateStockfields(articuloStockEvent.getStockCatalogoDTO());
                }
            }
        };
        if (owner != null) {
            owner.addEventHandler(ArticuloStockEvent.STOCK_CATALOGO_UPDATE, articuloStockEventHandler);
        }

        // Al terminar una actualizacion de datos se cierra la ficha
        final EventHandler<Event> updateEventHandler = new EventHandler<Event>() {
            @Override
            public void handle(Event arg0) {
                // Stage.close does not fire a close request, so the handler set below is called
                // directly to remove the listeners. That handler ignores its event argument, so
                // null is passed. It is looked up when the update fires, by which time
                // setOnCloseRequest has already run.
                stage.onCloseRequestProperty().getValue().handle(null);
                stage.close();
            }
        };
        dataUpdateDownloaderFXService.addEventHandler(WorkerStateEvent.WORKER_STATE_SUCCEEDED, updateEventHandler);
        
        stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
            @Override
            public void handle(WindowEvent event) {
                if (owner != null) {
                    owner.removeEventHandler(ArticuloStockEvent.STOCK_CATALOGO_UPDATE, articuloStockEventHandler);
                }
                dataUpdateDownloaderFXService.removeEventHandler(WorkerStateEvent.WORKER_STATE_SUCCEEDED, updateEventHandler);
                // Clearing the alternatives table here drops the rows that loadTabAlternativa put
                // into it.
                tablaAlternativasBusquedaGeneral.getItems().clear();
            }
        });
        
        // A click on the button starts mostrarDisponibilidad, whose callback toggles the button's
        // spinner.
        btnDisponibilidad.setButtonOnMouseClicked(new EventHandler<MouseEvent>() {
            
            @Override
            public void handle(MouseEvent event) {
                mostrarDisponibilidad();
            }
        });
        btnDisponibilidad.setButtonText("Verificar Disponibilidad");
        btnDisponibilidad.addButtonStyleClass("boton");
    }
	
	/**
	 * Sets the cell value factories for the motor table. Each text column reads a field of the
	 * row's motor, and numeric fields are turned into text by concatenating them with an empty
	 * string. The comentario column shows an alert icon for the value 1 and a blank icon
	 * otherwise, including on empty rows.
	 */
	private class TableViewMotorFactory {

		public void setCellFactories() {
			((TableColumn) tablaMotoresRelacionados.getColumns().get(TABLE_MOTOR_COLUMN_DESCRIPCION)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOMotor, String>, ObservableValue<String>>() {
				@Override
				public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOMotor, String> motor) {
					return new SimpleStringProperty(motor.getValue().getUnMotor().getDescripcion());
				}
			});
			((TableColumn) tablaMotoresRelacionados.getColumns().get(TABLE_MOTOR_COLUMN_FABRICANTE_DESCRIPCION)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOMotor, String>, ObservableValue<String>>() {
				@Override
				public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOMotor, String> motor) {
					return new SimpleStringProperty(motor.getValue().getUnMotor().getFabricanteId().getDescripcion());
				}
			});
			((TableColumn) tablaMotoresRelacionados.getColumns().get(TABLE_MOTOR_COLUMN_COMBUSTIBLE_DESCRIPCION)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOMotor, String>, ObservableValue<String>>() {
				@Override
				public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOMotor, String> motor) {
					return new SimpleStringProperty(motor.getValue().getUnMotor().getCombustibleId().getDescripcion());
				}
			});
			((TableColumn) tablaMotoresRelacionados.getColumns().get(TABLE_MOTOR_COLUMN_CILINDRADA)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOMotor, String>, ObservableValue<String>>() {
				@Override
				public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOMotor, String> motor) {
					return new SimpleStringProperty(motor.getValue().getUnMotor().getCilindrada() + "");
				}
			});
			((TableColumn) tablaMotoresRelacionados.getColumns().get(TABLE_MOTOR_COLUMN_CILINDRO_CANTIDAD)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOMotor, String>, ObservableValue<String>>() {
				@Override
				public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOMotor, String> motor) {
					return new SimpleStringProperty(motor.getValue().getUnMotor().getCilindroCantidad() + "");
				}
			});
			((TableColumn) tablaMotoresRelacionados.getColumns().get(TABLE_MOTOR_COLUMN_CILINDRO_DIAMETRO)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOMotor, String>, ObservableValue<String>>() {
				@Override
				public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOMotor, String> motor) {
					return new SimpleStringProperty(motor.getValue().getUnMotor().getCilindroDiametro() + "");
				}
			});
			((TableColumn) tablaMotoresRelacionados.getColumns().get(TABLE_MOTOR_COLUMN_POTENCIA)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOMotor, String>, ObservableValue<String>>() {
				@Override
				public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOMotor, String> motor) {
					return new SimpleStringProperty(motor.getValue().getUnMotor().getPotencia() + "");
				}
			});
			((TableColumn) tablaMotoresRelacionados.getColumns().get(TABLE_MOTOR_COLUMN_VALVULA_CANTIDAD)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOMotor, String>, ObservableValue<String>>() {
				@Override
				public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOMotor, String> motor) {
					return new SimpleStringProperty(motor.getValue().getUnMotor().getValvulaCantidad() + "");
				}
			});
			((TableColumn) tablaMotoresRelacionados.getColumns().get(TABLE_MOTOR_COLUMN_COMENTARIO)).setCellValueFactory(new PropertyValueFactory("comentario"));
			((TableColumn) tablaMotoresRelacionados.getColumns().get(TABLE_MOTOR_COLUMN_COMENTARIO)).setCellFactory(new Callback<TableColumn<DTOMotor, Short>, TableCell<DTOMotor, Short>>() {
				public TableCell<DTOMotor, Short> call(TableColumn<DTOMotor, Short> param) {
					final TableCell<DTOMotor, Short> cell = new TableCell<DTOMotor, Short>() {
						@Override
						public void updateItem(Short item, boolean empty) {
							super.updateItem(item, empty);
							setAlignment(Pos.CENTER);
							ImageView aviso = new ImageView();
							if ( (item != null) && (item == 1) ) {
								// A new Image is loaded from the resource on each cell update;
								// only the value 1 selects the alert icon, which matches the
								// single case tablaMotoresOnMouseClick reacts to.
								aviso.setImage(new Image(ControladorMain.class.getResource("assets/alert.png").toExternalForm()));
							} else {
								aviso.setImage(new Image(ControladorMain.class.getResource("assets/blanco.png").toExternalForm()));
							}
							setGraphic(aviso);
						}
					};
					return cell;
				}
			});
			// Positions 3 to 7 cover cilindrada, cylinder count, cylinder diameter, power and
			// valve count, which are right-aligned.
			for (int i = 3; i < 8; i++) {
				TableViewHelper.alinearColumna(tablaMotoresRelacionados, i, Pos.CENTER_RIGHT);
			}
		}
	}

	/**
	 * Sets up the vehicle table in the same way: it shows the vehicle description, the description
	 * of its fabricantemodeloId, and the from and to model years as text. The comentario column
	 * shows the alert icon for values 1 and 2, the two values tablaModelosOnMouseClick reacts to.
	 */
	private class TableViewModeloFactory {

		public void setCellFactories() {
			((TableColumn) tablaVehiculosRelacionados.getColumns().get(TABLE_MODELO_COLUMN_VEHICULO_DESCRIPCION)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOVehiculo, String>, ObservableValue<String>>() {
				@Override
				public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOVehiculo, String> modelo) {
					return new SimpleStringProperty(modelo.getValue().getUnVehiculo().getDescripcion());
				}
			});
			((TableColumn) tablaVehiculosRelacionados.getColumns().get(TABLE_MODELO_COLUMN_DESCRIPCION)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOVehiculo, String>, ObservableValue<String>>() {
				@Override
				public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOVehiculo, String> modelo) {
					return new SimpleStringProperty(modelo.getValue().getUnVehiculo().getFabricantemodeloId().getDescripcion());
				}
			});
			((TableColumn) tablaVehiculosRelacionados.getColumns().get(TABLE_MODELO_COLUMN_DESDE)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOVehiculo, String>, ObservableValue<String>>() {
				@Override
				public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOVehiculo, String> modelo) {
					return new SimpleStringProperty(modelo.getValue().getUnVehiculo().getAniomodelodesde() + "");
				}
			});
			((TableColumn) tablaVehiculosRelacionados.getColumns().get(TABLE_MODELO_COLUMN_HASTA)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOVehiculo, String>, ObservableValue<String>>() {
				@Override
				public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOVehiculo, String> modelo) {
					return new SimpleStringProperty(modelo.getValue().getUnVehiculo().getAniomodelohasta() + "");
				}
			});
			((TableColumn) tablaVehiculosRelacionados.getColumns().get(TABLE_MODELO_COLUMN_COMENTARIO)).setCellValueFactory(new PropertyValueFactory("comentario"));
			((TableColumn) tablaVehiculosRelacionados.getColumns().get(TABLE_MODELO_COLUMN_COMENTARIO)).setCellFactory(new Callback<TableColumn<DTOVehiculo, Short>, TableCell<DTOVehiculo, Short>>() {
				public TableCell<DTOVehiculo, Short> call(TableColumn<DTOVehiculo, Short> param) {
					final TableCell<DTOVehiculo, Short> cell = new TableCell<DTOVehiculo, Short>() {
						@Override
						public void updateItem(Short item, boolean empty) {
							super.updateItem(item, empty);
							setAlignment(Pos.CENTER);
							ImageView aviso = new ImageView();
							if ( (item != null) && ( (item == 1) || (item == 2) ) ) {
								aviso.setImage(new Image(ControladorMain.class.getResource("assets/alert.png").toExternalForm()));
							} else {
								aviso.setImage(new Image(ControladorMain.class.getResource("assets/blanco.png").toExternalForm()));
							}
							setGraphic(aviso);
							// The icon's own click handler only writes a debug log entry.
							aviso.setOnMouseClicked(new EventHandler<MouseEvent>() {
								@Override
								public void handle(MouseEvent me) {
									LOGGER.debug("cargarAsociacionesTablaModelos click");
								}
							});
						}
					};
					return cell;
				}
			});
			// Right-aligns the from and to year columns at positions 2 and 3.
			for (int i = 2; i < 4; i++) {
				TableViewHelper.alinearColumna(tablaVehiculosRelacionados, i, Pos.CENTER_RIGHT);
			}
		}
	}
}
