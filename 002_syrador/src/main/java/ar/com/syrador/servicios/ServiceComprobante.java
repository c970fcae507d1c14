package ar.com.syrador.servicios;

import ar.com.syrador.exceptions.ServiceException;

import java.io.File;

/**
 * tipoComprobante is a short, so int arguments need an explicit cast. Failures surface as the
 * unchecked ServiceException.
 */
public interface ServiceComprobante {

    /**
     * Obtiene el comprobante informado y devuelve la referencia al archivo con el reporte.
     * 
     * @param idComprobante
     * @param nroSerie
     * @param nroComprobante
     * @param tipoComprobante
     * @return Un archivo que contiene el comprobante solicitado.
     * @throws ServiceException
     */
    File getReporte(int idComprobante, String nroSerie, long nroComprobante, short tipoComprobante) throws ServiceException;
}
