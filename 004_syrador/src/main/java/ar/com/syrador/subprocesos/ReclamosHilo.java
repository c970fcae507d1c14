/*
 * Background thread that fetches warranty claims, or the log entries of one claim, from the online
 * service and puts them into a ListView or a TableView. The thread name picks the work: "Obtener
 * Reclamos" uses the list, filter and date from the first constructor, and "Obtener logs de
 * reclamos" uses the table and claim number from the second. Any other name does nothing. Service
 * calls run on this thread and widget updates are queued with Platform.runLater.
 */
package ar.com.syrador.subprocesos;

import ar.com.syrador.Subproceso;
import ar.com.syrador.client.model.ReclamoGarantia;
import ar.com.syrador.client.model.ReclamoGarantiaLog;
import ar.com.syrador.factories.ServiceManager;
import ar.com.syrador.guiUtiles.DialogUtils;
import ar.com.syrador.servicios.ServiceArcoreRefactor;
import ar.com.syrador.utiles.DateTimeFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.scene.control.ListView;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.TableView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReclamosHilo extends Thread {
	
	private ServiceArcoreRefactor arcoreServiceOnline = ServiceManager.getServiceArcoreOnline();
	private static final Logger logger = LoggerFactory.getLogger(ReclamosHilo.class);
    
	private final ListView<String> cabecerasReclamos;
    private final TableView<ReclamoGarantiaLog> tablaReclamosLog;
	private final ProgressIndicator barraProgresoGenerica;
	private final boolean traerSoloPendientes;
	private final Date fechaDesde;
	private final int nroReclamo;

	/**
	 * List mode: no table and claim number -1, so this instance must be started with the name
	 * "Obtener Reclamos".
	 */
	public ReclamosHilo(String nombre, ListView<String> reclamos, ProgressIndicator barraprogreso, boolean traerSoloPendientes, Date fecha) {
		super(nombre);
		this.cabecerasReclamos = reclamos;
		this.barraProgresoGenerica = barraprogreso;
		this.traerSoloPendientes = traerSoloPendientes;
		this.fechaDesde = fecha;
		this.nroReclamo = -1;
		this.tablaReclamosLog = null;
	}

	/**
	 * Log mode: no list, filter or date, so this instance must be started with the name "Obtener
	 * logs de reclamos".
	 */
	public ReclamosHilo(String nombre, TableView<ReclamoGarantiaLog> tablaReclamosLog, ProgressIndicator barraprogreso, int nroReclamo) {
		super(nombre);
		this.cabecerasReclamos = null;
		this.traerSoloPendientes = false;
		this.fechaDesde = null;
		this.tablaReclamosLog = tablaReclamosLog;
		this.barraProgresoGenerica = barraprogreso;
		this.nroReclamo = nroReclamo;
	}

	public void run() {
    	try {
    		// A name that matches neither case skips all work and leaves the progress indicator
    		// untouched.
    		switch (this.getName()) {
			case "Obtener Reclamos":
				Subproceso.modificarVisibilidadBarraProgresoControlado(true, barraProgresoGenerica);
				List<ReclamoGarantia> reclamos = arcoreServiceOnline.getReclamosSec(fechaDesde);

				// Filled completely on this thread before it is queued, so the UI thread only
				// reads it.
				final ArrayList<String> valoresAMostrar = new ArrayList<String>();
	     		for(ReclamoGarantia reclamo : reclamos) {
	     			if(traerSoloPendientes) {
	     				// With the pending-only filter, a claim is skipped when its getDescerga
	     				// text contains "RESUELTO" anywhere. The check is case-sensitive.
	     				if(!reclamo.getDescerga().contains("RESUELTO")) {
	     					String fechaReclamoString = DateTimeFormat.GENERAL_DATE.format(reclamo.getFeccrga());
	     					// Each entry has three lines: number and formatted date; then
	     					// getMarcrga, getCodirga and getSuperga; then the description with
	     					// "Cant:", the quantity and getDescerga.
	     					valoresAMostrar.add(	reclamo.getNumerga() + " - " + fechaReclamoString + "\n" + reclamo.getMarcrga() + "      " + reclamo.getCodirga() + "        " + reclamo.getSuperga() + "\n" +
	     							reclamo.getDescripcion() + "\n" + "Cant: " + reclamo.getCantrga() +"       " + reclamo.getDescerga()); 	     			}
	    			} else {
	    				// Same three-line format as the filtered branch, applied to every claim.
	    				String fechaReclamoString = DateTimeFormat.GENERAL_DATE.format(reclamo.getFeccrga());
	     				valoresAMostrar.add(	reclamo.getNumerga() + " - " + fechaReclamoString + "\n" + reclamo.getMarcrga() + "      " + reclamo.getCodirga() + "        " + reclamo.getSuperga() + "\n" +
	     						reclamo.getDescripcion() + "\n" + "Cant: " + reclamo.getCantrga() +"       " + reclamo.getDescerga()); 
	    			}
	    		}
				Platform.runLater(new Runnable() {
					@Override
					public void run() {
						// Replaces the whole item list, dropping what was shown before.
						cabecerasReclamos.setItems(FXCollections.observableArrayList(valoresAMostrar));
					}
				});		
				
				// Runs right after queuing, possibly before the list appears. After an exception
				// the catch below hides the indicator instead.
				Subproceso.modificarVisibilidadBarraProgresoControlado(false, barraProgresoGenerica);
				break;
			case "Obtener logs de reclamos":
				Subproceso.modificarVisibilidadBarraProgresoControlado(true, barraProgresoGenerica);
				// Uses the claim number from the log constructor. An instance built for the list
				// would pass -1 here.
				final List<ReclamoGarantiaLog> reclamosLogs = arcoreServiceOnline.getReclamosLogSec(nroReclamo);
				Platform.runLater(new Runnable() {
					@Override
					public void run() {
						// Each observableArrayList call copies into a new list, so the table never
						// holds the service's own list.
						tablaReclamosLog.setItems(FXCollections.observableArrayList(FXCollections.observableArrayList(reclamosLogs)));
					}
				});		
				
				Subproceso.modificarVisibilidadBarraProgresoControlado(false, barraProgresoGenerica);
				break;
			}
    	} catch (Exception ex) { 
    		logger.error("se agrega log", ex);
    		// Hides the indicator whichever step threw, then shows the error to the user.
    		Subproceso.modificarVisibilidadBarraProgresoControlado(false, barraProgresoGenerica);
    		DialogUtils.showError(ex);
    	} 	
	}
}
