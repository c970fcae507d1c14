/*
 * Runs the main application frame: a side menu whose entries load a section view into a central
 * pane, a panel for advertising that can be shown or hidden, indicators for data and software
 * updates, and a bell with a count of unread notifications. Each menu action records its selection
 * in the shared `seleccion` code, resets the other menu icons, highlights its own icon and swaps
 * the central content through `cargarInterior`. Some section views are loaded once and cached in
 * static fields. Others are loaded again on each visit. `setearParents` must run before the
 * products, orders or advertising views are used, because those cached views are only loaded
 * there. Notification events arrive through a Spring listener and are moved onto the JavaFX thread
 * before the UI is touched.
 */
package ar.com.syrador;

import ar.com.syrador.component.BackgroundProcessIndicator;
import ar.com.syrador.context.CatalogoAppContext;
import ar.com.syrador.entidades.Cliente;
import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.enums.UpgradeState;
import ar.com.syrador.events.PublicidadEvent;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.guiUtiles.DialogUtils;
import ar.com.syrador.guiUtiles.ImageUtils;
import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.model.dto.DataUpdateCheck;
import ar.com.syrador.model.dto.SoftwareVersionInfoDTO;
import ar.com.syrador.servicios.ApplicationUpdateService;
import ar.com.syrador.servicios.ServiceArchivos;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.ServiceNotificacion;
import ar.com.syrador.servicios.actualizacion.ServiceDataUpdate;
import ar.com.syrador.servicios.impl.ServiceArchivosBean;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean;
import ar.com.syrador.subprocesos.LlamarMostrarEnviados;
import ar.com.syrador.task.DataUpdateDownloaderFXService;
import ar.com.syrador.task.DataUpdateEvent;
import ar.com.syrador.task.SoftwareUpgradeDownloaderFXService;
import ar.com.syrador.websocket.client.NotificationEvent;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.concurrent.WorkerStateEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Dialogs;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.Window;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.event.EventListener;

@Named
public class ControladorMarcoGeneral implements Initializable{
	private static final Logger logger = LoggerFactory.getLogger(ControladorMarcoGeneral.class);
	/**
	 * Static and shared by all instances, so the two bell icons are loaded once per class load
	 * rather than once per controller.
	 */
	private static final Image BELL_ON_IMAGE = ImageUtils.createImageFromResource("ar/com/syrador/assets/bell32x32-on.png");
	private static final Image BELL_OFF_IMAGE = ImageUtils.createImageFromResource("ar/com/syrador/assets/bell32x32.png");
	
    @Inject private ServiceDataUpdate dataUpdateService;
    @Inject private ApplicationUpdateService applicationUpdateService;
    @Inject private ServiceCliente clienteService;
    @Inject private ServiceArchivos archivosService;
    @Inject private ServiceConfiguracion configuracionService;
    @Inject private ServiceNotificacion serviceNotificacion;
    @Inject private SoftwareUpgradeDownloaderFXService upgradeSoftwareFXService;
    @Inject private DataUpdateDownloaderFXService dataUpdateDownloaderFXService;
    @Inject private ControladorProducto controladorProducto;
    @Inject private ControladorPedidos controladorPedidos;
    @Inject private ControladorReclamos controladorReclamos;
    @FXML protected Pane pantallaInterior;
    @FXML protected Pane publicidad;
    @FXML private BorderPane barratop_buscar;
    /**
     * Static view cache shared by every instance; each field stays null until its loader runs
     * (`setearParents` for products, orders and advertising, the first visit for account, price
     * changes and contact).
     */
    private static Parent productosParent =null;
    private static Parent cuentacorrienteParent =null;
    private static Parent reclamosParent =null;
    private static Parent contactoParent = null;
    private static Parent pedidosParent = null;
    private static Parent variacionesParent = null;
    private static Parent descuentosParent = null;
    private static Parent publicidadParent;
    
    /* Imagenes para el marco */
    private static int seleccion = 0;//0: ninguna
    @FXML private static ImageView imagenActualizacion;
    @FXML private ImageView imgConfiguracion;
    @FXML private ImageView imgArticulos;
    @FXML private ImageView imgPedidos;
    @FXML private ImageView imgCtaCte;
    @FXML private ImageView imgVariaciones;
    @FXML private ImageView imgReclamos;
    @FXML private ImageView imgDescuentos;
    @FXML private ImageView imgContacto;
    @FXML private Label ultimaActualizacionDatos; 
    @FXML private Tooltip ultimaActualizacionDatosTooltip;
    @FXML private Label labelDatosClienteArcore;
    @FXML private ImageView bellImageView;
    @FXML private Label notificationsCount;
    
