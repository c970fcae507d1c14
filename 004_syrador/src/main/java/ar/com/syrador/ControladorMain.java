/*
 * Drives the main menu screen: seven image tiles open sections of a general frame, by mouse or by
 * the function keys F1, F2 and F4 to F8, and Enter runs a general search with the search box text.
 * Each action reloads marcoGeneral.fxml into contenedorPrincipal, then delegates to
 * ControladorMarcoGeneral to show the section. Starting a tile swaps in its highlighted picture
 * and slides it with one shared Timeline; stopping it restores both. After setMainStage,
 * initializePosInstalation wires the background data-update and upgrade services, shows the
 * what's-new window when needed and checks for a newer software version.
 */
package ar.com.syrador;

import ar.com.syrador.context.CatalogoAppContext;
import ar.com.syrador.guiUtiles.DialogUtils;
import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.model.dto.SoftwareVersionInfoDTO;
import ar.com.syrador.servicios.ServiceWhatsNew;
import ar.com.syrador.task.DataUpdateDownloaderFXService;
import ar.com.syrador.task.DataUpdateEvent;
import ar.com.syrador.task.SoftwareUpgradeDownloaderFXService;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.concurrent.WorkerStateEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.control.Dialogs;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;
import javafx.util.Duration;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
public class ControladorMain implements Initializable {
	private static final Logger logger = LoggerFactory.getLogger(ControladorMain.class);

	@Inject
	private ControladorMarcoGeneral controladorMarcoGeneral;

	@Inject
	private ControladorReclamos controladorReclamos;

	/**
	 * Owner for the dialogs and the what's-new window; stays null until setMainStage is called.
	 */
	private Stage mainStage;

	/**
	 * Shared by all tiles, so only one tile animates at a time; starting another tile replaces the
	 * keyframes.
	 */
	private Timeline timeline = new Timeline();

	@FXML
	private AnchorPane contenedorPrincipal;

	@FXML
	private ImageView articulos;

	@FXML
	private ImageView pedidos;

	@FXML
	private ImageView cuentacorriente;

	@FXML
	private ImageView descuentos;

	@FXML
	private ImageView reclamosydevoluciones;

	@FXML
	private ImageView variacionesdeprecio;

	@FXML
	private ImageView contacto;

	@FXML
	private TextField buscarinput;

	/**
	 * Set by the first mapped function-key press and cleared on release, so auto-repeated
	 * key-pressed events while a key is held do not restart the animation.
	 */
	private boolean teclaPresionada = false;
	
	@Inject
	private SoftwareUpgradeDownloaderFXService upgradeSoftwareFXService;
	
	@Inject
	private DataUpdateDownloaderFXService dataUpdateDownloaderFXService;
	
	@Inject
	private ServiceWhatsNew whatsnewService;
	
	/**
	 * Loading dialog opened when data-update data is downloaded; null until then, which is why
	 * both close calls check it.
	 */
	private Stage processingDialog;

	/**
	 * Nothing happens at load time; all setup is done in initializePosInstalation.
	 */
	@Override
	public void initialize(URL url, ResourceBundle resources) {

	}
	
	/**
	 * The service handlers are registered before setupControladorMarcoGeneral, because its version
	 * check may start the upgrade service at once and a failure must already have a handler.
	 */
	public void initializePosInstalation(){
		setupUpgradeSoftwareService();
		setupDataUpdateDownloaderService();
		setupControladorMarcoGeneral();
	}

	private void setupControladorMarcoGeneral() {
		controladorMarcoGeneral.setearParents();
		if(whatsnewService.updateWhatsNewStatus()){
			ControladorWhatsNew.openWhatsNewWindow(mainStage);
		}
		verificarNuevaVersionSoftware();		
	}

