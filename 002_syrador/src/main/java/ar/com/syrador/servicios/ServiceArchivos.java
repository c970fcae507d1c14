package ar.com.syrador.servicios;

import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.servicios.impl.ServiceArchivosBean;

import java.io.File;

/**
 * Failures surface as the unchecked ArcoreException or its ServiceException subclass, so callers
 * are not forced to catch them.
 */
public interface ServiceArchivos {

    /**
     * Takes the mode as a plain String, unlike getFilePath and createOrReplaceFile, which take
     * StaticContentEnum.
     */
    void persistirArchivo(String nombre, String modo) throws ArcoreException;

    String getFilePath(ServiceArchivosBean.StaticContentEnum modo);

    /**
     * Persiste un archivo en el directorio configurado
     * para el tipo de contenido solicitado.<br/>
     * Si el archivo ya existe lo reemplaza por el contenido
     * recibido como <b>bytes</b>
     * 
     * @param fileName El código sin formatear necesario para
     * establecer el nombre del archivo que se creará.<br/>
     * Por ejemplo, para persistir la imagen de un artículo,
     * el <b>code</b> sería el propio código del artículo;
     * la implementación se encarga del formateo del nombre
     * del archivo.
     * @param content Contenido binario del archivo
     */
    File createOrReplaceFile(ServiceArchivosBean.StaticContentEnum type, String fileName, byte[] content) throws ServiceException;
}
