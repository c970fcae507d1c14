package ar.com.syrador.servicios;

import ar.com.syrador.entidades.Sucursal;

import java.util.List;

public interface ServiceContactos {

    /**
     * Returns a list of Sucursal, while the find methods below each return a single one.
     */
    List<Sucursal> getSucursales();

    /**
     * Devuelve la sucursal más adecuada para el cliente.
     */
    Sucursal findBestSucursalForClient();

    Sucursal findSucursalCentral();

}
