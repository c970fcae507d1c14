/*
 * Holds one client installation's credentials. From them, once in the constructor, it derives a
 * challenge and a compressed authentication file. The challenge is a fixed phrase encrypted with
 * the symmetric key, and the file holds that challenge compressed under the entry name "mensaje".
 */
package ar.com.syrador.servicios.security;

import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.utiles.ArcoreZip;
import ar.com.syrador.utiles.EncriptarUtiles;
import ar.com.syrador.utiles.messages.Message;
import ar.com.syrador.webservice.ArcoreFileDTO;

public final class ArcoreSecurityCredentials implements CredentialProvider.Credentials {

	private int nroCliente;
	private int nroInstalacion;
	private ArcoreFileDTO archivoAutenticacion;
	private String llaveSimetrica;
	private String llaveSimetricaCifrada;
	private static final String USERNAME_TEMPLATE = "%s-%s";

	public ArcoreSecurityCredentials(int nroCliente, int nroInstalacion, String llaveSimetrica) {
		this.nroCliente = nroCliente;
		this.nroInstalacion = nroInstalacion;
		this.llaveSimetrica = llaveSimetrica;

		// The key must be assigned before this call, which reads it through getLlaveSimetrica, and
		// the challenge must exist before the file is built from it.
		this.llaveSimetricaCifrada = cifrarLLaveSimetrica();
		this.archivoAutenticacion = generarArchivoAutenticacion();
	}

	@Override
	public String getUsername() {
		// Client 12 with installation 3 gives "12-3".
		return String.format(USERNAME_TEMPLATE, nroCliente, nroInstalacion);
	}

	@Override
	public int getNroCliente() {
		return nroCliente;
	}

	@Override
	public int getNroInstalacion() {
		return nroInstalacion;
	}

	/**
	 * Returns the same object as getArchivoAutenticacion.
	 */
	public ArcoreFileDTO getArchivoSeguridad() {
		return archivoAutenticacion;
	}

	@Override
	public String getLlaveSimetrica() {
		return llaveSimetrica;
	}

	public ArcoreFileDTO getArchivoAutenticacion() {
		return archivoAutenticacion;
	}

	@Override
	public String getChallenge() {
		return llaveSimetricaCifrada;
	}

	private String cifrarLLaveSimetrica() {
		try {
			String cadenaAcifrar = "esta es una cadena de autenticacion del cliente";
			// Any encryption failure, checked or not, is rethrown as ArcoreException with the
			// general security-file message.
			return EncriptarUtiles.encripta(cadenaAcifrar, getLlaveSimetrica());
		} catch (Exception e) {
			throw new ArcoreException(Message.SECURITY_FILE_GENERAL_ERROR, e);
		}
	}

	private ArcoreFileDTO generarArchivoAutenticacion() {

		// getBytes uses the platform default charset.
		byte[] archivoComprimido = ArcoreZip.comprimir("mensaje", this.llaveSimetricaCifrada.getBytes());
		ArcoreFileDTO arch = new ArcoreFileDTO();
		arch.setNombre("nombre");
		arch.setArchivo(archivoComprimido);
		return arch;
	}

}
