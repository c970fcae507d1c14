/*
 * Declares the quote operations: building a current quote by adding articles with a quantity,
 * listing, replacing or removing its rows by index, and generating a document from rows. Quote
 * settings come from a list of Configuracion entries, and stored quotes are deleted by name.
 */
package ar.com.syrador.servicios;

import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.entidadesLocales.DTORenglonPresupuesto;
import ar.com.syrador.exceptions.ArcoreException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface ServicePresupuesto {
	
	/**
	 * The full overload takes preview and open flags, the quote name, recipient details and a
	 * reference along with the rows.
	 */
	public abstract void generarPresupuesto(boolean esVistaPrevia, boolean abrir, String nombrePresupuesto, String nombreDestinatario, String direccionDestinatario, 
			String localidadDestinatario, String contactoDestinatario, String telefonoDestinatario, String emailDestinatario, String referencia, ArrayList<DTORenglonPresupuesto> renglones);

	public abstract void generarPresupuesto(ArrayList<DTORenglonPresupuesto> renglones);
	 
	public abstract ArrayList<Configuracion> getConfiguracionesPresupuesto();

	/**
	 * The configuration list to search is passed in, typically the result of
	 * getConfiguracionesPresupuesto.
	 */
	public abstract Configuracion getVariablePresupuesto(String nombre, ArrayList<Configuracion> configuraciones);
	
	public abstract File getDirectorioPresupuestos(); 
	
	public abstract void agregarAPresupuesto(Articulo articulo, int cantidad) throws ArcoreException;
	
	public abstract int getCantidadArticulosPresupuesto(); 
	
	public abstract List<DTORenglonPresupuesto> getArticulosPresupuestoActual();
	
	public abstract void setPresupuestoActual(ArrayList<DTORenglonPresupuesto> renglones);

	public abstract void borrarDePresupuestoActual(int indice);

	public abstract boolean deletePresupuestoAlmacenado(String nombre);

}
