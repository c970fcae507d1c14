/*
 * Switches on each discount setting the test covers, then searches both seeded articles. The final
 * prices should chain the brand discount, a 10% box discount, the profitability markup and 21%
 * tax. The formatted single-article price must give the same figures.
 */
package ar.com.syrador.servicios;

import static ar.com.syrador.servicios.impl.ServiceConfiguracionBean.ConfiguracionEnum.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.servicios.filter.ArticuloFilter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PreciosTest extends ContextoTest {

	/**
	 * Runs once before the tests and sets the values through the service; nothing here resets
	 * them, so later test classes in the same context see them too.
	 */
	@BeforeAll
	static void descuentosDelCliente() {
		ServiceConfiguracion configuracion = bean(ServiceConfiguracion.class);
		configuracion.setVariableConfiguracion(DESCUENTO_APLICAR_ARCORE, "true");
		configuracion.setVariableConfiguracion(DESCUENTO_APLICAR_CAJA, "true");
		// This box discount of 10 appears as the second 0.9 factor in both expected prices.
		configuracion.setVariableConfiguracion(DESCUENTO_CAJA1, "10");
		configuracion.setVariableConfiguracion(DESCUENTO_APLICAR_RENTABILIDAD, "true");
		configuracion.setVariableConfiguracion(DESCUENTO_RENTABILIDAD, "10");
		configuracion.setVariableConfiguracion(DESCUENTO_APLICAR_IMPUESTOS, "true");
		configuracion.setVariableConfiguracion(DESCUENTO_IMPUESTOS, "21");
	}

	@Test
	void elPrecioFinalAplicaDescuentoDeMarcaCajaRentabilidadEImpuestos() {
		ServiceArticulos articulos = bean(ServiceArticulos.class);
		Map<String, Double> precios = new HashMap<>();
		List<DTOArticulo> resultado = articulos.searchArticulos(new ArticuloFilter().setArticuloMarcaId(10));
		for (DTOArticulo dto : resultado) {
			// Keyed by brand id, so each brand keeps the price of the last article found for it;
			// the seed has one article per brand.
			precios.put(dto.getUnArticulo().getMarca().getId(), dto.getPrecioFinal());
		}
		// M1: own discount 0.8 and own profitability 30%; M2: general discount 0.9 and general 10%.
		assertEquals(100 * 0.8 * 0.9 * 1.3 * 1.21, precios.get("M1"), 0.01);
		// Worked: 100 × 0.9 = 90, × 0.9 = 81, × 1.1 = 89.1, × 1.21 = 107.811, checked within 0.01.
		assertEquals(100 * 0.9 * 0.9 * 1.1 * 1.21, precios.get("M2"), 0.01);
		// The sheet and the budget price each article the same way as the result table.
		assertEquals("113,26", articulos.getPrecioArticuloFinal(articulos.getArticulo("M1", "A1", "")));
		// Formatted with two decimals and a comma: M1's 100 × 0.8 × 0.9 × 1.3 × 1.21 = 113.256
		// gives "113,26", and M2's 107.811 gives "107,81".
		assertEquals("107,81", articulos.getPrecioArticuloFinal(articulos.getArticulo("M2", "B2", "")));
	}
}
