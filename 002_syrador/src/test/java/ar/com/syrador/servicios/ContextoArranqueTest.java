/*
 * Smoke test of the shared context. It checks that Flyway reports a current migration and that the
 * database file sits in the temporary catalogo.datos folder. It also checks that the what's-new
 * list has a titled first entry.
 */
package ar.com.syrador.servicios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import ar.com.syrador.servicios.impl.ServiceArchivosBean;

import java.nio.file.Paths;

import org.flywaydb.core.Flyway;
import org.junit.jupiter.api.Test;

class ContextoArranqueTest extends ContextoTest {

	@Test
	void elContextoArrancaSobreLaCarpetaDeDatosYFlywayMigra() {
		// Flyway's info().current() is null when no migration has been applied.
		assertNotNull(CONTEXTO.getBean("activeDbFlyway", Flyway.class).info().current());
		assertEquals(Paths.get(System.getProperty("catalogo.datos"), "catalogo.mv.db").toString(),
				bean(ServiceArchivos.class).getFilePath(ServiceArchivosBean.StaticContentEnum.DATABASE_FILE));
		assertNotNull(bean(ServiceWhatsNew.class).findNewFeatures().get(0).getTitle());
	}
}
