package ar.com.syrador.servicios;

import ar.com.syrador.exceptions.ArcoreException;

import java.io.IOException;
import java.nio.file.Path;

public interface ServiceAppExecution {
    
    /**
     * Busca el jar necesario para ejecutar el catalogo
     * y lo ejecuta
     */
    void runCatalogoFX() throws ArcoreException;
    
    /**
     * Ejecuta el cambio de numero de instalacion
     */
    void runCambioNroInstallFX() throws ArcoreException;
    
    /**
     * Runs the file at launchSwingPath with params. The varargs form allows calling it with no
     * params at all.
     */
    void runExecutable(final Path launchSwingPath, final String... params) throws ArcoreException;
    
    String getSerialNumber() throws IOException;
}
