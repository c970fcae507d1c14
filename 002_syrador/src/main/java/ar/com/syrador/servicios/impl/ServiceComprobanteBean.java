package ar.com.syrador.servicios.impl;

import ar.com.syrador.client.model.SimpleFile;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.servicios.ServiceArchivos;
import ar.com.syrador.servicios.ServiceArcoreRefactor;
import ar.com.syrador.servicios.ServiceComprobante;
import ar.com.syrador.utiles.messages.Message;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
public class ServiceComprobanteBean implements ServiceComprobante {

	protected static final Logger LOGGER = LoggerFactory.getLogger(ServiceComprobanteBean.class);

	@Inject
	private ServiceArcoreRefactor arcoreServiceRefactor;

	@Inject
	private ServiceArchivos archivoService;

	/**
	 * Tipo de comprobantes disponibles en el sistema.
	 */
	public static enum TipoComprobanteEnum {
		FACTURA((short) 1, "FAC"),
		NOTA_DEBITO((short) 2, "ND"),
		RECIBO((short) 3, "REC"),
		NOTA_CREDITO((short) 4, "NC");

		private short id;
		private String abreviatura;
		/**
		 * The map is filled once, when the class is initialized, keyed by abbreviation.
		 * Abbreviations must stay unique, or a later constant replaces an earlier one.
		 */
		private static final Map<String, TipoComprobanteEnum> lookup = new HashMap<>();

		static {
			for (TipoComprobanteEnum tipo : TipoComprobanteEnum.values()) {
				lookup.put(tipo.getAbreviatura(), tipo);
			}
		}

		TipoComprobanteEnum(short id, String abreviatura) {
			this.id = id;
			this.abreviatura = abreviatura;
		}

		/**
		 * ID del tipo de comprobante.
		 *
		 * @return ID del tipo de comprobante.
		 */
		public short getId() {
			return id;
		}

		/**
		 * Abreviatura del tipo de comprobante.
		 *
		 * @return Abreviatura del tipo de comprobante.
		 */
		public String getAbreviatura() {
			return abreviatura;
		}

		/**
		 * Obtiene el tipo de comprobante a partir de la abreviatura.
		 *
		 * @param abreviatura Abreviatura del tipo de comprobante a obtener.
		 * @return El tipo de comprobante correspondiente a la abreviatura
		 * recibida por parametro.
		 */
		public static TipoComprobanteEnum get(String abreviatura) {
			// The argument is trimmed, so " FAC " gives FACTURA. An unknown abbreviation gives
			// null, and a null argument throws NullPointerException.
			return lookup.get(abreviatura.trim());
		}
	}

	@Override
	public File getReporte(int puntoVenta, String letraComprobante, long numeroComprobante, short tipoComprobante)
			throws ServiceException
	{
		try {

			// The report from the remote service is written to the temporary reports directory
			// under the file name the service returns.
			SimpleFile simpleFileDTO = arcoreServiceRefactor
					.getReporteComprobante(puntoVenta, letraComprobante, numeroComprobante, tipoComprobante);

			return archivoService.createOrReplaceFile(
					ServiceArchivosBean.StaticContentEnum.REPOTES_TEMPORAL_DIR,
					simpleFileDTO.getFileName(),
					simpleFileDTO.getContent());

		} catch (ServiceException ex) {
			// A ServiceException is rethrown unchanged. Any other failure is wrapped as a general
			// web service error.
			throw ex;
		} catch (Exception ex) {
			throw new ServiceException(Message.GENERAL_WEBSERVICE_ERROR, ex);
		}
	}
}
