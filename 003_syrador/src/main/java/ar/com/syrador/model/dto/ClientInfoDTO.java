/*
 * Mutable holder for what a client reports about itself: its software version as text, its
 * database version and its installation details, each set and read through plain accessors without
 * checks.
 */
package ar.com.syrador.model.dto;

public class ClientInfoDTO {

	private String softwareVersion;

	/**
	 * Primitive long, so it reads 0 until set.
	 */
	private long dbVersion;

	private InstallationDetailsDTO installationDetails;

	public String getSoftwareVersion() {
		return softwareVersion;
	}

	public void setSoftwareVersion(String clientSoftwareVersion) {
		softwareVersion = clientSoftwareVersion;
	}

	public long getDbVersion() {
		return dbVersion;
	}

	public void setDbVersion(long clientDBVersion) {
		dbVersion = clientDBVersion;
	}

	public InstallationDetailsDTO getInstallationDetails() {
		return installationDetails;
	}

	public void setInstallationDetails(InstallationDetailsDTO instalationDetails) {
		installationDetails = instalationDetails;
	}

}
