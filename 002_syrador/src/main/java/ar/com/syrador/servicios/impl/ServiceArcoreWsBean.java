/*
 * Implements ServiceArcore over the generated SOAP port WebServiceArcore, taking the port and the
 * application credentials from the inherited getPort and getApplicationSecurityData helpers. Calls
 * that act on installation data send the client number, installation number and security file from
 * those credentials as their first three arguments. getBaseDatos alone builds an MTOM, streaming
 * port with its own request-context settings. getInitialConfiguration copies between the local
 * model DTOs and the generated webservice DTOs in both directions.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.model.dto.ClientInfoDTO;
import ar.com.syrador.model.dto.InitialConfigurationDTO;
import ar.com.syrador.servicios.ServiceArcore;
import ar.com.syrador.servicios.security.ArcoreSecurityCredentials;
import ar.com.syrador.webservice.AuthenticationException_Exception;
import ar.com.syrador.webservice.FileDTO;
import ar.com.syrador.webservice.InstallationDetailsDTO;
import ar.com.syrador.webservice.SoftwareVersionInfoDTO;
import ar.com.syrador.webservice.WebServiceArcore;
import ar.com.syrador.webservice.WebServiceArcore_Service;

import com.sun.xml.ws.developer.StreamingAttachmentFeature;

import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.soap.MTOMFeature;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServiceArcoreWsBean extends BaseConfigurableWsBean<WebServiceArcore_Service, WebServiceArcore> implements
		ServiceArcore {

	/**
	 * Memory threshold in bytes, about 2 MB, given to StreamingAttachmentFeature in getBaseDatos.
	 */
	private static final long STREAMING_THREADHOLD = 2000000L;
	/**
	 * Chunk de 8k por request
	 */
	private static final int HTTP_CLIENT_CHUNK_SIZE = 8 * 1024;
	/**
	 * Exact, case-sensitive text that getEstado must return for isWebServiceOnline to report true.
	 */
	private static final String WEB_SERVICE_STATUS_OK = "ok";
	/**
	 * Service namespace handed to the base class along with the generated service and port
	 * classes.
	 */
	private static final String NAMESPACE = "http://v4.webservice.syrador.com.ar/";

	public ServiceArcoreWsBean() {
		super(WebServiceArcore_Service.class, WebServiceArcore.class, NAMESPACE);
	}
	
	@Override
	public DataHandler getBaseDatos() throws AuthenticationException_Exception {
		ArcoreSecurityCredentials appSecurityData = getApplicationSecurityData();
		// MTOM plus StreamingAttachmentFeature (no directory given, eager parsing,
		// STREAMING_THREADHOLD as memory threshold) lets the database arrive as a streamed
		// DataHandler attachment instead of inline data.
		WebServiceArcore port = getPort(new MTOMFeature(), new StreamingAttachmentFeature(null, true,
				STREAMING_THREADHOLD));
		BindingProvider bp = (BindingProvider) port;
		Map<String, Object> ctxt = bp.getRequestContext();
		// These keys are set on this port's request context only: the connect timeout takes the
		// inherited WS_TIMEOUT_NO_LIMIT value, and the HTTP client streams in 8 KB chunks.
		ctxt.put("com.sun.xml.ws.connect.timeout", WS_TIMEOUT_NO_LIMIT);
		ctxt.put("com.sun.xml.ws.transport.http.client.streaming.chunk.size", HTTP_CLIENT_CHUNK_SIZE);
		return port.getBaseDatos(appSecurityData.getNroCliente(), appSecurityData.getNroInstalacion(),
				appSecurityData.getArchivoSeguridad());
	}

	protected static final Logger LOG = LoggerFactory.getLogger(ServiceArcoreWsBean.class);

	@Override
	public InitialConfigurationDTO getInitialConfiguration(ClientInfoDTO configurationRequest) {
		// Builds the webservice request field by field, so installation details and
		// validacionCliente must be non-null or the getters below throw NullPointerException.
		ar.com.syrador.webservice.ClientInfoDTO inputWs = new ar.com.syrador.webservice.ClientInfoDTO();
		inputWs.setDbVersion(configurationRequest.getDbVersion());
		inputWs.setSoftwareVersion(configurationRequest.getSoftwareVersion());

		InstallationDetailsDTO wsInstallationDetail = new InstallationDetailsDTO();
		ar.com.syrador.model.dto.InstallationDetailsDTO instalationsDetailsDTO = configurationRequest
				.getInstallationDetails();
		wsInstallationDetail.setIdInstalacion(instalationsDetailsDTO.getIdInstalacion());
		wsInstallationDetail.setNroCliente(instalationsDetailsDTO.getNroCliente());

		FileDTO wsFile = new FileDTO();
		wsFile.setNombre(instalationsDetailsDTO.getValidacionCliente().getNombre());
		wsFile.setArchivo(instalationsDetailsDTO.getValidacionCliente().getArchivo());
		wsInstallationDetail.setValidacionCliente(wsFile);
		inputWs.setInstallationDetails(wsInstallationDetail);
		WebServiceArcore wsPort = getPort();
		ar.com.syrador.webservice.InitialConfigurationDTO wsResult = wsPort.getInitialConfiguration(inputWs);

		InitialConfigurationDTO result = new InitialConfigurationDTO();
		result.setRegistrarActividad(wsResult.isRegistrarActividad());
		result.setUltimaVersionDB(wsResult.getUltimaVersionDB());
		result.setFechaServidor(wsResult.getFechaServidor().getTime());

		// Update info is optional, and when the service sends none the result's softwareUpdateInfo
		// is left unset rather than given an empty object.
		if (wsResult.getSoftwareUpdateInfo() != null) {
			SoftwareVersionInfoDTO wsSvi = wsResult.getSoftwareUpdateInfo();
			ar.com.syrador.model.dto.SoftwareVersionInfoDTO svi = new ar.com.syrador.model.dto.SoftwareVersionInfoDTO();
			svi.setApplicationVersion(wsSvi.getApplicationVersion());
			svi.setDownloadUrl(wsSvi.getDownloadUrl());
			svi.setForceSoftwareUpdate(wsSvi.isForceSoftwareUpdate());
			svi.setInstalerId(wsSvi.getInstalerId());
			svi.setSizeKb(wsSvi.getSizeKb());
			
			result.setSoftwareUpdateInfo(svi);
		}

		return result;
	}

	@Override
	public boolean isWebServiceOnline() {
		// Reports online only if getEstado returns exactly "ok"; any other text, including a
		// different letter case, gives false.
		return this.getPort().getEstado().equals(WEB_SERVICE_STATUS_OK);
	}

	@Override
	public DataHandler getCatalogoBackup(String backupFileName) throws AuthenticationException_Exception {
		// Credentials are read again on each call, and the backup is requested by file name and
		// returned as a DataHandler attachment.
		ArcoreSecurityCredentials appSecurityData = getApplicationSecurityData();
		return this.getPort().getCatalogoBackup(appSecurityData.getNroCliente(), appSecurityData.getNroInstalacion(),
				appSecurityData.getArchivoSeguridad(), backupFileName);
	}
	
	@Override
	public void saveCatalogoBackup(String fileName, DataHandler dataHandler) throws AuthenticationException_Exception {
		// Uploads the DataHandler under fileName with the same three credential values the other
		// calls send; nothing is returned.
		ArcoreSecurityCredentials appSecurityData = getApplicationSecurityData();
		this.getPort().saveCatalogoBackup(appSecurityData.getNroCliente(), appSecurityData.getNroInstalacion(), appSecurityData.getArchivoSeguridad(), fileName, dataHandler);
	}

}