	/**
	 * On failure or success the loading dialog is closed and the service is reset, since a JavaFX
	 * Service has to be back in the READY state before it can be started again.
	 */
	private void setupDataUpdateDownloaderService() {
		dataUpdateDownloaderFXService.setOnFailed(new EventHandler<WorkerStateEvent>() {
			
			@Override
			public void handle(WorkerStateEvent event) {
				Throwable ex = event.getSource().getException();
				logger.error("Ocurrió un error cuando se realizaba la actualización de datos", ex);
				if (processingDialog != null){
					processingDialog.close();
				}
				Dialogs.showErrorDialog(mainStage, "Ocurrió un error cuando se realizaba la actualización de datos", "Error Inesperado", "Error");
				dataUpdateDownloaderFXService.reset();
			}
		});
		dataUpdateDownloaderFXService.setOnDownloadedData(new EventHandler<DataUpdateEvent>() {
			
			@Override
			public void handle(DataUpdateEvent event) {
				// The dialog text follows the service's message property, so progress messages
				// show while the update runs.
				processingDialog = DialogUtils.showLoadingDialog(mainStage, dataUpdateDownloaderFXService.messageProperty());
			}
		});
		dataUpdateDownloaderFXService.setOnSucceeded(new EventHandler<WorkerStateEvent>() {
			
			@Override
			public void handle(WorkerStateEvent event) {
				if (processingDialog != null){
					processingDialog.close();
				}
				dataUpdateDownloaderFXService.reset();
			}
		});
	}

	private void setupUpgradeSoftwareService() {
		upgradeSoftwareFXService.setOnFailed(new EventHandler<WorkerStateEvent>() {
			
			@Override
			public void handle(WorkerStateEvent event) {
				Throwable ex = event.getSource().getException();
				logger.error("Ocurrió un error cuando se realizaba la actualización de software", ex);
				Dialogs.showErrorDialog(mainStage, "Ocurrió un error cuando se realizaba la actualización de software", "Error Inesperado", "Error");
			}
		});
	}
	
	/**
	 * An invalid installation key only shows an error. When an upgrade is available and forced,
	 * confirmDowload stays null and the download starts at once; otherwise the user is asked and
	 * the download starts only on YES.
	 */
	private void verificarNuevaVersionSoftware(){
		if (!CatalogoAppContext.isLlaveSimetricaValida()){
			Dialogs.showErrorDialog(mainStage, "No se pudo validar su instalación. Contactese con el proveedor.", "Error Inesperado", "Error");
		} else {
			if (CatalogoAppContext.isApplicationUpgradeAvailable()){
				SoftwareVersionInfoDTO updateInfo = CatalogoAppContext.getInstance().getConfig().getSoftwareUpdateInfo();
				upgradeSoftwareFXService.setUpdateInfo(updateInfo);
			
				Dialogs.DialogResponse confirmDowload = null;
				if (!updateInfo.isForceSoftwareUpdate()){
					String message = "Nueva versión: %s %n%n ¿ Desea descargar la nueva versión?";
					confirmDowload = Dialogs.showConfirmDialog(mainStage, String.format(message, updateInfo.getApplicationVersion()), "Actualización de software disponible", "",Dialogs.DialogOptions.YES_NO);
				}

				if (confirmDowload == null || confirmDowload.equals(Dialogs.DialogResponse.YES)){
					upgradeSoftwareFXService.start();
				}
			}
		}		
	}

	@FXML
	private void handleArticulosAction() {
		cargarMarcoGeneral();
		controladorMarcoGeneral.handleProductosAction(0);
	}

	@FXML
	private void handlePedidosAction() {
		cargarMarcoGeneral();
		controladorMarcoGeneral.handlePedidosAction();
	}

	@FXML
	private void handleCuentaCorrienteAction() {
		cargarMarcoGeneral();
		controladorMarcoGeneral.handleCuentaCorrienteAction();
	}

	@FXML
	private void handleDescuentosAction() {
		cargarMarcoGeneral();
		controladorMarcoGeneral.handleDescuentosAction();
	}

	@FXML
	private void handleReclamosAction() {
		cargarMarcoGeneral();
		controladorMarcoGeneral.handleReclamosAction();
		// After the complaints section is shown, controladorReclamos is asked for the pending
		// complaints.
		controladorReclamos.getReclamosPendientes();
	}

