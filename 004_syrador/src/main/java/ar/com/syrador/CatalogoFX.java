/*
 * Boots the JavaFX desktop catalogue by running a background task and then building the main
 * window once that task finishes. longStart runs the heavy startup work off the FX thread: it
 * checks the symmetric key, builds the app context, upgrades the database, cleans upgrade files
 * and waits for an init thread, reporting progress to the preloader. When that task sets the ready
 * property, start's listener moves to the FX thread and loads main.fxml. It then sizes the stage
 * and either continues post-installation setup or opens a modal validation window. On exit, stop
 * installs a pending software upgrade before the normal shutdown.
 */
package ar.com.syrador;

import ar.com.syrador.context.CatalogoAppContext;
import ar.com.syrador.enums.UpgradeState;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.factories.ServiceManager;
import ar.com.syrador.guiUtiles.ImageUtils;
import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.model.dto.ClientInfoDTO;
import ar.com.syrador.model.dto.FileDTO;
import ar.com.syrador.model.dto.InitialConfigurationDTO;
import ar.com.syrador.model.dto.InstallationDetailsDTO;
import ar.com.syrador.servicios.ApplicationUpdateService;
import ar.com.syrador.servicios.ServiceApplication;
import ar.com.syrador.servicios.ServiceArcore;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.impl.ServiceArchivosBean;
import ar.com.syrador.servicios.security.ArcoreSecurityCredentials;
import ar.com.syrador.servicios.security.ServiceSeguridad;
import ar.com.syrador.utiles.Configuration;

import java.io.IOException;
import java.net.URL;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.application.Preloader;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.concurrent.Task;
import javafx.event.EventHandler;
import javafx.geometry.Rectangle2D;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Dialogs;
import javafx.scene.image.Image;
import javafx.stage.Modality;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.WindowEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * punto de entrada de la aplicación JavaFX
 * 
 */
public final class CatalogoFX extends Application {
	/**
	 * Stylesheet resolved next to the Dialogs class; it is added to the main scene so dialogs
	 * opened from it pick up that styling.
	 */
	private static final URL DIALOGS_CSS_URL = Dialogs.class.getResource("dialogs.css");

	private static final Logger LOGGER = LoggerFactory.getLogger(CatalogoFX.class);

	/**
	 * Minimum stage size, and also the threshold for the app context's screen layout: a primary
	 * screen wider than the minimum width gets the large layout.
	 */
	private static double MAIN_STAGE_MIN_WIDTH = 1024;
	private static double MAIN_STAGE_MIN_HEIGHT = 728;

	/**
	 * Flips to true only at the end of the background task, including after logged failures inside
	 * its try block. An exception thrown before that block ends the task without setting it, and
	 * the main window is then never built.
	 */
	private BooleanProperty ready = new SimpleBooleanProperty(false);

	/**
	 * Primary screen's visual bounds captured when the window opens; the height listener compares
	 * against them.
	 */
	private double stageInitialWidth;
	private double stageInitialHeight;

	public static final Image APPLICATION_ICON_IMAGE = ImageUtils
			.createImage(ServiceArchivosBean.StaticContentEnum.APPLICATION_ICON);

