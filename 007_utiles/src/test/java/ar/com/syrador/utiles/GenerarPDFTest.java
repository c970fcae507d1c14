/*
 * Tests GenerarPDF's template filling and PDF output. llenar fills a fixed HTML template and
 * passes null third, which the assertion shows as an empty {ciudad}. The first test checks that
 * every placeholder is replaced and that the budget number is padded to six digits. The second
 * writes a PDF with a generated PNG logo and reads it back with iText's PdfReader to check the
 * title, the text and the embedded image.
 */
package ar.com.syrador.utiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GenerarPDFTest {

	/**
	 * Placeholders are written in braces, and the first test asserts that no brace is left after
	 * filling.
	 */
	private static final String PLANTILLA = "<html><body><p>Presupuesto N {numero} del {fecha}</p>"
			+ "<p>{direccion} ({cp}) {ciudad}</p><p>Para {nombreDestinatario}</p>"
			+ "<table>{renglon}</table><p>Subtotal {subtotal} IVA {subtotaliva} Total {total}</p></body></html>";

	private final GenerarPDF generador = new GenerarPDF();

	private String llenar(String numero) {
		return generador.llenarPlantilla(PLANTILLA, "Calle 1", "5000", null, "tel", "web", "mail", numero, "cuit",
				"insc", "inicio", "cond", "Juan Perez", "dir", "loc", "contacto", "teldest", "maildest", "ref", "pago",
				"<tr><td>Filtro</td><td>2</td></tr>", "100,00", "121,00", "0,00", "0", "121,00");
	}

	@Test
	void llenaPlantillaYRellenaNumero() {
		String html = llenar("42");
		// 42 is padded with zeros to six digits.
		assertTrue(html.contains("Presupuesto N 000042 del "));
		assertTrue(html.contains("<p>Calle 1 (5000) </p><p>Para Juan Perez</p>"));
		assertTrue(html.contains("Subtotal 100,00 IVA 121,00 Total 121,00"));
		assertFalse(html.contains("{"));
		// Five and six digits give 012345 and 123456.
		assertTrue(llenar("12345").contains("N 012345 "));
		assertTrue(llenar("123456").contains("N 123456 "));
	}

	@Test
	void creaPdfLegibleConLogo(@TempDir Path dir) throws Exception {
		File logo = dir.resolve("logo.png").toFile();
		// A 4 by 2 pixel PNG is enough to check that an image ends up in the PDF.
		ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "png", logo);

		// The output path is given without an extension and the reader opens presupuesto-7.pdf, so
		// crear_PDF adds .pdf; the logo is passed as a file URL.
		generador.crear_PDF("Presupuesto", "autor", "asunto", "claves", llenar("7"),
				dir.resolve("presupuesto-7").toString(), "file:///" + logo.getAbsolutePath());

		PdfReader reader = new PdfReader(dir.resolve("presupuesto-7.pdf").toString());
		try {
			// The first argument, Presupuesto, becomes the document's Info Title.
			assertEquals("Presupuesto", reader.getInfo().get("Title"));
			String texto = PdfTextExtractor.getTextFromPage(reader, 1);
			assertTrue(texto.contains("Presupuesto N 000007"), texto);
			assertTrue(texto.contains("Filtro"), texto);
			// An XObject resource on page 1 shows that the logo image was embedded.
			assertNotNull(reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT));
		} finally {
			reader.close();
		}
	}
}
