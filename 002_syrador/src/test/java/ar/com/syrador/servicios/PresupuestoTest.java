/*
 * Generates a budget PDF with one line for article M1/A1 and reads the text of page one. It checks
 * for the seeded client address, the recipient, the number 000001 and the article. It also checks
 * that the stored budget counter has moved on to 2.
 */
package ar.com.syrador.servicios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ar.com.syrador.entidadesLocales.DTORenglonPresupuesto;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class PresupuestoTest extends ContextoTest {

	@Test
	void elPresupuestoSeEscribeDesdeLaPlantillaYAvanzaElNumero() throws Exception {
		ServicePresupuesto presupuesto = bean(ServicePresupuesto.class);
		DTORenglonPresupuesto renglon = new DTORenglonPresupuesto(bean(ServiceArticulos.class).getArticulo("M1", "A1", ""), 2, 50.5);

		presupuesto.generarPresupuesto(false, false, "taller", "Taller Norte", "Calle 1", "Quilmes", "Juan", "4444-0000",
				"juan@norte.example", "Valido por 5 dias", new ArrayList<>(Arrays.asList(renglon)));

		// The file name joins the first text argument and the budget number: "taller" and 1.
		File pdf = new File(presupuesto.getDirectorioPresupuestos(), "taller-1.pdf");
		assertTrue(pdf.isFile());
		String texto = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getAbsolutePath()), 1);
		// "$ 101" equals 2 × 50.5, the two numbers given to the line.
		for (String esperado : new String[] { "Av. Siempre Viva 742", "Taller Norte", "000001", "FA-1", "Filtro de aceite", "$ 101" }) {
			assertTrue(texto.contains(esperado), esperado + " no aparece en:\n" + texto);
		}
		// Configuration row 11 is expected to read "2" once number 1 has been used.
		assertEquals("2", jdbc().queryForObject("SELECT valor FROM configuracion WHERE id = ?", String.class, 11));
	}
}
