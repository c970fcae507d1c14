package ar.com.syrador.servicios;

import ar.com.syrador.entidades.Cliente;
import ar.com.syrador.exceptions.ArcoreException;

public interface ServiceCliente {

    Cliente getClienteOrNull();

    Cliente getCliente() throws ArcoreException;

    int getNumeroCliente();

    /**
     * Returns the current installation id.
     */
    int getIdInstalacion();

    void setIdInstalacion(int theIdInstalacion);

    String getNombreCliente();

    String getNombreSucursal(String theSystemName);

    void borrarDatosCliente() throws ArcoreException;

    boolean isInstalacionTerminada();

    /**
     * Nine positional parameters, seven of them ints. Swapping sucursal, idCliente, idInstalacion,
     * idCPU, idUsuario or moment still compiles, so argument order must be checked by hand.
     */
    void registrarActividad(int tipoActividad, String descripcion, int sucursal, String referencia, int idCliente, int idInstalacion,
            int idCPU, int idUsuario, int moment);

    /**
     * Verifica si el cliente ya ha sido dado de alta.
     * 
     * </br>
     * 
     * Checks if the client has been registered in the remote server.
     * 
     * @throws Exception En caso de error
     */
    void verificarRegistro() throws Exception;
}
