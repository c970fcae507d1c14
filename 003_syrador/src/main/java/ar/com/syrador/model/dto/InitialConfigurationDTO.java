package ar.com.syrador.model.dto;

import java.util.Date;

/**
 * DTO utilizado para transferir información del servidor al cliente, ésta
 * información debe ser obtenida al inicio de cada ejecución del programa.
 */
public class InitialConfigurationDTO {

	/**
	 * Stays null until setSoftwareUpdateInfo is called.
	 */
	private SoftwareVersionInfoDTO softwareUpdateInfo;
	/**
	 * Indica si el servidor está configrado para registrar las actividades de
	 * los clientes
	 */
	private boolean registrarActividad;
	/**
	 * Última versión de actualización de la base de datos.
	 */
	private long ultimaVersionDB;

	/**
	 * Fecha actual en el servidor
	 */
	private Date fechaServidor;

	public SoftwareVersionInfoDTO getSoftwareUpdateInfo() {
		return softwareUpdateInfo;
	}

	public void setSoftwareUpdateInfo(SoftwareVersionInfoDTO softwareUpdateInfo) {
		this.softwareUpdateInfo = softwareUpdateInfo;
	}

	public boolean isRegistrarActividad() {
		return registrarActividad;
	}

	public void setRegistrarActividad(boolean registrarActividad) {
		this.registrarActividad = registrarActividad;
	}

	/**
	 * Primitive long, so an unset version reads as 0.
	 */
	public long getUltimaVersionDB() {
		return ultimaVersionDB;
	}

	public void setUltimaVersionDB(long ultimaVersionDB) {
		this.ultimaVersionDB = ultimaVersionDB;
	}

	/**
	 * Returns the stored Date itself rather than a copy, so changing it alters this object.
	 */
	public Date getFechaServidor() {
		return fechaServidor;
	}

	/**
	 * Keeps the caller's Date instance, so the caller's later changes show here.
	 */
	public void setFechaServidor(Date fechaServidor) {
		this.fechaServidor = fechaServidor;
	}

}
