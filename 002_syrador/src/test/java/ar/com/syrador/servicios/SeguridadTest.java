/*
 * Tests how ServiceSeguridad builds its symmetric key from the MAC hash kept as the REGISTRO_HASH
 * setting. With the hash blank, the key is the first 16 characters of the stored MAC followed by
 * the serial number, and repeated calls return the same key. A stored MAC of another machine fails
 * with "Hash Invalido". With the row deleted and the cache cleared, the key reports as invalid.
 * borrarHash blanks the hash again after each test.
 */
package ar.com.syrador.servicios;

import static ar.com.syrador.servicios.impl.ServiceConfiguracionBean.ConfiguracionEnum.REGISTRO_HASH;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.servicios.security.ServiceSeguridad;

import java.net.NetworkInterface;
import java.util.Collections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SeguridadTest extends ContextoTest {

	/**
	 * Field initialisers run whenever JUnit creates a test instance, by default once per test
	 * method.
	 */
	private final ServiceSeguridad seguridad = bean(ServiceSeguridad.class);
	private final ServiceConfiguracion configuracion = bean(ServiceConfiguracion.class);

	@AfterEach
	void borrarHash() {
		guardarHash("");
	}

	@Test
	void laClaveEsLaMacGuardadaMasElNumeroDeSerie() throws Exception {
		// Reported as skipped, not failed, on hosts without a real network interface.
		assumeTrue(hayInterfazDeRed(), "este equipo no tiene una interfaz de red con MAC");
		guardarHash("");
		String clave = seguridad.getLlaveSimetrica();
		String mac = configuracion.getVariableConfiguracion(REGISTRO_HASH).getValor();
		// The stored MAC is read after the call, since the hash was blank before it; only the
		// first 16 characters of MAC plus serial form the key.
		assertEquals((mac + bean(ServiceAppExecution.class).getSerialNumber()).substring(0, 16), clave);
		assertEquals(clave, seguridad.getLlaveSimetrica());
	}

	@Test
	void unaMacGuardadaQueNoEsDeEsteEquipoInvalidaLaClave() {
		// A MAC-shaped value the test takes not to belong to this host.
		guardarHash("0A1B2C3D4E5F");
		ArcoreException error = assertThrows(ArcoreException.class, seguridad::getLlaveSimetrica);
		assertEquals("Hash Invalido", error.getMessage());
	}

	@Test
	void conClienteYSinMacGuardadaLaLlaveNoEsValida() {
		jdbc().update("DELETE FROM configuracion WHERE finalidad = ? AND variable = ?", "Registro", "hash");
		// The cached value is cleared as well, because the SQL delete alone would leave the
		// service reading its cache, as ConfiguracionTest shows.
		configuracion.setVariableConfiguracion(REGISTRO_HASH, null);
		assertEquals(false, seguridad.isLLaveSimetricaValida());
	}

	private void guardarHash(String valor) {
		Configuracion hash = configuracion.getVariableConfiguracion(REGISTRO_HASH);
		// After the delete test the setting may be gone, so REGISTRO_HASH.create() supplies a new
		// one.
		hash = hash == null ? REGISTRO_HASH.create() : hash;
		hash.setValor(valor);
		configuracion.guardarVariableConfiguracion(hash);
	}

	private static boolean hayInterfazDeRed() throws Exception {
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			// Skips loopback, virtual and point-to-point interfaces, and any interface without a
			// hardware address.
			if (!ni.isLoopback() && !ni.isVirtual() && !ni.isPointToPoint() && ni.getHardwareAddress() != null) {
				return true;
			}
		}
		return false;
	}
}
