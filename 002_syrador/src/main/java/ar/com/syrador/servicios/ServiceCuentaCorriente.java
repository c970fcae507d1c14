package ar.com.syrador.servicios;

import ar.com.syrador.client.model.ComprobanteCuentaCorriente;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.ServiceException;

import java.io.File;
import java.util.Date;
import java.util.List;

public interface ServiceCuentaCorriente {

    /**
     * Uses the client-model ComprobanteCuentaCorriente, the same type
     * ServiceArcoreRefactor.getCuentaCorrienteSec returns for a Date.
     */
    List<ComprobanteCuentaCorriente> getCuentas(Date fecha) throws ArcoreException;

    /**
     * Obtiene el reporte del resumen de cuenta
     * 
     * @param fechaDesde
     * @param fecha
     * @return El reporte en formato de archivo
     * @throws ServiceException
     */
    File getReporteResumen(Date fechaDesde, Date fecha) throws ServiceException;
}
