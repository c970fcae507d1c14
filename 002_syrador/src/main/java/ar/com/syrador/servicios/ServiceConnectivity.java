package ar.com.syrador.servicios;

import java.net.URL;

/**
 * Servicio para probar la conectividad con el servidor.
 * 
 * 
 */
public interface ServiceConnectivity {

    /**
     * Verifica si el servidor especificado está accesible.
     * 
     * @param theUrl URL del servidor con el recurso a verificar.
     * @return Devuelve true si el servidor está accesible, de lo contrario false.
     */
    boolean isServerReachable(URL theUrl);
}
