/*
 * Builds the window title by putting the project version, read from configuration, into a fixed
 * Spanish template. Both values are looked up again on each call.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.servicios.ServiceApplication;
import ar.com.syrador.utiles.Configuration;

import javax.inject.Named;

@Named
public class ServiceApplicationBean implements ServiceApplication {

	private static final String TITULO = "Catálogo de repuestos - versión %s";

	@Override
	public String getApplicationTitle() {
		return String.format(TITULO, getApplicationVersion());
	}

	@Override
	public String getApplicationVersion() {
		return Configuration.getAsString(Configuration.PropertyEnum.PROJECT_VERSION);
	}
}
