/*
 * Starts the Spring context once per JVM, the first time a subclass touches CONTEXTO. iniciar sets
 * the system properties before the XML is read, then seeds the tables. Subclasses reach services
 * through bean() and run SQL through jdbc(), both on the same DataSource. The context and its rows
 * are never reset, so whatever one test class changes is seen by test classes that run later in
 * the same JVM.
 */
package ar.com.syrador.servicios;

import ar.com.syrador.context.CatalogoAppContext;
import ar.com.syrador.model.dto.InitialConfigurationDTO;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.sql.DataSource;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * One Spring context from the real general-context.xml for every test class, on a temporary data
 * folder and the repository's contenido folder.
 */
public abstract class ContextoTest {

	/**
	 * Static and final, so the context is built at most once per class loader; nothing here closes
	 * it.
	 */
	protected static final ClassPathXmlApplicationContext CONTEXTO = iniciar();

	private static ClassPathXmlApplicationContext iniciar() {
		try {
			// target is created if missing, and each run gets a new uniquely named datos-test
			// folder under it, so files from earlier runs are not reused.
			System.setProperty("catalogo.datos", Files.createTempDirectory(Files.createDirectories(Paths.get("target")).toAbsolutePath(), "datos-test").toString());
		} catch (IOException e) {
			// Thrown from a static field initialiser, this reaches callers as an
			// ExceptionInInitializerError.
			throw new IllegalStateException(e);
		}
		// Resolved against the working directory, so tests expect to run from the module folder,
		// with contenido as a sibling.
		System.setProperty("catalogo.contenido", Paths.get("..", "contenido").toAbsolutePath().normalize().toString());
		CatalogoAppContext.initializeInstance(new InitialConfigurationDTO(), true, CatalogoAppContext.ScreenLayoutEnum.SCREENLAYOUT_SIZE_SMALL);
		ClassPathXmlApplicationContext contexto = new ClassPathXmlApplicationContext("spring/general-context.xml");
		// The rows go in only once the context has started, so the tables they fill must exist by
		// then.
		cargarDatos(new JdbcTemplate(contexto.getBean("dataSource", DataSource.class)));
		return contexto;
	}

	/** A small catalogue: two articles of brands M1 (own discount) and M2 (general discount), and the client. */
	private static void cargarDatos(JdbcTemplate jdbc) {
		jdbc.update("INSERT INTO rubro (id, descripcion) VALUES (?, ?)", 1, "Motor");
		jdbc.update("INSERT INTO marca (id, descripcion, rubro_id) VALUES (?, ?, ?), (?, ?, ?)", "M1", "Marca uno", 1, "M2", "Marca dos", 1);
		jdbc.update("INSERT INTO articuloMarca (articulomarcaid, articuloMarcaDescripcion) VALUES (?, ?)", 10, "Comercial");
		jdbc.update("INSERT INTO ARTICULORUBRO (articulorubroid, articulorubrodescripcion) VALUES (?, ?)", 1, "Filtros");
		jdbc.update("INSERT INTO articulosubrubro (articulosubrubroid, articulosubrubrodescripcion, ARTICULORUBROID) VALUES (?, ?, ?)", 5, "Aceite", 1);
		String articulo = "INSERT INTO articulo (marca_id, codigo, supermedida, id, descripcion, desc_larga_adicional, precio, codigocomercial, articulomarcaid, subrubroid) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		// Both articles cost "100" and share articuloMarca 10 and subrubro 5, so a filter on
		// articuloMarcaId 10 finds both; only the brand differs.
		jdbc.update(articulo, "M1", "A1", "", 1, "Filtro de aceite", "Filtro de aceite para motores nafteros", "100", "FA-1", 10, 5);
		jdbc.update(articulo, "M2", "B2", "", 2, "Filtro de aire", "Filtro de aire con carcasa", "100", "FB-2", 10, 5);
		jdbc.update("INSERT INTO descuento (id, descripcion, coeficiente, habilitado) VALUES (?, ?, ?, ?), (?, ?, ?, ?)", 1, "Especial", "0.8", "S", 2, "General", "0.9", "S");
		// M1 maps to discount 1, and the row with an empty marca_id carries discount 2, the factor
		// PreciosTest expects for M2.
		jdbc.update("INSERT INTO Descuentoespecial (marca_id, descuento_id) VALUES (?, ?), (?, ?)", "M1", 1, "", 2);
		// Only M1 gets a profitability row (30), so M2 falls back to the rate configured in
		// PreciosTest.
		jdbc.update("INSERT INTO RENTABILIDADMARCA (MARCA, RENTABILIDADMARCA) VALUES (?, ?)", "M1", 30d);
		// Customer 123 belongs to sucursal "S"; PresupuestoTest expects this address in the PDF.
		jdbc.update("INSERT INTO cliente (id, nombre, domicilio, cgopostal, localidad, email, sucursal, InstalacionId) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
				123, "Repuestos Sur", "Av. Siempre Viva 742", 1900, "La Plata", "ventas@sur.example", "S", 1);
		jdbc.update("INSERT INTO Sucursal (id, nombre, provincia) VALUES (?, ?, ?)", "S", "Central", "Buenos Aires");
		// PedidosTest loads this plazo by id 7.
		jdbc.update("INSERT INTO PedidoPlazo (id, descripcion, defecto) VALUES (?, ?, ?)", 7, "Contado", 1);
	}

	/**
	 * Lookup by type: Spring throws if the context holds no bean, or more than one, of that type.
	 */
	protected static <T> T bean(Class<T> tipo) {
		return CONTEXTO.getBean(tipo);
	}

	/**
	 * Each call wraps the shared DataSource in a new template, so SQL hits the same database the
	 * services use.
	 */
	protected static JdbcTemplate jdbc() {
		return new JdbcTemplate(CONTEXTO.getBean("dataSource", DataSource.class));
	}
}
