/*
 * Looks up branches through SucursalDao: all of them, the branch recorded on the current client,
 * or the central branch under the fixed id "S".
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.dao.local.SucursalDao;
import ar.com.syrador.entidades.Cliente;
import ar.com.syrador.entidades.Sucursal;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.ServiceContactos;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@Named
public class ServiceContactosBean implements ServiceContactos {

    @Inject
    private SucursalDao sucursalDao;

    @Inject
    private ServiceCliente clienteService;

    private static String SUCURSAL_CENTRAL_ID = "S";

    @Override
    public List<Sucursal> getSucursales() {
        return sucursalDao.findAll();
    }

    @Override
    public Sucursal findBestSucursalForClient() {
        // With no current client the result is null rather than a default branch.
        Cliente cliente = clienteService.getClienteOrNull();
        if (cliente == null) {
            return null;
        }
        String idSucursal = cliente.getSucursal();
        return sucursalDao.get(idSucursal);
    }

    @Override
    public Sucursal findSucursalCentral() {
        return sucursalDao.get(SUCURSAL_CENTRAL_ID);
    }
}
