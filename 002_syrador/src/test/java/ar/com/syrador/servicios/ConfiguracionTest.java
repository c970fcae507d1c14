/*
 * Checks that ServiceConfiguracion keeps a setting in cache after the first read. A direct SQL
 * change goes unseen, a set through the service shows at once, and a save reaches the table.
 */
package ar.com.syrador.servicios;

import static ar.com.syrador.servicios.impl.ServiceConfiguracionBean.ConfiguracionEnum.BUSQUEDA_ORDEN;
import static org.junit.jupiter.api.Assertions.assertEquals;

import ar.com.syrador.entidades.Configuracion;

import org.junit.jupiter.api.Test;

class ConfiguracionTest extends ContextoTest {

	@Test
	void laLecturaQuedaEnCacheHastaQueElServicioGuarda() {
		ServiceConfiguracion configuracion = bean(ServiceConfiguracion.class);
		assertEquals("1", configuracion.getVariableConfiguracion(BUSQUEDA_ORDEN).getValor());

		// The row changes behind the service, so the next read still giving "1" proves it came
		// from the cache.
		jdbc().update("UPDATE configuracion SET valor = ? WHERE finalidad = ? AND variable = ?", "3", "Busqueda", "ordenarBusqueda");
		assertEquals("1", configuracion.getVariableConfiguracion(BUSQUEDA_ORDEN).getValor());

		configuracion.setVariableConfiguracion(BUSQUEDA_ORDEN, "2");
		assertEquals("2", configuracion.getVariableConfiguracion(BUSQUEDA_ORDEN).getValor());

		Configuracion orden = configuracion.getVariableConfiguracion(BUSQUEDA_ORDEN);
		orden.setValor("1");
		configuracion.guardarVariableConfiguracion(orden);
		assertEquals("1", configuracion.getVariableConfiguracion(BUSQUEDA_ORDEN).getValor());
		// Row id 24 is taken to be the ordenarBusqueda row that the UPDATE above set to "3";
		// reading "1" shows the save reached the table.
		assertEquals("1", jdbc().queryForObject("SELECT valor FROM configuracion WHERE id = ?", String.class, 24));
	}
}
