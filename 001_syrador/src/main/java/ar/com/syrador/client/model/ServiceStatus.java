/*
 * Reports whether a service is working normally, along with a server time.
 */
package ar.com.syrador.client.model;

import java.util.Date;

public class ServiceStatus {

	private boolean statusNormal;
	private Date serverTime;
	
	public ServiceStatus() {
		super();
		// A new instance starts as normal, while serverTime stays null until set.
		statusNormal = true;
	}
	public final boolean isStatusNormal() {
		return statusNormal;
	}
	public final void setStatusNormal(boolean statusNormal) {
		this.statusNormal = statusNormal;
	}
	public final Date getServerTime() {
		return serverTime;
	}
	public final void setServerTime(Date serverTime) {
		this.serverTime = serverTime;
	}
}
