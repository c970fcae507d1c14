/*
 * Background thread that sleeps one millisecond, then gives keyboard focus to the given table on
 * the JavaFX application thread.
 */
package ar.com.syrador.subprocesos;

import javafx.application.Platform;
import javafx.scene.control.TableView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RequestFocus extends Thread {
	
	private TableView<?> tabla;
	private static final Logger logger = LoggerFactory.getLogger(RequestFocus.class);
    
	public RequestFocus(TableView<?> tabla) {
		super("solicitarFoco");
		this.tabla = tabla;
	}

	public void run() {
    	try {
    		Thread.sleep(1);
     	 	Platform.runLater(new Runnable() {
			@Override
			public void run() {
            	tabla.requestFocus();            
			}
    	 	});
    	} catch (Exception ex) { 
    		// Errors are only logged here, with no dialog for the user.
    		logger.error("se agrega log", ex);
    	}	
	}
}
