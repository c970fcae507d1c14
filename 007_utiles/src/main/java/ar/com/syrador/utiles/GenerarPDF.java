/*
 * Fills a budget HTML template with values and renders HTML into a PDF file. llenarPlantilla
 * returns the template with each {name} placeholder replaced, and crear_PDF writes any HTML string
 * to disk. crear_PDF binds a PdfWriter to a new iText Document, opens it, sets the metadata,
 * places an optional image, renders the HTML with XML Worker and then closes the document.
 * ruta_destino is the only instance state and is overwritten on every call.
 */
package ar.com.syrador.utiles;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.tool.xml.XMLWorkerHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenerarPDF {

	private static final Logger logger = LoggerFactory.getLogger(GenerarPDF.class);

	/**
	 * Destination of the latest crear_PDF call, still without the ".pdf" extension.
	 */
	private File ruta_destino = null;


	/**
	 * destino is a path without extension, and ".pdf" is appended, so "out/p1" writes
	 * "out/p1.pdf". An IOException or a DocumentException closes the document and is only logged.
	 */
	public void crear_PDF(String title, String author, String subject, String keywords, String html, String destino, String rutaImagen) {
		ruta_destino = new File(destino);
		if (ruta_destino != null) {
			Document mipdf = null;
			try {
				mipdf = new Document();
				// getInstance must run before open so that the writer receives everything added to
				// the document.
				PdfWriter pdfWriter = PdfWriter.getInstance(mipdf, new FileOutputStream(ruta_destino+".pdf"));

				mipdf.open();

				mipdf.addTitle(title);
				mipdf.addAuthor(author);
				mipdf.addSubject(subject);
				mipdf.addKeywords(keywords);

				if(new File(rutaImagen.replace("file:///", "")).exists()) {
					Image image = Image.getInstance(rutaImagen);
					// Points are measured from the lower left corner. scaleToFit keeps the aspect
					// ratio, so a 560 by 80 image shrinks to 280 by 40.
					image.setAbsolutePosition(40, 750-20);
					image.scaleToFit(280, 80);
					mipdf.add(image);
				}

				XMLWorkerHelper worker = XMLWorkerHelper.getInstance();

				// XML Worker parses the html as XHTML and adds the result after the image.
				worker.parseXHtml(pdfWriter, mipdf, new StringReader(html));

				mipdf.close();
			}
			catch(IOException | DocumentException ex){
				logger.error("se agrega log", ex);
				if (mipdf != null) {
					mipdf.close();
				}
			}

		}
	}

	/**
	 * String.replace swaps every literal occurrence of each placeholder. Only ciudad may be null,
	 * which becomes empty; any other null throws NullPointerException. The closing brace keeps
	 * {subtotal} from matching inside {subtotaliva}. A value that itself contains a later
	 * placeholder, such as {total}, is replaced too.
	 */
	public String llenarPlantilla(String presupuesto, String direccion, String cp, String ciudad, String telefono, String web, String email, String numero, String cuit, String insc, String inicioAct, String condicion, String nombreDestinatario, String direccionDestinatario, String localidadDestinatario, String contactoDestinatario, String telefonoDestinatario, String emailDestinatario, String referencia, String pago, String renglones, String subtotal, String subtotaliva, String subtotaldescuentos, String porcentajeDescuentos, String total) {
		String presupuestoFinal = presupuesto;
		String renglonFinal = "";

		String patron = "dd/MM/yyyy";
		SimpleDateFormat formato = new SimpleDateFormat(patron);
		// Fills {fecha} with today's date in the default time zone, as a two-digit day and month
		// and a four-digit year.
		String fecha = formato.format(new Date());

		// pad the budget number with leading zeros to six digits
		int num = Integer.parseInt(numero);
		// numero must parse as an int, or NumberFormatException is thrown. For example, 42 becomes
		// "000042". Anything from 10000 to 99999 gets exactly one zero; 100000 and up is left as is.
		if(num >= 100000) {
			// Formatting the parsed int drops the input's leading zeros, so "0123456" becomes
			// "123456".
			numero = Integer.toString(num);
		} else if(num >= 10000) {
			numero = "0"+num;
		} else if (num >= 1000) {
			numero = "00"+num;
		} else if (num >= 100) {
			numero = "000"+num;
		} else if (num >= 10) {
			numero = "0000"+num;
		} else {
			// Single digits and negatives land here, so 7 gives "000007" and -5 gives "00000-5".
			numero = "00000"+num;
		}

		presupuestoFinal = presupuestoFinal.replace("{direccion}", direccion);
		presupuestoFinal = presupuestoFinal.replace("{cp}", cp);
		presupuestoFinal = presupuestoFinal.replace("{ciudad}", ciudad == null ? "" : ciudad);
		presupuestoFinal = presupuestoFinal.replace("{telefono}", telefono);
		presupuestoFinal = presupuestoFinal.replace("{web}", web);
		presupuestoFinal = presupuestoFinal.replace("{email}", email);
		presupuestoFinal = presupuestoFinal.replace("{numero}", numero);
		presupuestoFinal = presupuestoFinal.replace("{fecha}", fecha);
		presupuestoFinal = presupuestoFinal.replace("{fecha}", fecha);

		presupuestoFinal = presupuestoFinal.replace("{cuit}", cuit);
		presupuestoFinal = presupuestoFinal.replace("{insc}", insc);
		presupuestoFinal = presupuestoFinal.replace("{inicioAct}", inicioAct);
		presupuestoFinal = presupuestoFinal.replace("{condicion}", condicion);

		presupuestoFinal = presupuestoFinal.replace("{nombreDestinatario}", nombreDestinatario);
		presupuestoFinal = presupuestoFinal.replace("{direccionDestinatario}", direccionDestinatario);
		presupuestoFinal = presupuestoFinal.replace("{localidadDestinatario}", localidadDestinatario);
		presupuestoFinal = presupuestoFinal.replace("{contactoDestinatario}", contactoDestinatario);
		presupuestoFinal = presupuestoFinal.replace("{telefonoDestinatario}", telefonoDestinatario);
		presupuestoFinal = presupuestoFinal.replace("{emailDestinatario}", emailDestinatario);

		presupuestoFinal = presupuestoFinal.replace("{referencia}", referencia);
		presupuestoFinal = presupuestoFinal.replace("{pago}", pago);
		// {renglon} takes the whole renglones string unchanged.
		presupuestoFinal = presupuestoFinal.replace("{renglon}", renglones);
		presupuestoFinal = presupuestoFinal.replace("{subtotal}", subtotal);
		presupuestoFinal = presupuestoFinal.replace("{subtotaliva}", subtotaliva);
		presupuestoFinal = presupuestoFinal.replace("{subtotaldescuentos}", subtotaldescuentos);
		presupuestoFinal = presupuestoFinal.replace("{porcentajeDescuentos}", porcentajeDescuentos);
		presupuestoFinal = presupuestoFinal.replace("{subtotaldescuentos}", subtotaldescuentos);
		presupuestoFinal = presupuestoFinal.replace("{total}", total);		

		return presupuestoFinal;
	}
}
