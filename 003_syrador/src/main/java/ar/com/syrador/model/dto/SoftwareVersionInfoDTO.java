/*
 * Mutable description of an available software release: installer id, version text, size in
 * kilobytes, a force-update flag and a download URL, each set and read through accessors without
 * validation. instalerId is a Long and may be null, while sizeKb is primitive and reads 0 until
 * set.
 */
package ar.com.syrador.model.dto;

/**
 * Contiene información sobre la última versión del software disponible
 */
public class SoftwareVersionInfoDTO {

	/**
	 * Identificador del instalador.
	 */
	private Long instalerId;
	/**
	 * Kept as plain text; nothing here parses or compares it.
	 */
	private String applicationVersion;
	/**
	 * Tamaño del instalador en Kilobytes.
	 */
	private long sizeKb;
	private boolean forceSoftwareUpdate;
	/**
	 * Url para descargar el instalador.
	 */
	private String downloadUrl;

	public Long getInstalerId() {
		return instalerId;
	}

	public void setInstalerId(Long instalerId) {
		this.instalerId = instalerId;
	}

	public String getApplicationVersion() {
		return applicationVersion;
	}

	public void setApplicationVersion(String applicationVersion) {
		this.applicationVersion = applicationVersion;
	}

	public long getSizeKb() {
		return sizeKb;
	}

	public void setSizeKb(long sizeKb) {
		this.sizeKb = sizeKb;
	}

	public boolean isForceSoftwareUpdate() {
		return forceSoftwareUpdate;
	}

	public void setForceSoftwareUpdate(boolean forceSoftwareUpdate) {
		this.forceSoftwareUpdate = forceSoftwareUpdate;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

}
