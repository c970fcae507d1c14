/*
 * JAX-WS endpoint interface for a SOAP service, from which a client proxy can be built. Each
 * operation's arguments are wrapped into the request class named in its RequestWrapper; for
 * example, saveCatalogoBackup's five parameters fill SaveCatalogoBackup's nroCli, nroInst, arch,
 * fileName and backupFile fields in that propOrder. Binary payloads travel as DataHandler:
 * getBaseDatos and getCatalogoBackup return one, and saveCatalogoBackup sends one and gets back
 * the empty SaveCatalogoBackupResponse. The three operations that take nroCli, nroInst and an
 * ArcoreFileDTO declare AuthenticationException_Exception, with its fault mapped to its own Action
 * URI. getEstado and getInitialConfiguration take none of these and declare no fault.
 */
package ar.com.syrador.webservice;

import javax.activation.DataHandler;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.FaultAction;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The targetNamespace here must match the one in every RequestWrapper, ResponseWrapper and Action
 * on the methods below, and the namespace used by the wrapper classes' schema types. If it drifts,
 * the SOAP body elements no longer line up with the bound classes. The name also appears as the
 * path segment inside each Action URI, so renaming it means changing all of those strings
 * together.
 */
@WebService(targetNamespace = "http://v4.webservice.syrador.com.ar/", name = "WebServiceArcore")
@XmlSeeAlso({
		// Listing ObjectFactory makes JAXB add every class that the factory refers to into the
		// binding context. This covers types that appear only as fields of other types rather than
		// in a method signature, such as StockDTO inside its own alternativas list, so they can
		// still be marshalled and unmarshalled.
		ObjectFactory.class
})
public interface WebServiceArcore {

	/**
	 * 
	 * @return returns java.lang.String
	 */
	@WebMethod
	@WebResult(targetNamespace = "")
	@RequestWrapper(localName = "getEstado", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetEstado")
	@ResponseWrapper(localName = "getEstadoResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetEstadoResponse")
	@Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcore/getEstadoRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcore/getEstadoResponse")
	public String getEstado();

	/**
	 * 
	 * @param nroCli
	 * @param nroInst
	 * @param arch
	 * @return returns javax.activation.DataHandler
	 * @throws AuthenticationException_Exception
	 */
	@WebMethod
	@WebResult(targetNamespace = "")
	@RequestWrapper(localName = "getBaseDatos", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetBaseDatos")
	@ResponseWrapper(localName = "getBaseDatosResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetBaseDatosResponse")
	@Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcore/getBaseDatosRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcore/getBaseDatosResponse", fault = {
			@FaultAction(className = AuthenticationException_Exception.class, value = "http://v4.webservice.syrador.com.ar/WebServiceArcore/getBaseDatos/Fault/AuthenticationException")
	})
	public DataHandler getBaseDatos(
			@WebParam(name = "nroCli", targetNamespace = "")
			int nroCli,
			@WebParam(name = "nroInst", targetNamespace = "")
			int nroInst,
			@WebParam(name = "arch", targetNamespace = "")
			ArcoreFileDTO arch)
			throws AuthenticationException_Exception
	;

	/**
	 * 
	 * @param arg0
	 * @return returns ar.com.syrador.webservice.InitialConfigurationDTO
	 */
	@WebMethod
	@WebResult(targetNamespace = "")
	@RequestWrapper(localName = "getInitialConfiguration", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetInitialConfiguration")
	@ResponseWrapper(localName = "getInitialConfigurationResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetInitialConfigurationResponse")
	@Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcore/getInitialConfigurationRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcore/getInitialConfigurationResponse")
	public InitialConfigurationDTO getInitialConfiguration(
			@WebParam(name = "arg0", targetNamespace = "")
			ClientInfoDTO arg0);

	/**
	 * 
	 * @param nroCli
	 * @param nroInst
	 * @param arch
	 * @param backupFileName
	 * @return returns javax.activation.DataHandler
	 * @throws AuthenticationException_Exception
	 */
	@WebMethod
	@WebResult(targetNamespace = "")
	@RequestWrapper(localName = "getCatalogoBackup", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetCatalogoBackup")
	@ResponseWrapper(localName = "getCatalogoBackupResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetCatalogoBackupResponse")
	@Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcore/getCatalogoBackupRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcore/getCatalogoBackupResponse", fault = {
			@FaultAction(className = AuthenticationException_Exception.class, value = "http://v4.webservice.syrador.com.ar/WebServiceArcore/getCatalogoBackup/Fault/AuthenticationException")
	})
	public DataHandler getCatalogoBackup(
			@WebParam(name = "nroCli", targetNamespace = "")
			int nroCli,
			@WebParam(name = "nroInst", targetNamespace = "")
			int nroInst,
			@WebParam(name = "arch", targetNamespace = "")
			ArcoreFileDTO arch,
			@WebParam(name = "backupFileName", targetNamespace = "")
			String backupFileName)
			throws AuthenticationException_Exception
	;

	/**
	 * 
	 * @param nroCli
	 * @param nroInst
	 * @param arch
	 * @param fileName
	 * @param backupFile
	 * @throws AuthenticationException_Exception
	 */
	@WebMethod
	@RequestWrapper(localName = "saveCatalogoBackup", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.SaveCatalogoBackup")
	@ResponseWrapper(localName = "saveCatalogoBackupResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.SaveCatalogoBackupResponse")
	@Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcore/saveCatalogoBackupRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcore/saveCatalogoBackupResponse", fault = {
			@FaultAction(className = AuthenticationException_Exception.class, value = "http://v4.webservice.syrador.com.ar/WebServiceArcore/saveCatalogoBackup/Fault/AuthenticationException")
	})
	public void saveCatalogoBackup(
			@WebParam(name = "nroCli", targetNamespace = "")
			int nroCli,
			@WebParam(name = "nroInst", targetNamespace = "")
			int nroInst,
			@WebParam(name = "arch", targetNamespace = "")
			ArcoreFileDTO arch,
			@WebParam(name = "fileName", targetNamespace = "")
			String fileName,
			@WebParam(name = "backupFile", targetNamespace = "")
			DataHandler backupFile)
			throws AuthenticationException_Exception
	;

}
