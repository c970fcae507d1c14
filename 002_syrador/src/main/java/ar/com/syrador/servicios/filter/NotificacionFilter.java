/*
 * Adds a nullable read flag to BaseFilter; it stays null until setRead.
 */
package ar.com.syrador.servicios.filter;

public class NotificacionFilter extends BaseFilter {

	public NotificacionFilter setRead(Boolean read){
		this.read = read;
		return this;
	}
	
	public Boolean getRead(){
		return this.read;
	}
	
	private Boolean read;
	
}