    /**
     * Icon pairs by menu entry: index 2*(seleccion-1) holds the highlighted image and the next
     * index the normal one, e.g. contact (8) uses 14 and 15.
     */
    private ArrayList<Image> imagenesMenu = new ArrayList<>();
    /**
     * Set to true when the orders section is opened and never reset here.
     */
    protected boolean variableControl = false;
    private Stage configuracionStage;
    @FXML private BackgroundProcessIndicator<Void> dataUpdateProcessIndicator;
    @FXML private BackgroundProcessIndicator<Void> softwareUpdateProcessIndicator;
    @FXML private GridPane mainContainer;
    @Inject @Qualifier("downloadExecutor") private Executor downloadExecutor;
    /**
     * Held weakly so a closed notifications window and its controller can be garbage-collected;
     * the reference may be null or cleared.
     */
    private WeakReference<ControladorNotificaciones> controladorNotificacionesWR;
    /**
     * Loading dialog opened when downloaded data starts processing; it is closed on a download
     * error or in `handlePosActualizarAction`, and may be null before the first download.
     */
    private Stage processingDialog;

	public Stage getConfiguracionStage() {
		return configuracionStage;
	}
    
    /**
     * Loads the menu icons relative to this class; the two nulls fill the slot for selection code
     * 3 so the other pairs keep their 2*(n-1) index.
     */
    public ControladorMarcoGeneral() {
    	imagenesMenu.add(new Image(this.getClass().getResourceAsStream("assets/articulosin_over.png")));
    	imagenesMenu.add(new Image(this.getClass().getResourceAsStream("assets/articulosin.png")));
    	imagenesMenu.add(new Image(this.getClass().getResourceAsStream("assets/pedidos_in_over.png")));
    	imagenesMenu.add(new Image(this.getClass().getResourceAsStream("assets/pedidosin.png")));
    	imagenesMenu.add(null);
    	imagenesMenu.add(null);
    	imagenesMenu.add(new Image(this.getClass().getResourceAsStream("assets/cuentacorrientein_over.png")));
    	imagenesMenu.add(new Image(this.getClass().getResourceAsStream("assets/cuentacorrientein.png")));
    	imagenesMenu.add(new Image(this.getClass().getResourceAsStream("assets/variacionesprecioin_over.png")));
    	imagenesMenu.add(new Image(this.getClass().getResourceAsStream("assets/variacionesprecioin.png")));
    	imagenesMenu.add(new Image(this.getClass().getResourceAsStream("assets/reclamosin_over.png")));
    	imagenesMenu.add(new Image(this.getClass().getResourceAsStream("assets/reclamosin.png")));
    	imagenesMenu.add(new Image(this.getClass().getResourceAsStream("assets/descuentosin_over.png")));
    	imagenesMenu.add(new Image(this.getClass().getResourceAsStream("assets/descuentosin.png")));
    	imagenesMenu.add(new Image(this.getClass().getResourceAsStream("assets/contactoin_over.png")));
    	imagenesMenu.add(new Image(this.getClass().getResourceAsStream("assets/contactoin.png")));
    }
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Steps run in order; an ArcoreException from any step outside the inner try skips all the
        // steps after it.
        try {
        	initializeSoftwareUpdateComponents();
            barratop_buscar.getCenter().autosize();
            Cliente cliente = clienteService.getClienteOrNull();
            boolean isLlaveSimetricaValida = CatalogoAppContext.isLlaveSimetricaValida();
            // The client name is shown only when a client exists and the symmetric key is valid;
            // otherwise the label says the catalogue is not validated.
            if (cliente != null && isLlaveSimetricaValida){
            	labelDatosClienteArcore.setText(cliente.getNombre()+" (Cliente Nº "+cliente.getId()+")");
            }
            else{
            	labelDatosClienteArcore.setText("Catálogo no validado");
            }
            // Creates the download-date setting with an empty value on first run, so later reads
            // of this setting find it.
            if(!configuracionService.existVariableConfiguracion("Actualizacion", "DescargaFecha")){
				/* Creamos el nodo vacio de fecha descarga */
				Configuracion varConfig = ServiceConfiguracionBean.ConfiguracionEnum.ACTUALIZACION_DESCARGA_FECHA.create("");
				configuracionService.guardarVariableConfiguracion(varConfig);
			}
			// Inner try so a failure while checking data or software updates is logged and startup
			// still goes on to the order and image settings and the notifications.
			try {
				initializeActualizacionDatos();
				Tooltip.install(imgConfiguracion, new Tooltip("Configuración"));
				chequearActualizacionSoftware();
			} catch (Exception ex) {
				logger.error("Ocurrió un error en la inicialización del controlador", ex);
			}
			if(!configuracionService.existVariableConfiguracion("Pedido", "pedidoActual")){
				/*Creamos el nodo de pedido_actual*/
				Configuracion varConfig = ServiceConfiguracionBean.ConfiguracionEnum.PEDIDO_PEDIDO_ACTUAL.create("");
				configuracionService.guardarVariableConfiguracion(varConfig);
			}
			verificaRutaImg();
			// Starts with the advertising column collapsed; it is widened only when the
			// advertising view fires its show event.
			hidePublicidades();
			// Old notifications are removed before counting, so the badge reflects only what is
			// kept.
			serviceNotificacion.deleteOldNotificaciones();
			updateNotificationCount();
        } catch (ArcoreException ex) {
            logger.error("", ex);
        }
    }
    
    
    
    /**
     * Wires the two update indicators to their background services; the data-update dialog is
     * created lazily in the download callback because the window is only known once the scene
     * exists.
     */
    private void initializeSoftwareUpdateComponents(){
    	softwareUpdateProcessIndicator.setBackgroundService(upgradeSoftwareFXService);
    	dataUpdateDownloaderFXService.setOnDownloadedData(new EventHandler<DataUpdateEvent>() {
			
			@Override
			public void handle(DataUpdateEvent event) {
				// The dialog text follows the service's message property, so progress updates
				// appear without further calls.
				processingDialog = DialogUtils.showLoadingDialog(getWindow(), dataUpdateDownloaderFXService.messageProperty());
			}
		});
    	// Data updates start without asking for confirmation, unlike the software indicator, whose
    	// confirmation setting is left unchanged.
    	dataUpdateProcessIndicator.setShowConfirmationDialog(false);
    	dataUpdateProcessIndicator.setBackgroundService(dataUpdateDownloaderFXService);
    	dataUpdateProcessIndicator.setErrorHandler(new EventHandler<WorkerStateEvent>() {

			@Override
			public void handle(WorkerStateEvent event) {
				if(processingDialog != null){
					processingDialog.close();
				}
			}
		});
    }
    
    
    /**
     * Requires `pantallaInterior` to be attached to a scene in a window; called before that it
     * throws a NullPointerException.
     */
    private Window getWindow(){
    	return pantallaInterior.getScene().getWindow();
    }
    
    private void verificaRutaImg(){
		try {
			// When more than one setting is stored, the image path is deleted and rebuilt below,
			// so it is always reset to the "image not available" file; with one or none it is only
			// created if missing.
			if(configuracionService.getCantVariableConfiguracion() > 1){
				configuracionService.eliminarVariableConfiguracion("Presupuesto", "rutaimagen");
			}
			if(!configuracionService.existVariableConfiguracion("Presupuesto", "rutaimagen")){
				String imagenNoDisponiblePath = archivosService.getFilePath(ServiceArchivosBean.StaticContentEnum.IMAGES_NO_DISPONIBLE);
				Configuracion varConfig = ServiceConfiguracionBean.ConfiguracionEnum.PRESUPUESTO_RUTA_IMAGEN.create(imagenNoDisponiblePath);
				configuracionService.guardarVariableConfiguracion(varConfig);
			}			
		} catch (ArcoreException ex) {
			logger.error("Excepcion de lógica arcore", ex);
		} catch (Exception ex) {
			logger.error("Excepcion generica", ex);
		}
	}
    
    
    @FXML
    private void salir(){
    	Platform.exit();
    }
    
    
          
    /**
     * Clears first because a JavaFX node has only one parent; cached views are reattached on each
     * visit instead of piling up.
     */
    public void cargarInterior(Parent root){
    	borrarInterior();
    	root.autosize();
    	pantallaInterior.getChildren().add(root);
    	pantallaInterior.setStyle("-fx-background-fill: #336699");
    }
    
    public void showPublicidades(){
    	// Adds the advertising view only when the panel is empty, so repeated show events neither
    	// duplicate nor re-lay out it; `publicidadParent` must already be loaded by
    	// `setearParents`.
    	if(publicidad != null &&
    			publicidad.getChildren() != null && 
    			publicidad.getChildren().size() == 0){
	    	publicidadParent.autosize();
	    	publicidad.getChildren().add(publicidadParent);

	    	// A negative percent width turns off the percentage sizing of column 0 so column 1 can
	    	// take the advertising panel's preferred width; `mainContainer` must define at least
	    	// two column constraints.
	    	mainContainer.getColumnConstraints().get(0).setPercentWidth(-1);
	    	mainContainer.getColumnConstraints().get(1).setPrefWidth(publicidad.getPrefWidth());
	    	mainContainer.getColumnConstraints().get(1).setHgrow(Priority.SOMETIMES);    	
    	}
    }
    
    public void hidePublicidades(){
    	if(publicidad != null && publicidad.getChildren() != null){
	    	publicidad.getChildren().clear();
	    	// Reverses `showPublicidades`: column 0 takes 100% of the width and column 1 shrinks
	    	// to zero preferred width.
	    	mainContainer.getColumnConstraints().get(0).setPercentWidth(100);
	    	mainContainer.getColumnConstraints().get(1).setPrefWidth(0);
	    	mainContainer.getColumnConstraints().get(1).setHgrow(Priority.SOMETIMES);
    	}
    }
    
    public void borrarInterior(){
    	pantallaInterior.getChildren().clear();
    }
    
    
    @FXML
    public void handleConectividadAction() {
		try {
			ArcoreFxmlLoader loader = new ArcoreFxmlLoader(this.getClass().getResource("fxml/hostMonitor.fxml"));
			Parent root = (Parent) loader.load();
			Scene scene = new Scene(root);
			Stage monitorStage = new Stage();
			monitorStage.initModality(Modality.APPLICATION_MODAL);
			monitorStage.setScene(scene);
			monitorStage.setTitle("Monitor del sistema");
			monitorStage.setResizable(false);
			// Modal and blocking: the call returns only when the monitor window is closed, and
			// load errors are only logged.
			monitorStage.showAndWait();
		} catch (Exception ex) {
			logger.error("se agrega log",ex);
		}
	}
    
    
    @FXML
    public void handleWhatsNewAction() {
    	ControladorWhatsNew.openWhatsNewWindow(getWindow());
	}
    
    
    
    @FXML
	public void handleConfigAction() {
		try {
			ArcoreFxmlLoader loader = new ArcoreFxmlLoader(this.getClass().getResource("fxml/configuracion.fxml"));
			Parent root = (Parent) loader.load();
			ControladorConfiguracion configController = (ControladorConfiguracion) loader.getController();
			// The configuration dialog's update buttons drive the same indicators as the main
			// frame, so their progress shows here too.
			configController.setUpdateEventHandler(new ControladorConfiguracion.UpdateEventHandler() {
				
				@Override
				public void onApplicationUpdatePressed() {
					softwareUpdateProcessIndicator.executeNextStep();
				}
				
				@Override
				public void onDataUpdatePressed() {
					dataUpdateProcessIndicator.executeNextStep();
				}
			});
			Scene scene = new Scene(root);
			// Each call opens a new modal window and blocks until it is closed.
			Stage configuracionStage = new Stage();
			configuracionStage.initModality(Modality.APPLICATION_MODAL);
			configuracionStage.setScene(scene);
			configuracionStage.setTitle("Configuración");
			configuracionStage.setResizable(false);
			configuracionStage.showAndWait();
		} catch (Exception ex) {
			logger.error("se agrega log", ex);
		}
	}
    
    /**
     * True once FXML injection has filled the indicator field; this handler may fire before
     * `initialize`, so it checks first.
     */
    public boolean isControllerInitialized(){
    	return dataUpdateProcessIndicator != null;
    }
    
    @FXML
    public void handlePosActualizarAction(){
		if(isControllerInitialized()){
			// After a data update, refreshes the date label from the stored setting and closes the
			// loading dialog opened when the download finished.
			informarLastUpdateUI();
			if(processingDialog != null){
				processingDialog.close();
			}
		}
	}
    
    private void chequearActualizacionSoftware(){
    	SoftwareVersionInfoDTO softwareVersion = CatalogoAppContext.getInstance().getConfig().getSoftwareUpdateInfo();
    	// With no update info in the application config, the software indicator is hidden so no
    	// upgrade can be started from the frame.
    	if(softwareVersion == null){
    		softwareUpdateProcessIndicator.setVisible(false);
    	}
    }
    
    @FXML
    public void handleInstallSoftwareAction(){
    	UpgradeState appUpgradeState = applicationUpdateService.getSoftwareUpgradeState();
    	// Installs only in the READY_TO_INSTALL state; in any other state the action does nothing.
    	if(UpgradeState.READY_TO_INSTALL.equals(appUpgradeState)){
    		try{
    			applicationUpdateService.installSoftwareUpgrade();
    			// Exits only after a successful install; on ArcoreException the app stays open and
    			// shows an error dialog.
    			Platform.exit();
    		}catch(ArcoreException e){
    			logger.error("Ocurrió un error instalando la actualización de software", e);
    			Dialogs.showErrorDialog((Stage) pantallaInterior.getScene().getWindow(), "No se puede instalar el upgrade descargado", "Error Inesperado", "Error");    			
    		}
    	}
    }
    
    
    @FXML
    public void handleArticulosAction(){
    	configureProductosAction();
    }
    
    /**
     * Opens the products section first so the product controller's view is on screen before the
     * search is loaded.
     */
    public void showBusquedaGeneralTab(String busquedaGeneral){
    	configureProductosAction();
    	controladorProducto.loadBusquedaGeneral(busquedaGeneral);
    }
    
    /**
     * Order matters: `seleccion` is set before `borrarSeleccion` so the exit handlers skip this
     * entry, then its highlighted icon is set explicitly in case it was in its normal state.
     */
    private void configureProductosAction(){
    	seleccion = 1;
    	borrarSeleccion();
    	imgArticulos.setImage(imagenesMenu.get(0));
    	// Needs `setearParents` to have loaded the products view.
    	cargarInterior(productosParent);
    }
    
    public void handleProductosAction(int selectedTab){    	
    	configureProductosAction();
    	controladorProducto.loadProductosTabs(selectedTab);    	
    }
    
    @FXML
    public void handlePedidosAction(){
    	seleccion = 2;
    	borrarSeleccion();
    	imgPedidos.setImage(imagenesMenu.get(2));
    	cargarInterior(pedidosParent);
    	variableControl = true;
    	// The sent orders are loaded into the order controller after its cached view is on screen.
    	controladorPedidos.mostrarPedidosEnviados();
    	(new LlamarMostrarEnviados()).run();
    }
    
    @FXML
	public void handleCuentaCorrienteAction() {
		try {
			// Loaded once and cached; a load failure leaves the cache null, so the next visit
			// tries again.
			if (cuentacorrienteParent == null) {
				cuentacorrienteParent = ArcoreFxmlLoader.load(this.getClass().getResource("fxml/cuentacorriente.fxml"));
			}

			seleccion = 4;
			borrarSeleccion();
			imgCtaCte.setImage(imagenesMenu.get(6));
			cargarInterior(cuentacorrienteParent);
		} catch (IOException ex) {
			logger.error("se agrega log", ex);
			Dialogs.showErrorDialog(getConfiguracionStage(),
					"Error inesperado al mostrar la cuenta corriente. La operación no puede continuar." + ex.getMessage(), "Error Inesperado", "Error");
		}
	}
    
    @FXML
	public void handleVariacionesAction() {
		try {
			// Logs activity code 8 with placeholder values before showing the view, so the
			// activity is recorded even if loading then fails.
			clienteService.registrarActividad(8, "", -1, "", -1, -1, -1, -1, -1);
			if (variacionesParent == null) {
				variacionesParent = ArcoreFxmlLoader.load(this.getClass().getResource("fxml/variaciones_precio.fxml"));
			}

			seleccion = 5;
			borrarSeleccion();
			imgVariaciones.setImage(imagenesMenu.get(8));
			cargarInterior(variacionesParent);
		} catch (IOException ex) {
			logger.error("se agrega log", ex);
			Dialogs.showErrorDialog(getConfiguracionStage(),
					"Error inesperado al mostrar las variaciones. La operación no puede continuar." + ex.getMessage(), "Error Inesperado", "Error");
		}
	}
    
    @FXML
    public void handleReclamosAction(){
    	try{
    		// Unlike the other sections, the claims view is loaded again on every visit, and the
    		// static field then holds the newest copy.
    		reclamosParent = ArcoreFxmlLoader.load(this.getClass().getResource("fxml/reclamos.fxml"));
    		seleccion = 6;
        	borrarSeleccion();
        	imgReclamos.setImage(imagenesMenu.get(10));
        	cargarInterior(reclamosParent);
        	//actualiza los reclamos en background
        	controladorReclamos.getReclamosPendientes();
    	}catch  (IOException ex) {
			logger.error("se agrega log", ex);
			Dialogs.showErrorDialog(getConfiguracionStage(),
					"Error inesperado al mostrar los reclamos. La operación no puede continuar." + ex.getMessage(), "Error Inesperado", "Error");
		}    	
    }
    
    @FXML
    public void handleDescuentosAction(){
    	try {
    		clienteService.registrarActividad(7, "", -1, "", -1, -1, -1, -1, -1);
			// A new loader each time gives access to this view's controller, whose
			// `postInitialize` is called only after the view is in the central pane.
			ArcoreFxmlLoader loader = new ArcoreFxmlLoader(this.getClass().getResource("fxml/descuentos.fxml"));
			Parent descuentosParent = (Parent) loader.load();
			ControladorDescuentos controladorDescuentos = (ControladorDescuentos)loader.getController();
			seleccion = 7; 
        	borrarSeleccion();
        	imgDescuentos.setImage(imagenesMenu.get(12));
        	cargarInterior(descuentosParent);
        	controladorDescuentos.postInitialize();
    	}  catch (IOException ex) {
			logger.error("se agrega log", ex);
			Dialogs.showErrorDialog(getConfiguracionStage(),
					"Error inesperado al mostrar los descuentos. La operación no puede continuar." + ex.getMessage(), "Error Inesperado", "Error");
		} 
    }
    
    @FXML
	public void handleContactoAction() {
		try {
			clienteService.registrarActividad(9, "", -1, "", -1, -1, -1, -1, -1);
			// Same lazy caching as the account view, after logging activity code 9.
			if (contactoParent == null) {
				contactoParent = ArcoreFxmlLoader.load(this.getClass().getResource("fxml/contacto.fxml"));
			}

			seleccion = 8;
			borrarSeleccion();
			imgContacto.setImage(imagenesMenu.get(14));
			cargarInterior(contactoParent);
			logger.debug("LayoutBounds {}", contactoParent.getLayoutBounds());
		} catch (IOException ex) {
			logger.error("se agrega log", ex);
			Dialogs.showErrorDialog(getConfiguracionStage(),
					"Error inesperado al mostrar los contactos. La operación no puede continuar." + ex.getMessage(), "Error Inesperado", "Error");
		}
	}
    
    private void initializeActualizacionDatos() {
		try {
			// When an update is due, the label shows the elapsed time in bold with a hand cursor;
			// otherwise it shows the last successful update date.
			DataUpdateCheck dataUpdateCheck = dataUpdateService.verificarActualizacionNecesaria();
			if (dataUpdateCheck.isActualizacionNecesaria()) {
				String message = getMensajeActualizacionNecesaria(dataUpdateCheck.getTimeSinceLastUpdate());
				ultimaActualizacionDatos.setText(message);
				ultimaActualizacionDatos.setStyle("-fx-font-size: 12;-fx-font-weight:bold;-fx-cursor: hand;");
				ultimaActualizacionDatosTooltip.setText("Actualización necesaria");
			} else {
				informarLastUpdateUI();
			}
		} catch (Exception ex) {
			logger.error("Ocurrió un error cuando se verificaba el tiempo transcurrido desde la última actualización", ex);
			ultimaActualizacionDatos.setText(String.format("Error procesando %n fecha de actualización"));
			ultimaActualizacionDatosTooltip.setText("Se recomienda actualizar");
		}
	}
    
    private void informarLastUpdateUI(){
		// Reads the stored date text as is; there is no null check, so the setting must exist.
		String ultimaActualizacion = configuracionService.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.ACTUALIZACION_FECHA).getValor();
		ultimaActualizacionDatosTooltip.setText("Fecha y hora de la última actualización correcta");
		ultimaActualizacionDatos.setText("Última actualización  " + ultimaActualizacion);
    }
    
    /**
     * Splits elapsed milliseconds into whole days and leftover hours, truncating: 93,600,000 ms is
     * 26 hours, giving 1 day and 26 - 24 = 2 hours, "1d 2h".
     */
    private String getMensajeActualizacionNecesaria(long tiempoTranscurrido) {
		long dias = TimeUnit.MILLISECONDS.toDays(tiempoTranscurrido);
		long horasTranscurridas = TimeUnit.MILLISECONDS.toHours(tiempoTranscurrido);
		long horasResto = horasTranscurridas - TimeUnit.DAYS.toHours(dias);
		return String.format("Descargar actualización%nActualizado hace %sd %sh", dias, horasResto);
	}
    
    @FXML
    public void anchorPaneMarcoGeneralOnKeyRelease(KeyEvent key){
        
    	// Function keys F1, F2 and F4 to F8 open the sections; F3 and other keys do nothing. F1
    	// always opens the products tab at index 0.
    	if(KeyCode.F1 == key.getCode()) {
    		handleProductosAction(0);
    	}
    	if(KeyCode.F2 == key.getCode()) {
    		handlePedidosAction();
    	}
    	if(KeyCode.F4 == key.getCode()) {
    		handleCuentaCorrienteAction();
    	}
    	if(KeyCode.F5 == key.getCode()) {
    		handleDescuentosAction();
    	}
    	if(KeyCode.F6 == key.getCode()) {
    		handleReclamosAction();
    	}
    	if(KeyCode.F7 == key.getCode()) {
    		handleVariacionesAction();
    	}
    	if(KeyCode.F8 == key.getCode()) {
    		handleContactoAction();
    	}
    }    
    @FXML
    private void onMouseEnteredArticulos(){
    	// Hover handlers leave the selected entry's icon alone so its highlight survives the mouse
    	// leaving.
    	if(seleccion != 1){
    		imgArticulos.setImage(imagenesMenu.get(0));
    	}
    }
    @FXML
    private void onMouseExitedArticulos(){
    	if(seleccion != 1){    		
    		imgArticulos.setImage(imagenesMenu.get(1));
    	}
    }
    @FXML
    private void onMouseEnteredPedidos(){
    	if(seleccion != 2){    		
    		imgPedidos.setImage(imagenesMenu.get(2));
    	}
    }
    @FXML
    private void onMouseExitedPedidos(){
    	if(seleccion != 2){    		
    		imgPedidos.setImage(imagenesMenu.get(3));
    	}
    }
    @FXML
    private void onMouseEnteredCuentaCorriente(){
    	if(seleccion != 4){    		
    		imgCtaCte.setImage(imagenesMenu.get(6));
    	}
    }
    @FXML
    private void onMouseExitedCuentaCorriente(){
    	if(seleccion != 4){    		
    		imgCtaCte.setImage(imagenesMenu.get(7));
    	}
    }
    @FXML
    private void onMouseEnteredVariaciones(){
    	if(seleccion != 5){    		
    		imgVariaciones.setImage(imagenesMenu.get(8));
    	}
    }
    @FXML
    private void onMouseExitedVariaciones(){
    	if(seleccion != 5){    		
    		imgVariaciones.setImage(imagenesMenu.get(9));
    	}
    }
    @FXML
    private void onMouseEnteredReclamos(){
    	if(seleccion != 6){    		
    		imgReclamos.setImage(imagenesMenu.get(10));
    	}
    }
    @FXML
    private void onMouseExitedReclamos(){
    	if(seleccion != 6){    		
    		imgReclamos.setImage(imagenesMenu.get(11));
    	}
    }
    @FXML
    private void onMouseEnteredDescuentos(){
    	if(seleccion != 7){    		
    		imgDescuentos.setImage(imagenesMenu.get(12));
    	}
    }
    @FXML
    private void onMouseExitedDescuentos(){
    	if(seleccion != 7){    		
    		imgDescuentos.setImage(imagenesMenu.get(13));
    	}
    }
    @FXML
    private void onMouseEnteredContacto(){
    	if(seleccion != 8){    		
    		imgContacto.setImage(imagenesMenu.get(14));
    	}
    }
    @FXML
    private void onMouseExitedContacto(){
    	if(seleccion != 8){    		
    		imgContacto.setImage(imagenesMenu.get(15));
    	}
    }
    /**
     * Builds a Windows-style path from the working directory, e.g. "C:\app" becomes
     * "C:\app\src\ar\com\arcore\assets\".
     */
    protected String getDirectorioAssets(){
    	String directorioActual = System.getProperty("user.dir");
		return directorioActual+"\\src\\ar\\com\\arcore\\assets\\";
    }
    
    /**
     * Calls every exit handler; since each skips the entry matching `seleccion`, only the
     * unselected icons return to their normal image.
     */
    private void borrarSeleccion(){
    	onMouseExitedArticulos();
    	onMouseExitedPedidos();
    	onMouseExitedCuentaCorriente();
    	onMouseExitedVariaciones();
    	onMouseExitedReclamos();
    	onMouseExitedDescuentos();
    	onMouseExitedContacto();
    }
    
	/**
	 * Must run before the products, orders or advertising views are used. A load error is only
	 * logged; if the advertising view did not load, registering its handlers below fails with a
	 * NullPointerException.
	 */
	public void setearParents() {
		try {
			productosParent = ArcoreFxmlLoader.load(this.getClass().getResource("fxml/producto.fxml"));
			pedidosParent = ArcoreFxmlLoader.load(this.getClass().getResource("fxml/pedidos.fxml"));
			publicidadParent = ArcoreFxmlLoader.load(this.getClass().getResource("fxml/publicidad.fxml"));
		} catch (IOException ex) {
			logger.error("se agrega log",ex);
		}
		//Publicidad
		 publicidadParent.addEventHandler(PublicidadEvent.PUBLICIDAD_SHOW, new EventHandler<PublicidadEvent>() {
	        	@Override
	        	public void handle(PublicidadEvent arg0) {
	        		showPublicidades();
	        	}
	        });
	        
	     publicidadParent.addEventHandler(PublicidadEvent.PUBLICIDAD_HIDE, new EventHandler<PublicidadEvent>() {
	         @Override
	         public void handle(PublicidadEvent arg0) {
	        	 hidePublicidades();
	         }
	     });
	}
	
	/**
	 * The static getters return the shared cached views, which may be null until loaded. Claims
	 * hold only the newest copy.
	 */
	public static Parent getProductosParent() {
		return productosParent;
	}
	
	public static Parent getCuentacorrienteParent() {
		return cuentacorrienteParent;
	}

	public static Parent getReclamosParent() {
		return reclamosParent;
	}

	public static Parent getContactoParent() {
		return contactoParent;
	}

	public static Parent getPedidosParent() {
		return pedidosParent;
	}

	public static Parent getVariacionesParent() {
		return variacionesParent;
	}

	public static Parent getDescuentosParent() {
		return descuentosParent;
	}

	public static Parent getPublicidadParent() {
		return publicidadParent;
	}
	
	
	/**
	 * Spring may deliver the event on a thread other than the JavaFX one, so the notification is
	 * saved here and UI work is queued with `Platform.runLater`.
	 */
	@EventListener
	public void arcoreNotification(NotificationEvent event) {
		serviceNotificacion.save(event.getNotification());
		Platform.runLater(new Runnable() {
			
			@Override
			public void run() {
				ControladorNotificaciones controlador = null;
				if(controladorNotificacionesWR != null){
					controlador = controladorNotificacionesWR.get();
				}
				// With the notifications window open, its list is refreshed instead and the badge
				// count is left as it was; otherwise only the badge is recounted.
				if(controlador != null && controlador.getWindow().isShowing()){
					controlador.updateData();
				}else{
					updateNotificationCount();
				}
			}
		});
    }
	
	/**
	 * With 3 unread the badge shows "3" and the lit bell; with 0 it is hidden and its text is set
	 * to null, which `handleNotificationsAction` reads as "nothing unread".
	 */
	private void updateNotificationCount(){
		long unreadCount = serviceNotificacion.findUnreadNotificacionesCount();
        if (unreadCount > 0) {
            notificationsCount.setVisible(true);
            notificationsCount.setText(String.valueOf(unreadCount));
            bellImageView.setImage(BELL_ON_IMAGE);
        } else {
        	notificationsCount.setVisible(false);
        	notificationsCount.setText(null);
            bellImageView.setImage(BELL_OFF_IMAGE);
        }
	}
	
	@FXML
	private void handleNotificationsAction(){
		// Marks all notifications read and clears the badge before the window opens, only when the
		// badge showed a count.
		if(notificationsCount.getText() != null){
			serviceNotificacion.setNotificacionesAsRead();
			updateNotificationCount();
		}
		// Keeps only a weak reference to the new window's controller so incoming events can
		// refresh it while it stays open.
		controladorNotificacionesWR = new WeakReference<>(ControladorNotificaciones.openNotificacionesWindow(pantallaInterior.getScene().getWindow()));
	}
	
	
	
}
