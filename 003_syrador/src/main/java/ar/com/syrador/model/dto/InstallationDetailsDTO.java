/*
 * Bundles a client number, an installation id and a FileDTO with validation content; all three are
 * set once by the constructor and exposed through getters, with no setters.
 */
package ar.com.syrador.model.dto;

/**
 * Datos auxiliares intentados para identificar a un cliente unívocamente.
 */
public class InstallationDetailsDTO {

	private int nroCliente;
	private int idInstalacion;
	private FileDTO validacionCliente;

	public InstallationDetailsDTO(int nroCliente, int idInstalacion, FileDTO validacionCliente) {
		this.nroCliente = nroCliente;
		this.idInstalacion = idInstalacion;
		this.validacionCliente = validacionCliente;
	}

	public int getNroCliente() {
		return nroCliente;
	}

	public int getIdInstalacion() {
		return idInstalacion;
	}

	public FileDTO getValidacionCliente() {
		return validacionCliente;
	}

}
