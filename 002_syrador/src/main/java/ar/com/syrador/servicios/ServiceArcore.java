package ar.com.syrador.servicios;

import ar.com.syrador.model.dto.ClientInfoDTO;
import ar.com.syrador.model.dto.InitialConfigurationDTO;
import ar.com.syrador.webservice.AuthenticationException_Exception;

import javax.activation.DataHandler;

public interface ServiceArcore {

    /**
     * Declares the checked AuthenticationException_Exception, like both backup methods, so callers
     * must handle it.
     */
    DataHandler getBaseDatos() throws AuthenticationException_Exception;

    InitialConfigurationDTO getInitialConfiguration(ClientInfoDTO clientInfo);

    /**
     * A separate check from isServerReachable. Both are also declared in ServiceArcoreRefactor,
     * and neither declares an exception.
     */
    boolean isWebServiceOnline();

    boolean isServerReachable();
    
    /**
     * Obtiene un backup completo de la base de datos del catalogo
     * 
     * @param theCatalogCode Código correspondiente al catalogo (y
     * planta) para el cual se quiere descargar el backup
     * @return Archivo con el backup en formato binario
     */
    DataHandler getCatalogoBackup(String theCatalogCode) throws AuthenticationException_Exception;
    
    /**
     * Sube el backup completo recibido como handler
     * al servidor online
     * 
     * @param theCatalogCode Código correspondiente al catalogo (y
     * planta) para el cual se quiere subir el backup (pertenece al
     * cliente registrado)
     * @param theDBBackupData Objeto que contiene al backup para
     * ser subido
     */
    void saveCatalogoBackup(String theCatalogCode, DataHandler theDBBackupData) throws AuthenticationException_Exception;
}