	@Override
	public void start(final Stage stage) throws Exception {
		// Starts the background thread before the listener is registered; start returns right
		// away, so the preloader stays visible until ready fires.
		longStart();

		ready.addListener(new ChangeListener<Boolean>() {
			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				// The listener runs on the background task's thread, so all scene work is posted
				// to the FX application thread with runLater.
				if (Boolean.TRUE.equals(newValue)) {
					Platform.runLater(new Runnable() {

						@Override
						public void run() {
							try {
								ServiceApplication applicationService = ServiceManager
										.getComponent(ServiceApplication.class);
								ServiceCliente clienteService = ServiceManager.getComponent(ServiceCliente.class);
								ArcoreFxmlLoader loader = new ArcoreFxmlLoader(
										getClass().getResource("fxml/main.fxml"));
								Parent root = (Parent) loader.load();
								ControladorMain mainController = (ControladorMain) loader.getController();

								mainController.setMainStage(stage);
								Scene scene = new Scene(root);

								stage.setScene(scene);

								stage.setResizable(true);
								stage.getIcons().add(APPLICATION_ICON_IMAGE);
								stage.setMinWidth(MAIN_STAGE_MIN_WIDTH);
								stage.setMinHeight(MAIN_STAGE_MIN_HEIGHT);
								// Must run after the minimum sizes are set, because it opens the
								// window at the full visual bounds of the primary screen.
								checkWindowIsResized(stage);
								String applicationTitle = applicationService.getApplicationTitle();
								stage.setTitle(applicationTitle);
								LOGGER.info(applicationTitle);
								stage.getScene().getStylesheets().addAll(new String[] { DIALOGS_CSS_URL.toExternalForm() });
								stage.show();
								// Finished installations go straight to the main controller's
								// post-install setup; otherwise the validation window is opened on
								// top of the main stage.
								if (clienteService.isInstalacionTerminada()) {
									mainController.initializePosInstalation();
								} else {
									showValidarScene();
								}
							} catch (Exception e) {
								// Any failure here is only logged, so the stage may stay unshown
								// or half-configured.
								LOGGER.error("Se agrega log", e);
							}
						}

						private void checkWindowIsResized(final Stage stage) {
							Screen screen = Screen.getPrimary();
							Rectangle2D bounds = screen.getVisualBounds();
							stageInitialWidth = bounds.getWidth();
							stageInitialHeight = bounds.getHeight();
							stage.setWidth(stageInitialWidth);
							stage.setHeight(stageInitialHeight);

							// Registered after the initial setWidth/setHeight, so the opening
							// resize does not trigger it. Later, whenever the height lands exactly
							// on the captured screen height while the width also matches, the
							// window shrinks to 1024x728 and is centred. For example, on a
							// 1920x1040 visual area, returning to 1920x1040 shrinks it.
							stage.heightProperty().addListener(new ChangeListener<Number>() {

								@Override
								public void changed(ObservableValue<? extends Number> observable, Number oldValue,
										Number newValue) {
									if (newValue.doubleValue() == stageInitialHeight
											&& stage.getWidth() == stageInitialWidth) {
										stage.setWidth(MAIN_STAGE_MIN_WIDTH);
										stage.setHeight(MAIN_STAGE_MIN_HEIGHT);
										stage.centerOnScreen();
									}
								}
							});
						}

						private void showValidarScene() throws IOException {
							final ArcoreFxmlLoader fl = new ArcoreFxmlLoader();
							fl.setLocation(getClass().getResource("fxml/validarNuevo.fxml"));
							fl.load();
							Parent rootValidarNuevo = fl.getRoot();
							// Window-modal utility window owned by the main stage, so it blocks
							// input to the main window while it is open.
							Stage stageValidarNuevo = new Stage(StageStyle.UTILITY);
							stageValidarNuevo.initModality(Modality.WINDOW_MODAL);
							stageValidarNuevo.initOwner(stage);
							stageValidarNuevo.setTitle("Catálogo Electrónico Ejemplo S.A. ");

							Scene sceneValidarNuevo = new Scene(rootValidarNuevo);
							stageValidarNuevo.setScene(sceneValidarNuevo);
							// Closing the validation window also closes the main stage.
							stageValidarNuevo.setOnCloseRequest(new EventHandler<WindowEvent>() {
								@Override
								public void handle(WindowEvent event) {
									stage.close();

								}
							});
							ControladorValidar controladorValidar = (ControladorValidar) fl.getController();
							// Called after load so the controller's FXML fields are already
							// injected.
							controladorValidar.postInitialize();
							stageValidarNuevo.show();
						}

					});
				}
			}
		});
	}

	private void longStart() {
		Task<Void> task = new Task<Void>() {
			@Override
			protected Void call() throws Exception {
				ArcoreFxmlLoader.getApplicationcontext();
				ApplicationUpdateService applicationUpdateService = ServiceManager.getApplicationUpdateService();
				ServiceSeguridad securityService = ServiceManager.getComponent(ServiceSeguridad.class);
				notifyPreloader(new Preloader.ProgressNotification(0.2));
				// Each step that completes advances the preloader bar by 0.2. A failure at any
				// step skips the remaining steps, but ready is still set below.
				try {
					boolean isLlaveSimetricaValida = securityService.isLLaveSimetricaValida();
					initializeCatalogoAppContext(isLlaveSimetricaValida);
					notifyPreloader(new Preloader.ProgressNotification(0.4));
					applicationUpdateService.upgradeDataBase();
					notifyPreloader(new Preloader.ProgressNotification(0.6));
					applicationUpdateService.cleanUpgradeFiles();
					notifyPreloader(new Preloader.ProgressNotification(0.8));
					Subproceso hilo = new Subproceso("Inicializar Aplicacion");
					hilo.start();
					// Waits at most 180000 ms (three minutes) for the init thread, then carries on
					// whether or not it has finished.
					hilo.join(180000L);

					notifyPreloader(new Preloader.ProgressNotification(0.9));

				} catch (Exception ex) {
					LOGGER.error("Se agrega log", ex);
				}

				ready.setValue(Boolean.TRUE);
				notifyPreloader(new Preloader.ProgressNotification(1));
				// BEFORE_START tells the preloader that startup work is done.
				notifyPreloader(new Preloader.StateChangeNotification(Preloader.StateChangeNotification.Type.BEFORE_START));
				return null;
			}

			// Builds the client info from the project version and the security credentials (client
			// number, installation number, security file) and asks the remote service for the
			// initial configuration. If anything fails, a default InitialConfigurationDTO is used
			// so startup can continue.
			private void initializeCatalogoAppContext(boolean isLlaveSimetricaValida) throws ArcoreException {
				InitialConfigurationDTO config = null;
				ServiceArcore arcoreService = ServiceManager.getServiceArcore();
				ServiceSeguridad seguridadService = ServiceManager.getComponent(ServiceSeguridad.class);
				try {
					ClientInfoDTO clientInfo = new ClientInfoDTO();
					clientInfo.setSoftwareVersion(Configuration.getAsString(Configuration.PropertyEnum.PROJECT_VERSION));
					ArcoreSecurityCredentials securityData = (ArcoreSecurityCredentials) seguridadService
							.getCredentials();
					FileDTO fileDTO = new FileDTO(securityData.getArchivoSeguridad().getNombre(), securityData
							.getArchivoSeguridad().getArchivo());
					InstallationDetailsDTO installationDetails = new InstallationDetailsDTO(
							securityData.getNroCliente(), securityData.getNroInstalacion(), fileDTO);
					clientInfo.setInstallationDetails(installationDetails);
					config = arcoreService.getInitialConfiguration(clientInfo);

				} catch (Exception e) {
					LOGGER.error("Ocurrió un error obteniendo los datos de configuración del Ws", e);
					LOGGER.info("Se utilizará una configuración por defecto para permitir el  arranque del  sistema");
					config = new InitialConfigurationDTO();
				}
				// Strictly greater than: a 1366-wide screen gets the large layout, while exactly
				// 1024 gets the small one.
				if (Screen.getPrimary().getVisualBounds().getWidth() > MAIN_STAGE_MIN_WIDTH) {
					CatalogoAppContext.initializeInstance(config, isLlaveSimetricaValida,
							ar.com.syrador.context.CatalogoAppContext.ScreenLayoutEnum.SCREENLAYOUT_SIZE_LARGE);
				} else {
					CatalogoAppContext.initializeInstance(config, isLlaveSimetricaValida,
							ar.com.syrador.context.CatalogoAppContext.ScreenLayoutEnum.SCREENLAYOUT_SIZE_SMALL);
				}
			}
		};
		Thread t = new Thread(task);
		t.start();

	}

	@Override
	public void init() {
	}

	public static void main(String[] args) {
		launch(args);
	}

	@Override
	public void stop() throws Exception {
		ApplicationUpdateService applicationUpdateService = ServiceManager
				.getComponent(ApplicationUpdateService.class);
		try {
			// A software upgrade flagged as ready to install is applied only at shutdown.
			if (UpgradeState.READY_TO_INSTALL.equals(applicationUpdateService.getSoftwareUpgradeState())) {
				applicationUpdateService.installSoftwareUpgrade();
			}
		} finally {
			// In finally, so the framework's own stop runs even if the upgrade install throws.
			super.stop();
		}
	}

}
