/*
 * Builds budget (presupuesto) PDFs from an HTML template and keeps the lines of the budget being
 * assembled. Both generarPresupuesto overloads read the "Presupuesto" configuration rows, pick a
 * logo image, load the template, turn each DTORenglonPresupuesto into an HTML table row, compute
 * subtotal, 21% tax and total, and pass everything to GenerarPDF.llenarPlantilla. The filled page
 * then goes to crearVistaPrevia or crearPresupuesto, which write the PDF. The current budget lives
 * in the articulosEnPresupuesto field, which agregarAPresupuesto, borrarDePresupuestoActual and
 * setPresupuestoActual change and the getters expose.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.Cliente;
import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.entidadesLocales.DTORenglonPresupuesto;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.servicios.ServiceArchivos;
import ar.com.syrador.servicios.ServiceArticulos;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.ServicePresupuesto;
import ar.com.syrador.utiles.GenerarPDF;
import ar.com.syrador.utiles.messages.Message;

import ar.com.syrador.utiles.FileUtils;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

@Named
public class ServicePresupuestoBean extends BaseService implements ServicePresupuesto {
	private static final Logger logger = LoggerFactory.getLogger(ServicePresupuestoBean.class);

	@Inject
	private ServiceArchivos archivoService;

	@Inject
	private ServiceArticulos articuloService;

	@Inject
	private ServiceCliente clienteService;

	@Inject
	private ServiceConfiguracion configuracionService;

	/**
	 * Lines of the budget being assembled. The field keeps them between calls, and
	 * getArticulosPresupuestoActual hands out this same list, so changes made by callers show up
	 * here.
	 */
	private ArrayList<DTORenglonPresupuesto> articulosEnPresupuesto = new ArrayList<DTORenglonPresupuesto>();

	/**
	 * Si la vista previa = true, el pdf es creado con el nombre actual clientes
	 * + "by Catalogo Arcore"
	 */
	@Override
	public void generarPresupuesto(boolean esVistaPrevia, boolean abrir, String nombrePresupuesto,
								   String nombreDestinatario, String direccionDestinatario, String localidadDestinatario,
								   String contactoDestinatario, String telefonoDestinatario, String emailDestinatario, String referencia,
								   ArrayList<DTORenglonPresupuesto> dtorenglones) {

		// Generador PDF
		GenerarPDF generador = new GenerarPDF();

		// All configuration rows are loaded once and then searched in memory by variable name
		// through getVariablePresupuesto.
		ArrayList<Configuracion> configuraciones = this.getConfiguracionesPresupuesto();
		Configuracion configuracionRutaImagen = getVariablePresupuesto("rutaimagen", configuraciones);

		// construimos la version temporal del presupuesto
		// Traigo la imagen de la base de datos, si la imagen esta ok tambien la
		// agrego, sino, meto la imagen default
		File imagen;
		// The logo falls back to the "no disponible" image both when no "rutaimagen" row exists
		// and when its path names a file that does not exist on disk.
		if (configuracionRutaImagen == null) {
			imagen = new File(archivoService.getFilePath(ServiceArchivosBean.StaticContentEnum.IMAGES_NO_DISPONIBLE));
		} else {
			imagen = new File(configuracionRutaImagen.getValor());
		}
		if (!imagen.exists()) {
			imagen = new File(archivoService.getFilePath(ServiceArchivosBean.StaticContentEnum.IMAGES_NO_DISPONIBLE));
		}

		// leo las configuraciones presupuesto, a excepcion de las que vienen
		// del jframe y la direccion de la imagen
		String content = readFile(archivoService.getFilePath(ServiceArchivosBean.StaticContentEnum.PRESUPUESTOS_PRESUPUESTO_HTML));
		// The sender's address, postcode, city and email come from the local client record; the
		// other header values come from configuration rows looked up by name.
		Cliente unCliente = clienteService.getClienteOrNull();
		String direccion = unCliente.getDomicilio();
		String telefono = "0000 0000000";
		String cp = unCliente.getCgopostal() + "";
		String ciudad = unCliente.getLocalidad();
		String web = getVariablePresupuesto("web", configuraciones).getValor();
		String email = unCliente.getEmail();
		String numero = getVariablePresupuesto("numero", configuraciones).getValor();
		String cuit = getVariablePresupuesto("cuit", configuraciones).getValor();
		String insc = getVariablePresupuesto("ingBrutos", configuraciones).getValor();
		String inicioAct = getVariablePresupuesto("inicioActividades", configuraciones).getValor();
		String condicion = getVariablePresupuesto("formaPago", configuraciones).getValor();
		String pago = "Efectivo";
		Double suma = 0.0;

		// renglon accumulates the HTML of every row, and renglonAuxiliar is the template of a
		// single row with placeholders in braces.
		String renglon = "", renglonAuxiliar;

		renglonAuxiliar = "<tr><td>{codigo}</td><td>{marca}</td><td>{descripcion}</td><td style='background-color:#EBECEE; padding:0.6em 0.4em; text-align:center;'>{cantidad}</td><td style='background-color:#EBECEE; padding:0.6em 0.4em; text-align:center;'>$ {precioUnitario}</td><td style='background-color:#EBECEE; padding:0.6em 0.4em; text-align:center;'>$ {precioTotal}</td></tr>";

		// Lleno variables, agrupo los items en el presupuesto
		DecimalFormat formateador = new DecimalFormat("######.##");
		// Prices use at most two decimals with no trailing zeros and the default locale's decimal
		// separator, e.g. 12.5 prints as "12.5" and 3.456 as "3.46".
		for (DTORenglonPresupuesto dtorenglon : dtorenglones) {
			// The template is appended before replacing. Rows already added have no placeholders
			// left, so each replace fills only the row just appended.
			renglon += renglonAuxiliar;
			renglon = renglon.replace("{codigo}", dtorenglon.getArticulo().getCodigoComercial());
			renglon = renglon.replace("{marca}", dtorenglon.getArticulo().getArticuloMarca().getDescripcion());
			renglon = renglon.replace("{descripcion}", dtorenglon.getArticulo().getDescripcion());
			renglon = renglon.replace("{cantidad}", dtorenglon.getCantidad() + "");
			renglon = renglon.replace("{precioUnitario}", formateador.format(dtorenglon.getPrecioUnitario()) + "");
			// The running sum uses unrounded products: 3 units at 12.5 add 37.5, and the row shows
			// "$ 37.5".
			suma += dtorenglon.getCantidad() * dtorenglon.getPrecioUnitario();
			renglon = renglon.replace("{precioTotal}",
					formateador.format(dtorenglon.getCantidad() * dtorenglon.getPrecioUnitario()) + "");
		}
		String subtotal = "$ " + formateador.format(suma);
		// Tax is 21% of the sum and the total adds it, so a sum of 100 gives "$ 21" and "$ 121".
		// Both discount fields are always a formatted zero.
		String subtotaliva = "$ " + formateador.format(suma * 0.21);
		String subtotaldescuentos = formateador.format(0.0);
		String porcentajeDescuentos = formateador.format(0.0);
		String total = "$ " + formateador.format(suma + (suma * 0.21));

		// segun si es vista previa o no genero el archivo y eventualmente lo
		// abro
		String presupuestoFinal = generador.llenarPlantilla(content, direccion, cp, ciudad, telefono, web, email,
				numero, cuit, insc, inicioAct, condicion, nombreDestinatario, direccionDestinatario,
				localidadDestinatario, contactoDestinatario, telefonoDestinatario, emailDestinatario, referencia, pago,
				renglon, subtotal, subtotaliva, subtotaldescuentos, porcentajeDescuentos, total);
		// A preview goes to the shared temp file; otherwise the file name joins nombrePresupuesto
		// and the configured number.
		if (esVistaPrevia) {
			crearVistaPrevia(abrir, generador, unCliente.getNombre(), nombreDestinatario, presupuestoFinal, imagen.getAbsolutePath());
		} else {
			crearPresupuesto(abrir, generador, nombrePresupuesto, unCliente.getNombre(), nombreDestinatario, presupuestoFinal, numero,
					imagen.getAbsolutePath());
		}

	}

	/*
	 * Si no encuentra las imagenes se le asigna la default
	 */

	@Override
	public void generarPresupuesto(ArrayList<DTORenglonPresupuesto> dtorenglones) {

		// Generador PDF
		GenerarPDF generador = new GenerarPDF();

		// This overload always builds and opens a preview, with fixed sample recipient data
		// instead of caller input.
		ArrayList<Configuracion> configuraciones = this.getConfiguracionesPresupuesto();
		Configuracion configuracionRutaImagen = getVariablePresupuesto("rutaimagen", configuraciones);

		// construimos la version temporal del presupuesto
		// Traigo la imagen de la base de datos, si la imagen esta ok tambien la
		// agrego, sino, meto la imagen default
		File imagen;
		if (configuracionRutaImagen == null) {
			imagen = new File(archivoService.getFilePath(ServiceArchivosBean.StaticContentEnum.IMAGES_NO_DISPONIBLE));
		} else {
			imagen = new File(configuracionRutaImagen.getValor());
		}
		if (!imagen.exists()) {
			imagen = new File(archivoService.getFilePath(ServiceArchivosBean.StaticContentEnum.IMAGES_NO_DISPONIBLE));
		}

		// leo las configuraciones presupuesto; los datos del destinatario son
		// de ejemplo
		String content = readFile(archivoService.getFilePath(ServiceArchivosBean.StaticContentEnum.PRESUPUESTOS_PRESUPUESTO_HTML));
		Cliente unCliente = clienteService.getClienteOrNull();
		String direccion = unCliente.getDomicilio();
		String telefono = "0000 0000000";
		String cp = unCliente.getCgopostal() + "";
		// Unlike the other overload, a missing city becomes an empty string here.
		String ciudad = unCliente.getLocalidad() != null ? unCliente.getLocalidad() : "";
		String web = getVariablePresupuesto("web", configuraciones).getValor();
		String email = unCliente.getEmail();
		String numero = getVariablePresupuesto("numero", configuraciones).getValor();
		String cuit = getVariablePresupuesto("cuit", configuraciones).getValor();
		String insc = getVariablePresupuesto("ingBrutos", configuraciones).getValor();
		String inicioAct = getVariablePresupuesto("inicioActividades", configuraciones).getValor();
		String condicion = getVariablePresupuesto("formaPago", configuraciones).getValor();
		String nombreDestinatario = "Cliente Ejemplo";
		String direccionDestinatario = "Calle Falsa 100";
		String localidadDestinatario = "Buenos Aires, Argentina";
		String contactoDestinatario = "De ma\u00f1ana";
		String telefonoDestinatario = "000-00000000";
		String emailDestinatario = "cliente@correo.example";
		String referencia = "El siguiente documento es v\u00e1lido para los pr\u00f3ximos 5 d\u00edas.";
		String pago = "Efectivo";
		Double suma = 0.0;

		String renglon = "", renglonAuxiliar;

		renglonAuxiliar = "<tr><td>{codigo}</td><td>{marca}</td><td>{descripcion}</td><td style='background-color:#EBECEE; padding:0.6em 0.4em; text-align:center;'>{cantidad}</td><td style='background-color:#EBECEE; padding:0.6em 0.4em; text-align:center;'>$ {precioUnitario}</td><td style='background-color:#EBECEE; padding:0.6em 0.4em; text-align:center;'>$ {precioTotal}</td></tr>";

		// Lleno variables, agrupo los items en el presupuesto
		for (DTORenglonPresupuesto dtorenglon : dtorenglones) {
			renglon += renglonAuxiliar;
			renglon = renglon.replace("{codigo}", dtorenglon.getArticulo().getCodigoComercial());
			renglon = renglon.replace("{marca}", dtorenglon.getArticulo().getArticuloMarca().getDescripcion());
			renglon = renglon.replace("{descripcion}", dtorenglon.getArticulo().getDescripcion());
			renglon = renglon.replace("{cantidad}", dtorenglon.getCantidad() + "");
			// Row prices here are Double's default text, e.g. 10.0 prints as "10.0", and none of
			// the totals below carry the "$ " prefix.
			renglon = renglon.replace("{precioUnitario}",
					dtorenglon.getPrecioUnitario() + "");
			suma += dtorenglon.getCantidad() * dtorenglon.getPrecioUnitario();
			renglon = renglon.replace("{precioTotal}",
					(dtorenglon.getCantidad() * dtorenglon.getPrecioUnitario()) + "");
		}
		// Only the totals go through the formatter in this overload.
		DecimalFormat formateador = new DecimalFormat("######.##");
		String subtotal = formateador.format(suma);
		String subtotaliva = formateador.format(suma * 0.21);
		String subtotaldescuentos = formateador.format(0.0);
		String porcentajeDescuentos = formateador.format(0.0);
		String total = formateador.format(suma + (suma * 0.21));

		// genero la vista previa y la abro
		String presupuestoFinal = generador.llenarPlantilla(content, direccion, cp, ciudad, telefono, web, email,
				numero, cuit, insc, inicioAct, condicion, nombreDestinatario, direccionDestinatario,
				localidadDestinatario, contactoDestinatario, telefonoDestinatario, emailDestinatario, referencia, pago,
				renglon, subtotal, subtotaliva, subtotaldescuentos, porcentajeDescuentos, total);
		crearVistaPrevia(true, generador, unCliente.getNombre(), nombreDestinatario, presupuestoFinal, imagen.getAbsolutePath());

	}

	/**
	 * crear_PDF gets the path without an extension, and the file opened afterwards is that same
	 * name plus ".pdf". The counter advances once creation succeeds; the file opens on its own thread. Any
	 * exception, including a non-numeric numero, is only logged, so the caller gets no signal.
	 */
	private void crearPresupuesto(boolean abrir, GenerarPDF generador, String nombrePresupuesto, String nombre,
								  String nombreDestinatario, String presupuestoFinal, String numero, String imagen) {
		try {
			generador.crear_PDF("Presupuesto", nombre + " by Catalogo Arcore SA", "Presupuesto para " + nombreDestinatario,
					"repuesto presupuesto catalogo arcore", presupuestoFinal,
					getDirectorioPresupuestos().getAbsolutePath() + "/" + nombrePresupuesto + "-" + numero, "file:///" + imagen);
			if (abrir) {
				// The opened path must match the one passed to crear_PDF plus ".pdf".
				File path = new File(getDirectorioPresupuestos().getAbsolutePath() + "/" + nombrePresupuesto + "-" + numero + ".pdf");
				FileUtils.abrir(path, e -> logger.error("No se pudo abrir " + path, e));
			}

			// Aumentar la variable del nuevo pdf generado
			configuracionService.aumentarPresupuesto(Integer.parseInt(numero));

		} catch (Exception ex) {
			logger.error("se agrega log", ex);
		}
	}

	/**
	 * Writes the PDF under the fixed name "temp" in the budgets directory, so every preview uses
	 * the same file name, and opens temp.pdf when abrir is set. Failures are only logged.
	 */
	private void crearVistaPrevia(boolean abrir, GenerarPDF generador, String nombre, String nombreDestinatario,
								  String presupuestoFinal, String imagen) {

		try {
			// creo el presupuesto
			generador.crear_PDF("Presupuesto", nombre + " by Catalogo Arcore SA", "Presupuesto para " + nombreDestinatario,
					"repuesto presupuesto catalogo arcore", presupuestoFinal, getDirectorioPresupuestos().getAbsolutePath() + "/temp", "file:///" + imagen);

			// y lo abro en el escritorio
			if (abrir) {
				logger.debug("ServicePresupuesto crearVistaPrevia" + getDirectorioPresupuestos().getAbsolutePath() + "\\temp.pdf");
				File path = new File(getDirectorioPresupuestos().getAbsolutePath() + "/temp.pdf");
				FileUtils.abrir(path, e -> logger.error("No se pudo abrir " + path, e));
			}
		} catch (Exception ex) {
			logger.error("Ha ocurrido un error, detalles:", ex);
		}
	}

	@Override
	@Transactional(readOnly = true)
	public ArrayList<Configuracion> getConfiguracionesPresupuesto() {
		// Runs the named query Configuracion.findByFinalidad for rows whose finalidad is
		// "Presupuesto".
		TypedQuery<Configuracion> consultaConfiguracionesPresupuesto = em
			.createNamedQuery("Configuracion.findByFinalidad", Configuracion.class);
		consultaConfiguracionesPresupuesto.setParameter("finalidad", "Presupuesto");

		return (ArrayList<Configuracion>) consultaConfiguracionesPresupuesto.getResultList();
	}

	/*
	 * Lee el archivo y devuelve su contenido.
	 */
	private String readFile(String file) {
		StringBuilder stringBuilder = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			String line = null;
			// Every line, including the last, is followed by the platform line separator, so the
			// text ends with one.
			String ls = System.getProperty("line.separator");

			while ((line = reader.readLine()) != null) {
				stringBuilder.append(line);
				stringBuilder.append(ls);
			}
		} catch (IOException e) {
			// Read failures become a ServiceException that carries the file path.
			throw new ServiceException(Message.GENERAL_FILE_READ_ERROR, e, file);
		}
		return stringBuilder.toString();
	}

	@Override
	public Configuracion getVariablePresupuesto(String variable, ArrayList<Configuracion> configuraciones) {
		// Linear search by exact, case-sensitive name; the first match wins, and null means no row
		// has that name.
		for (Configuracion config : configuraciones) {
			if (config.getVariable().equals(variable)) {
				return config;
			}
		}
		return null;
	}

	@Override
	public File getDirectorioPresupuestos() {
		return ServiceArchivosBean.DIRECTORY_PRESUPUESTOS.toFile();
	}



	@Override
	public void agregarAPresupuesto(Articulo unArticulo, int cantidad) throws ArcoreException {
		// Every line whose article equals unArticulo gets cantidad added, since the loop does not
		// stop at the first match.
		boolean encontrado = false;
		for (DTORenglonPresupuesto dtoRenglon : articulosEnPresupuesto) {
			if (dtoRenglon.getArticulo().equals(unArticulo)) {
				dtoRenglon.setCantidad(dtoRenglon.getCantidad() + cantidad);
				encontrado = true;
			}
		}
		if (!encontrado) {
			// The 30-line limit counts distinct lines and only blocks new articles; adding units
			// to an existing line still works at the limit.
			if (articulosEnPresupuesto.size() == 30) {
				throw new ArcoreException("Se ha alcanzado el l\u00edmite m\u00e1ximo de art\u00edculos para un presupuesto");
			}
			// The final price arrives as text with a decimal comma, turned into a dot before
			// parsing, e.g. "1234,50" becomes 1234.5. The price is fixed when the line is created.
			articulosEnPresupuesto.add(new DTORenglonPresupuesto(unArticulo, cantidad,
				+Double.parseDouble(articuloService.getPrecioArticuloFinal(unArticulo).replace(",", "."))));
		}
	}

	@Override
	public int getCantidadArticulosPresupuesto() {
		// Counts units, not lines: lines with 3 and 2 units give 5.
		int i = 0;
		for (DTORenglonPresupuesto dtoRenglon : articulosEnPresupuesto) {
			i += dtoRenglon.getCantidad();
		}
		return i;
	}

	@Override
	public List<DTORenglonPresupuesto> getArticulosPresupuestoActual() {
		return articulosEnPresupuesto;
	}

	@Override
	public void setPresupuestoActual(ArrayList<DTORenglonPresupuesto> auxiliar) {
		// Replaces the list reference, so later additions go into the list the caller passed.
		articulosEnPresupuesto = auxiliar;
	}

	@Override
	public void borrarDePresupuestoActual(int index) {
		// Negative indexes are ignored; an index at or past the size throws
		// IndexOutOfBoundsException from ArrayList.remove.
		if (index >= 0) {
			articulosEnPresupuesto.remove(index);
		}
	}

	@Override
	public boolean deletePresupuestoAlmacenado(String presupuestoName) {
		// The name is resolved inside the PRESUPUESTOS directory, and the result is false when
		// File.delete removes nothing.
		File pdf = ServiceArchivosBean.StaticContentEnum.PRESUPUESTOS.getPath().resolve(presupuestoName).toFile();
		return pdf.delete();
	}
}
