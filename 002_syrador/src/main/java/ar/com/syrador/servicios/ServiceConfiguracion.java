package ar.com.syrador.servicios;

import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.entidades.Rentabilidadmarca;
import ar.com.syrador.entidadesLocales.DTORentabilidadMarcaMarca;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Variables are keyed by section and name. The ConfiguracionEnum methods are the non-deprecated
 * way to read and write them.
 */
public interface ServiceConfiguracion {

    /**
     * Takes ArrayList specifically, so callers holding another List type must copy it first.
     */
    void guardarConfiguraciones(ArrayList<Configuracion> arrayList) throws ArcoreException;

    void aumentarPresupuesto(int numero) throws ArcoreException;

    /**
     * Lets callers test a section/name pair without going through the deprecated lookup.
     */
    boolean existVariableConfiguracion(String seccion, String variable) throws ArcoreException;

    /**
     * This method consults for the given configuration variables.
     * 
     * @param seccion String that represents variable's category
     * @param variable String that represents the variable name
     * @return {@link Configuracion} representing the located variable or null if it wasn't found
     * 
     * @throws ArcoreException if something "bad" happens.
     */
    @Deprecated
    Configuracion getVariableConfiguracion(String seccion, String variable) throws ArcoreException;

    /**
     * Non-deprecated lookup keyed by ConfiguracionEnum; declares no exception, unlike the
     * section/name variant.
     */
    Configuracion getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum configuracion);
    
    /**
     * Returns only a String rather than the whole Configuracion entity.
     */
    String getValue(ServiceConfiguracionBean.ConfiguracionEnum theConfiguration);

    /**
     * Gets the "last data downloaded" Date. This may reference the last date when a full download was performed successfully.
     * 
     * @return The referenced Date or null if it wasn't found.
     */
    Date getVariableLastDataDownload();

    /**
     * Sets the "last data downloaded" Date. This should only be used when a full download was successfully performed.
     * 
     * @param theLastDataDownloadDate The date of the last successful download.
     */
    void setVariableLastDataDownload(Date theLastDataDownloadDate);

    /**
     * This is the replacement that the deprecated three-String setter points to. Unlike that
     * setter, it declares no checked SQLException.
     */
    void setVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum configurationEnum, String type);

    /**
     * This method either creates or updates the given configuration variables.
     * 
     * @param category	String that represents variable's category
     * @param name	String that represents the variable name to save or update
     * @param value	String that represents the value to save or update
     * @throws SQLException if something "bad" happens with the database
     * @deprecated Use {@link #setVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum, String) SETTER-enum}
     */
    @Deprecated
    void setVariableConfiguracion(String category, String name, String value) throws SQLException;

    /**
     * This method removes the given configuration variables.
     * 
     * @param seccion	String that represents variable's category
     * @param varName	String that represents the variable name to remove
     */
    @Deprecated
    void eliminarVariableConfiguracion(String seccion, String varName);

    /**
     * Contar todas las configuraciones de la base de datos.
     * 
     * @throws Exception
     */
    int getCantVariableConfiguracion() throws Exception;

    /**
     * Saves a single Configuracion. guardarConfiguraciones takes an ArrayList of them and declares
     * ArcoreException.
     */
    void guardarVariableConfiguracion(Configuracion c);

    /**
     * Grabar o actualizar la rentabilidad por marca.
     * 
     * @param rentabilidadmarca
     * @throws Exception
     */
    int setRentabilidadMarca(Rentabilidadmarca rentabilidadmarca) throws Exception;

    /**
     * Borrar la rentabilidad por marca.
     * 
     * @param rentabilidadmarca
     */
    int removerRentabilidadMarca(Rentabilidadmarca rentabilidadmarca);

    /**
     * Obtener la lista de marcas con su correspondiente rentabilidad.
     * 
     * @throws ArcoreException
     */
    List<DTORentabilidadMarcaMarca> getMarcasRentabilidad() throws ArcoreException;

    /**
     * Gets all configuration from database; the returned configurations
     * should be read-only to calling entities.
     * 
     * @return A list of local configurations.
     */
    List<Configuracion> getConfiguraciones();
}
