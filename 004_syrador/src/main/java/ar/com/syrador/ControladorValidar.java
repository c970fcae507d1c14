/*
 * Drives the client-registration screen: it shows the stored client and installation, registers a
 * typed client number, and checks whether the installation is enabled. postInitialize must be
 * called after the FXML fields are injected, because initialize does nothing. Edits to the number
 * field are debounced by a shared PauseTransition, then range-checked and registered on a
 * background thread. A successful registration or an enabled check leads to a data update on
 * downloadExecutor, then a backup check and optional restore, then a relaunch of catalogoFX and
 * exit. Three form-state helpers enable or disable the field and button around each background
 * step.
 */
package ar.com.syrador;

import ar.com.syrador.context.CatalogoAppContext;
import ar.com.syrador.context.DataSourceType;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.guiUtiles.DialogUtils;
import ar.com.syrador.servicios.ServiceAppExecution;
import ar.com.syrador.servicios.ServiceBackup;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.security.ServiceSeguridad;
import ar.com.syrador.task.DataUpdateDownloaderFXService;
import ar.com.syrador.task.DataUpdateTask;
import ar.com.syrador.utiles.messages.Message;
import ar.com.syrador.webservice.Exception_Exception;

import java.net.URL;
import java.util.ResourceBundle;
import java.util.concurrent.Executor;

import javafx.animation.PauseTransition;
import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.concurrent.Task;
import javafx.concurrent.WorkerStateEvent;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.Dialogs;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.TextField;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import javafx.util.Duration;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Injectable bean whose services come through JSR-330 injection and whose controls are filled by
 * FXML, so both must be wired before postInitialize runs.
 */
@Named
public class ControladorValidar implements Initializable {

	private static final Logger logger = LoggerFactory.getLogger(ControladorValidar.class);

	@Inject
	private ServiceAppExecution appExecutionService;
	
    @Inject
    private ServiceCliente serviceCliente;
    
    @Inject
    private ServiceSeguridad serviceSeguridad;
    
    @Inject
    private ServiceBackup serviceBackup;
    
    /**
     * Only the data update task runs on this executor; the other tasks each start on a new Thread.
     */
    @Inject @Qualifier("downloadExecutor")
    private Executor downloadExecutor;
    
    @Inject
    private ControladorMarcoGeneral controladorMarcoGeneral;
    
    @FXML
    private Label habilitaInstall;

    @FXML
    private Label lblNombreCliente;

    @FXML
    private TextField nroCliente;

    @FXML
    private Label nroInstalacion;
    
    @FXML
    private Button clienteValido;
	
    @FXML
    private ProgressIndicator progressIndicator;
   
    /**
     * Queried only through isRunning, so a second data update is not started while one is in
     * progress.
     */
    @Inject
    private DataUpdateDownloaderFXService dataUpdateDownloaderFXService;
    
    
	/**
	 * One transition for the whole field: each text change restarts it, so registration runs only
	 * after typing pauses.
	 */
	private PauseTransition pause;
	/**
	 * Seconds of quiet before a typed number is processed; read once when the transition is
	 * created.
	 */
	private static Integer SEARCH_REGISTER_INTERVAL = 2;


	/**
	 * Left empty; form setup waits for postInitialize, once the injected services are available.
	 */
	@Override
	public void initialize(URL url, ResourceBundle rb) {
	}
		
	public void postInitialize() {
		
		// -1 means no client is stored; any other value fills the form from the stored data.
		int numeroCliente = this.serviceCliente.getNumeroCliente(); 
		if (numeroCliente != -1) {
		    int numeroInstalacion = this.serviceCliente.getIdInstalacion();
		    String nombreCliente = this.serviceCliente.getClienteOrNull().getNombre();

		    // Set before the change listener is attached at the end of this method, so filling the
		    // field here does not trigger a registration.
		    this.nroCliente.setText(numeroCliente + "");
		    this.setManualRegistrationStateForm();
		    this.lblNombreCliente.setText(nombreCliente);
		    this.nroInstalacion.setText(numeroInstalacion + "");
	            
		    //Actualizo los datos al comenzar la aplicacion
		    this.clienteValidoAsync();
		    		    
		} else {
		    // No stored client: editable empty field, and the validate button stays off until a
		    // client exists.
		    this.setInitialStateForm();
		}
      		
		//Comienzo a escuchar cambios de numero de cliente
		this.configureNroClienteChangeListener();
	}