	@FXML
	private void handleVariacionesAction() {
		cargarMarcoGeneral();
		controladorMarcoGeneral.handleVariacionesAction();
	}

	@FXML
	private void handleContactoAction() {
		cargarMarcoGeneral();
		controladorMarcoGeneral.handleContactoAction();
	}

	/**
	 * Each call loads a new copy of the frame FXML and moves its first child into
	 * contenedorPrincipal, replacing whatever was shown. On an IOException the error is logged and
	 * shown in a dialog, and the calling handler still goes on to call controladorMarcoGeneral.
	 */
	private void cargarMarcoGeneral() {
		try {
			Parent root = ArcoreFxmlLoader.load(getClass().getResource("fxml/marcoGeneral.fxml"));
			contenedorPrincipal.getChildren().clear();
			contenedorPrincipal.getChildren().add(((AnchorPane) root).getChildren().get(0));
		} catch (IOException ex) {
			logger.error("se agrega log", ex);
			Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(),
					"Ha ocurrido un Error inesperado Detalles: " + ex.getMessage(), "Error Inesperado", "Error");
		}
	}

	/**
	 * Each tile gets its _over picture and slides 15 pixels: articulos, pedidos and cuenta
	 * corriente move up (-15), the other four move down (15).
	 */
	@FXML
	private void comenzarTimeLineArticulos() {

		articulos.setImage(new Image(getClass().getResourceAsStream("assets/articulos_over.png")));
		iniciarTimeLine(articulos, -15);

	}

	@FXML
	private void comenzarTimeLinePedidos() {

		pedidos.setImage(new Image(getClass().getResourceAsStream("assets/pedidos_over.png")));
		iniciarTimeLine(pedidos, -15);
	}

	@FXML
	private void comenzarTimeLineCuentaCorriente() {
		cuentacorriente.setImage(new Image(getClass().getResourceAsStream("assets/cuenta_corriente_over.png")));
		iniciarTimeLine(cuentacorriente, -15);
	}

	@FXML
	private void comenzarTimeLineDescuentos() {
		descuentos.setImage(new Image(getClass().getResourceAsStream("assets/descuentos_over.png")));
		iniciarTimeLine(descuentos, 15);
	}

	@FXML
	private void comenzarTimeLineReclamos() {
		reclamosydevoluciones.setImage(new Image(getClass().getResourceAsStream("assets/reclamos_over.png")));
		iniciarTimeLine(reclamosydevoluciones, 15);
	}

	@FXML
	private void comenzarTimeLineVariaciones() {
		variacionesdeprecio.setImage(new Image(getClass().getResourceAsStream("assets/variacionesprecio_over.png")));
		iniciarTimeLine(variacionesdeprecio, 15);
	}

	@FXML
	private void comenzarTimeLineContacto() {
		contacto.setImage(new Image(getClass().getResourceAsStream("assets/contacto_over.png")));
		iniciarTimeLine(contacto, 15);
	}

	/**
	 * Builds a two-keyframe animation from translateY 0 to movimientoY over 300 ms; at rate 2 it
	 * plays in 150 ms. Clearing the keyframes first drops the previous tile's animation, and each
	 * call starts again from 0.
	 */
	private void iniciarTimeLine(ImageView imagen, int movimientoY) {
		timeline.setCycleCount(1);
		timeline.setRate(2);
		timeline.setAutoReverse(false);
		timeline.getKeyFrames().clear();
		timeline.getKeyFrames().addAll(
				new KeyFrame(Duration.ZERO, new KeyValue(imagen.translateYProperty(), 0)),
				new KeyFrame(new Duration(300), new KeyValue(imagen.translateYProperty(), movimientoY)));
		timeline.play();
	}

	/**
	 * Restores the tile's normal picture and puts the animation back at its start.
	 */
	@FXML
	private void detenerTimeLineArticulos() {
		articulos.setImage(new Image(getClass().getResourceAsStream("assets/articulos.png")));
		pararTimeLine();
	}

	@FXML
	private void detenerTimeLinePedidos() {
		pedidos.setImage(new Image(getClass().getResourceAsStream("assets/pedidos.png")));
		pararTimeLine();
	}

	@FXML
	private void detenerTimeLineCuentaCorriente() {
		cuentacorriente.setImage(new Image(getClass().getResourceAsStream("assets/cuenta_corriente.png")));
		pararTimeLine();
	}

	@FXML
	private void detenerTimeLineDescuentos() {
		descuentos.setImage(new Image(getClass().getResourceAsStream("assets/descuentos.png")));
		pararTimeLine();
	}

	@FXML
	private void detenerTimeLineReclamos() {
		reclamosydevoluciones.setImage(new Image(getClass().getResourceAsStream("assets/reclamos.png")));
		pararTimeLine();
	}

	@FXML
	private void detenerTimeLineVariaciones() {
		variacionesdeprecio.setImage(new Image(getClass().getResourceAsStream("assets/variacionesprecio.png")));
		pararTimeLine();
	}

	@FXML
	private void detenerTimeLineContacto() {
		contacto.setImage(new Image(getClass().getResourceAsStream("assets/contacto.png")));
		pararTimeLine();
	}

	/**
	 * Playing, jumping to time zero and stopping brings the timeline back to its start, whose
	 * keyframe sets translateY to 0, so the last animated tile returns to its resting place.
	 */
	private void pararTimeLine() {
		timeline.play();
		timeline.jumpTo(Duration.ZERO);
		timeline.stop();
	}

	/**
	 * Only the first press of F1, F2 or F4 to F8 starts an animation; other keys leave
	 * teclaPresionada unchanged, and F3 has no tile.
	 */
	@FXML
	private void onKeyPressedMain(KeyEvent key) {
		if (!teclaPresionada) {
			if (KeyCode.F1 == key.getCode()) {
				comenzarTimeLineArticulos();
				teclaPresionada = true;

			}
			if (KeyCode.F2 == key.getCode()) {
				comenzarTimeLinePedidos();
				teclaPresionada = true;
			}
			if (KeyCode.F4 == key.getCode()) {
				comenzarTimeLineCuentaCorriente();
				teclaPresionada = true;
			}
			if (KeyCode.F5 == key.getCode()) {
				comenzarTimeLineDescuentos();
				teclaPresionada = true;
			}
			if (KeyCode.F6 == key.getCode()) {
				comenzarTimeLineReclamos();
				teclaPresionada = true;
			}
			if (KeyCode.F7 == key.getCode()) {
				comenzarTimeLineVariaciones();
				teclaPresionada = true;
			}
			if (KeyCode.F8 == key.getCode()) {
				comenzarTimeLineContacto();
				teclaPresionada = true;
			}
		}
	}

	/**
	 * The flag is cleared on every release, then the key picks a section, so sections open at
	 * release, after the press animation. Enter searches with the text in buscarinput.
	 */
	@FXML
	private void onKeyReleasedMain(KeyEvent key) {
		teclaPresionada = false;
		if (KeyCode.F1 == key.getCode()) {
			handleArticulosAction();
		} else if (KeyCode.F2 == key.getCode()) {
			handlePedidosAction();
		} else if (KeyCode.F4 == key.getCode()) {
			handleCuentaCorrienteAction();
		} else if (KeyCode.F5 == key.getCode()) {
			handleDescuentosAction();
		} else if (KeyCode.F6 == key.getCode()) {
			handleReclamosAction();
		} else if (KeyCode.F7 == key.getCode()) {
			handleVariacionesAction();
		} else if (KeyCode.F8 == key.getCode()) {
			handleContactoAction();
		} else if (KeyCode.ENTER == key.getCode()) {
			busquedaGeneral();
		}
	}

	/**
	 * Loads the frame and opens its general search tab with the search box text.
	 */
	@FXML
	private void busquedaGeneral() {
		cargarMarcoGeneral();
		controladorMarcoGeneral.showBusquedaGeneralTab(this.buscarinput.getText());

	}

	/**
	 * Dialogs and the what's-new window use this stage as owner, so it should be set before
	 * initializePosInstalation.
	 */
	public void setMainStage(Stage stage) {
		mainStage = stage;

	}

}
