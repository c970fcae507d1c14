package ar.com.syrador.servicios;

import ar.com.syrador.enums.UpgradeState;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.model.dto.SoftwareVersionInfoDTO;
import ar.com.syrador.utiles.ProgressCallback;

public interface ApplicationUpdateService {

    /**
     * Declares a checked Exception, unlike the other methods, which declare the unchecked
     * ArcoreException.
     */
    void upgradeDataBase() throws Exception;
    
    /**
     * Descarga la actualizacion de software obtenida
     * desde el aplicativo online para la versión
     * recibida como parametro
     * 
     * @param siguienteVersion Version a la cual
     * se quiere actualizar.
     * @param progress Callback para el progreso de la
     * descarga
     */
    void downloadSoftwareUpgrade(SoftwareVersionInfoDTO siguienteVersion, ProgressCallback progress) throws ArcoreException;

    
    /**
     * Elimina todos los archivos trabajados
     * para realizar la actualizacion de software
     * incluyendo los instalables descargados
     */
    void cleanUpgradeFiles() throws ArcoreException;
    
    /**
     * Ejecuta la generacion de la actualizacion
     * y comienza la instalación de la misma
     */
    void installSoftwareUpgrade() throws ArcoreException;

    /**
     * Returns the current upgrade state and, unlike the download, clean and install steps,
     * declares no exception.
     */
    UpgradeState getSoftwareUpgradeState();
}