    /**
     * Start state: only the number field is usable and the name and installation labels are blank.
     */
    private void setInitialStateForm() {
		this.nroCliente.setDisable(false);
    	this.clienteValido.setDisable(true);
		this.lblNombreCliente.setText("");
		this.nroInstalacion.setText("");
	}

    /**
     * Both the field and the button are usable, letting the user retype a number or re-run the
     * check.
     */
    private void setManualRegistrationStateForm() {
    	this.nroCliente.setDisable(false);
    	this.clienteValido.setDisable(false);
	}

    /**
     * Locks the field and button while a background task runs; the task's success or failure
     * handler unlocks them again.
     */
    private void setProcessingStateForm() {
    	this.nroCliente.setDisable(true);
    	this.clienteValido.setDisable(true);
	}

	private void showInstallationEnabled() {
		this.habilitaInstall.setText("Habilitada");
		this.habilitaInstall.setTextFill(Color.GREEN);
	}

	private void showInstallationDisabled() {
		this.habilitaInstall.setText("Deshabilitada");
		this.habilitaInstall.setTextFill(Color.RED);
	}

    private void configureNroClienteChangeListener() {
    	
    	// Created once here; the listener below reuses it.
    	this.pause = new PauseTransition(Duration.seconds(SEARCH_REGISTER_INTERVAL));
    	
		this.nroCliente.textProperty().addListener(new ChangeListener<String>() {
			
            @Override  
            public void changed(ObservableValue<? extends String> observable,String oldValue, final String newValue) {
            	
            	// The handler is replaced on each change and reads the field text when the pause
            	// ends, not newValue. Example: typing 1, 12, 123 quickly restarts the pause each
            	// time, and only 123 is processed, 2 seconds after the last key.
            	pause.setOnFinished(new EventHandler<ActionEvent>() {
            		
					@Override
					public void handle(ActionEvent event) {

						// Invalid text, including an emptied field, yields -1 after
						// validarNroCliente has already shown its dialog, so nothing is
						// registered.
						int numeroCliente = validarNroCliente(nroCliente.getText());

						if (numeroCliente != -1) {
							registerInstallationOnBackground(numeroCliente );	
						}
					}
				});

            	pause.playFromStart();
            }
        });
	}
    
    private void registerInstallationOnBackground(final int numeroCliente) {
    	
 		// registrarCliente's Integer result is the new installation number shown in the form.
 		Task<Integer> task = new Task<Integer>() {
 			@Override
 			protected Integer call() throws Exception {
				return serviceSeguridad.registrarCliente(numeroCliente);
 			}
 		};

 		// Task event handlers run on the JavaFX application thread, so touching controls here is
 		// allowed.
 		task.setOnRunning(new EventHandler<WorkerStateEvent>() {
     		@Override
     		public void handle(WorkerStateEvent event) {
     	   		progressIndicator.setVisible(true);
     	   		setProcessingStateForm();
     		}
 		});

 		task.setOnSucceeded(new EventHandler<WorkerStateEvent>() {
 			@SuppressWarnings("unchecked")
 			@Override
 			public void handle(WorkerStateEvent event) {
 				progressIndicator.setVisible(false);
 				String numeroInstalacion = ((Task<Integer>)event.getSource()).getValue().toString();
 				// The client name is read from serviceCliente, not from the task result.
 				String nombreCli = serviceCliente.getClienteOrNull().getNombre(); 
 				
 				lblNombreCliente.setText(nombreCli);
 				nroInstalacion.setText(numeroInstalacion);
 				// Chains into the enabled check, which locks the form again until that check
 				// finishes.
 				clienteValidoAsync();
 				
 				logger.info("Se genero la instalcion con el nro:" + numeroCliente + " nro Install: " + numeroInstalacion);
 			}
 		});

 		task.setOnFailed(new EventHandler<WorkerStateEvent>() {
 			@Override
 			public void handle(WorkerStateEvent event) {
 				progressIndicator.setVisible(false);
 				setInitialStateForm();
 				
 				Throwable e = event.getSource().getException();
 				// A cause of type Exception_Exception gets the fixed registration-error message;
 				// any other failure shows the exception itself.
 				if(e.getCause() != null && e.getCause() instanceof Exception_Exception) {
 					DialogUtils.showError(getStage(), Message.REGISTRACION_NUMERO_CLIENTE_ERROR);
 				} else {
 					DialogUtils.showError(getStage(), e);
 				}
 				
 				logger.error("Exception - registrarInstalacion ", event.getSource().getException());             
 			}
 		});

 		new Thread(task).start();
	}

