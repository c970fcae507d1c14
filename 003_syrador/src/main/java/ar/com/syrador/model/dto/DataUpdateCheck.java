package ar.com.syrador.model.dto;

/**
 * Clase que indica si se necesita sincronizar la base de datos con el servidor
 */
public class DataUpdateCheck {
	private Long	timeSinceLastUpdate;

	public DataUpdateCheck(Long timeSinceLastUpdate) {
		this.timeSinceLastUpdate = timeSinceLastUpdate;
	}

	public Long getTimeSinceLastUpdate() {
		return timeSinceLastUpdate;
	}

	/**
	 * Only a null time means no update is needed; a value of zero still requires one.
	 */
	public boolean isActualizacionNecesaria() {
		return getTimeSinceLastUpdate() != null;
	}

}
