/*
 * Background thread that sleeps one millisecond, then asks the ControladorPedidos component to
 * show sent orders on the JavaFX application thread.
 */
package ar.com.syrador.subprocesos;

import ar.com.syrador.ControladorPedidos;
import ar.com.syrador.factories.ServiceManager;
import ar.com.syrador.guiUtiles.DialogUtils;

import javafx.application.Platform;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LlamarMostrarEnviados extends Thread {
	
	private static final Logger logger = LoggerFactory.getLogger(LlamarMostrarEnviados.class);
	/**
	 * Fetched from ServiceManager when each instance is created, not when the thread runs.
	 */
	private ControladorPedidos controladorPedidos = ServiceManager.getComponent(ControladorPedidos.class);
    
	public LlamarMostrarEnviados() {
		super("llamarEnviados");
	}

	public void run() {
    	try {
    		// This sleep only delays the queued call. An interruption here lands in the catch
    		// below.
    		Thread.sleep(1);
     	 	Platform.runLater(new Runnable() {
			@Override
			public void run() {
				controladorPedidos.mostrarPedidosEnviados();
			}
    	 	});
    	} catch (Exception ex) { 
    		logger.error("se agrega log", ex);
    		DialogUtils.showError(ex);
    	}	
	}
}