	/**
	 * Button handler: it checks the stored client number, not the text in the field; with none
	 * stored the form is reset.
	 */
	@FXML
    public void clienteValido(){   
    	
		int numeroCliente = this.serviceCliente.getNumeroCliente();
		if (numeroCliente == -1) {
    		this.setInitialStateForm();
    	} else {
    		this.clienteValidoAsync();
    	}
    }
    
    /**
     * Busco si hay un backup disponible y si lo hay crea la pantalla de confirmación
     */
    
	private void restoreBackup() {

    	// isBackupAvailable runs off the UI thread; the dialogs and restore below run in the
    	// success handler on the FX thread.
    	Task<Boolean> task = new Task<Boolean>() {
		    @Override
		    protected Boolean call() throws Exception {
		    	return serviceBackup.isBackupAvailable();
		    }
		};
		
    	task.setOnRunning(new EventHandler<WorkerStateEvent>() {
    		@Override
    		public void handle(WorkerStateEvent event) {
	    		progressIndicator.setVisible(true);
	    		}
    	});
    	
   		task.setOnSucceeded(new EventHandler<WorkerStateEvent>() {  		    
   		    	@SuppressWarnings("unchecked")
   		    	@Override
	    		    public void handle(WorkerStateEvent event) {
	    		    	progressIndicator.setVisible(false);
	    					
	    				    if (((Task<Boolean>)event.getSource()).getValue()) {

	    						//Si el backup esta disponible se informa al usuario.
	    				    	Dialogs.DialogResponse response = Dialogs.showConfirmDialog(getStage(), 
	    				    														Message.BACKUP_AVAILABLE_CONFIRMATION_TEXT.getMessageDetail(), 
	    				    														Message.BACKUP_AVAILABLE_TEXT.getMessageDetail(), 
	    				    														Message.BACKUP_AVAILABLE_CONFIRMATION_TEXT.getMessageTitle(), 
	    				    														Dialogs.DialogOptions.YES_NO);
	    						
	    						if(Dialogs.DialogResponse.YES.equals(response)) {
			    					try {
			    						// Sets the routing data source to ACTIVE before restoring.
			    						CatalogoAppContext.setRoutingDatasourceType(DataSourceType.ACTIVE);
			    						serviceBackup.restore();
			    						Dialogs.showInformationDialog(getStage(),
			    								                      Message.BACKUP_RESTORE_SUCCESFULLY_TEXT.getMessageDetail(),
			    								                      Message.BACKUP_RESTORE_SUCCESFULLY_TEXT.getMessageTitle(),
			    								                      Message.GENERAL_INFO_WINDOW_TITLE.getMessageDetail());
	    					} catch (ArcoreException e) {
	    						progressIndicator.setVisible(false);
			    				Dialogs.showErrorDialog(getStage(), 
			    						"Error inesperado al restaurar los datos. Detalles: " + e.getMessage(), 
										"Error Inesperado", 
										"Error");
							} 
	    					
	    				}	    						
	    				    
	    				}
	    				// Reached whether a backup existed or not and whatever the user answered,
	    				// so this flow always ends in a relaunch.
	    				restartApp();
	    		    }
    		});
    	
   		task.setOnFailed(new EventHandler<WorkerStateEvent>() {
    			@Override
    			public void handle(WorkerStateEvent event) {
		    			logger.error("restauración fallida", event.getSource().getException());
		    			DialogUtils.showError(getStage(), event.getSource().getException());
		    			progressIndicator.setVisible(false);
    			        // A failed backup check also ends in a relaunch, after the error is shown.
    			        restartApp();
	    			} 
    		});

    	new Thread(task).start();
	}
    
