/*
 * Serves current-account data by delegating to ServiceArcoreRefactor. Entries since a date are
 * returned as they come, and the summary report's file is written into the temporary reports
 * directory through ServiceArchivos.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.client.model.ComprobanteCuentaCorriente;
import ar.com.syrador.client.model.SimpleFile;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.servicios.ServiceArchivos;
import ar.com.syrador.servicios.ServiceArcoreRefactor;
import ar.com.syrador.servicios.ServiceCuentaCorriente;
import ar.com.syrador.utiles.messages.Message;

import java.io.File;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
public class ServiceCuentaCorrienteBean implements ServiceCuentaCorriente {

    protected static final Logger LOGGER = LoggerFactory.getLogger(ServiceCuentaCorrienteBean.class);

    @Inject
    private ServiceArcoreRefactor arcoreServiceRefactor;

    @Inject
    private ServiceArchivos archivoService;

    @Override
    public List<ComprobanteCuentaCorriente> getCuentas(Date fechaDesde) throws ArcoreException {
        return arcoreServiceRefactor.getCuentaCorrienteSec(fechaDesde);
    }

    @Override
    public File getReporteResumen(Date fechaInicial, Date fechaFinal) throws ServiceException {
        // Both dates are required; if either is null, the parameter error is thrown without
        // calling the remote service.
        if(fechaInicial != null && fechaFinal != null) {
            try {
                SimpleFile simpleFileDTO = arcoreServiceRefactor.getReporteResumenCuentaCorriente(fechaInicial, fechaFinal);
                return archivoService.createOrReplaceFile(ServiceArchivosBean.StaticContentEnum.REPOTES_TEMPORAL_DIR, simpleFileDTO.getFileName(), simpleFileDTO.getContent());
            } catch (ServiceException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new ServiceException(Message.GENERAL_WEBSERVICE_ERROR, ex);
            }
        }
        throw new ServiceException(Message.CUENTA_CORRIENTE_ERROR_PARAMETROS);
    }
}
