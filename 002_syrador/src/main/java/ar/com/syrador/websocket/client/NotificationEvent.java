/*
 * Carries one received Notificacion as the object published to Spring listeners. The value is
 * fixed at construction and may be null.
 */
package ar.com.syrador.websocket.client;

import ar.com.syrador.entidades.Notificacion;

public class NotificationEvent {
	private Notificacion notification;
	
	public NotificationEvent(Notificacion notification) {
		this.notification = notification;
	}

	public Notificacion getNotification() {
		return notification;
	}
	
	@Override
	public String toString() {
		return "NotificationEvent [notification=" + notification + "]";
	}
}