    /**
     * Lanza nuevamente catalogoFX y cierra la aplicación actual.
     */
	private void restartApp() {
		//Inicio catalogoFX
		appExecutionService.runCatalogoFX();
		//cierro la app
		Platform.exit();
	}

    
    /**
     * Checks whether this installation is enabled and keeps the form locked until there is an
     * answer.
     */
    private void clienteValidoAsync() {
    	
    	Task<Boolean> task = new Task<Boolean>() {
		    @Override
		    protected Boolean call() throws Exception {
			 return serviceSeguridad.esClienteValido();
		    }
		};
		
    	task.setOnRunning(new EventHandler<WorkerStateEvent>() {
    		@Override
    		public void handle(WorkerStateEvent event) {
	    		// Clears the old Habilitada/Deshabilitada text so a stale status is not shown
	    		// during the check.
	    		habilitaInstall.setText("");
	    		progressIndicator.setVisible(true);
	    		setProcessingStateForm();
	    		}
    	});
    	
   		task.setOnSucceeded(new EventHandler<WorkerStateEvent>() {  		    
   		    	@SuppressWarnings("unchecked")
   		    	@Override
	    		    public void handle(WorkerStateEvent event) {
	    		    	progressIndicator.setVisible(false);
	    				// true: show enabled and start the data update, leaving the form locked;
	    				// false: show disabled and unlock for manual registration.
	    				if (((Task<Boolean>)event.getSource()).getValue()) {
	        				showInstallationEnabled();
	        				actualizar();
	        				
	        			} else {
	        				showInstallationDisabled();
	        				setManualRegistrationStateForm();
	        			}
	    		    }
    		});
    	
   		task.setOnFailed(new EventHandler<WorkerStateEvent>() {
    			@Override
    			public void handle(WorkerStateEvent event) {
		    			logger.error("se agrega log", event.getSource().getException());
		    			// A failed check is treated like a disabled installation, with an info
		    			// dialog instead of the exception.
		    			DialogUtils.showInfoDialog(getStage(), Message.REGISTRACION_INSTALLATION_ERROR);
	    				progressIndicator.setVisible(false);
	    				showInstallationDisabled();
	    				setManualRegistrationStateForm();
	    			} 
    		});

    	new Thread(task).start();
    }
   
    
    /**
     * Valida el número de cliente ingresado. Retorna un numero de cliente válido o -1 si es inválido
     * @param nroClienteStr
     */
    private int validarNroCliente(String nroClienteStr) {
    	
    	// Result is 1 to 999999 or -1.
    	int numeroCliente;
    	try {
    		numeroCliente = Integer.parseInt(nroClienteStr);
			// Example: "0" and "1000000" become -1, "42" stays 42; non-numeric or empty text
			// reaches the catch below.
			if (numeroCliente <= 0 || numeroCliente > 999999) {
				numeroCliente = -1;
			}
    	} catch (NumberFormatException ex) {
			numeroCliente = -1;
		} 

		if (numeroCliente == -1) {
	    	// The invalid-number dialog is shown here, so callers only need to test for -1.
	    	DialogUtils.showInfoDialog(Message.REGISTRACION_NUMERO_CLIENTE_INVALID);
		}
		
		return numeroCliente;
    }
	
	private void actualizar() {
    		
		// Runs only when no earlier update is still going; otherwise the error dialog below is
		// shown and the form stays locked.
		if(!this.dataUpdateDownloaderFXService.isRunning()) {
			Task<Void> task = new DataUpdateTask(true);
			// The loading dialog shows the task's messages and is closed in both the success and
			// failure handlers.
			final Stage processingDialog = DialogUtils.showLoadingDialog(getStage(), task.messageProperty());
	    		
			task.setOnSucceeded(new EventHandler<WorkerStateEvent>() {  		    
				@Override
			    	public void handle(WorkerStateEvent event) {
			    		processingDialog.close();
			    		// The backup step comes only after a successful update and ends by
			    		// relaunching the application.
			    		restoreBackup();
					}
				});
		    	
			task.setOnFailed(new EventHandler<WorkerStateEvent>() {
				@Override
				public void handle(WorkerStateEvent event) {
					processingDialog.close();
					// Unlocks the form that clienteValidoAsync locked, since no relaunch follows a
					// failed update.
					setManualRegistrationStateForm();
					Throwable ex = event.getSource().getException();
					logger.error("Error inesperado en la actualización de datos", ex);
					Dialogs.showErrorDialog(
							controladorMarcoGeneral.getConfiguracionStage(),
							"Error inesperado. La reinstalación de la aplicacion puede solucionarlo. Detalles: " + ex.getMessage(), 
							"Error Inesperado", 
							"Error");
				}
			});
			   
			// Runs on the shared download executor, not on a new Thread like the other tasks.
			downloadExecutor.execute(task);
	    	} else {
	    		Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(), 
	    							   "El proceso de actualización ejecutado anteriormente aún no ha finalizado.", 
	    							   "Proceso en ejecución",
										"Error");
	    	}
	 }
    
    private Stage getStage(){
    	// Uses the validate button's window, so this only works once the screen is attached to a
    	// shown stage.
    	return (Stage) this.clienteValido.getScene().getWindow();
    }
}
