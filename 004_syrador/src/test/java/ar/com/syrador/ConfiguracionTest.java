/*
 * Opens the settings window from the main frame and checks that what each tab saves reaches the
 * rest of the program: installation status, discounts and per-brand profitability in the prices of
 * searched parts, the budget header and logo in the preview PDF, and the search order and
 * alternatives in the parts screen. configuracion() opens a new settings window through the frame
 * controller each time it is called, and solapa() selects a tab and returns its content. Buttons
 * are then found inside that content, because at least three tabs have a "Guardar" button. The
 * discount and search-order tests put the stored values back in finally blocks.
 */
package ar.com.syrador;

import static ar.com.syrador.Marco.bean;
import static ar.com.syrador.Marco.boton;
import static ar.com.syrador.Marco.cerrar;
import static ar.com.syrador.Marco.clic;
import static ar.com.syrador.Marco.hacer;
import static ar.com.syrador.Marco.lanzar;
import static ar.com.syrador.Marco.nodo;
import static ar.com.syrador.Marco.responder;
import static ar.com.syrador.Marco.texto;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ar.com.syrador.entidades.Cliente;
import ar.com.syrador.entidades.Marca;
import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.entidadesLocales.DTORentabilidadMarcaMarca;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.impl.ServiceArchivosBean.StaticContentEnum;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The settings window, opened from the frame's icon, against the stand-in.
class ConfiguracionTest {
    /**
     * Every key of the "Descuento" group that the discounts test may change, flags as well as
     * percentages; each one is saved before the test and written back afterwards.
     */
    private static final String[] DESCUENTOS = { "descuentoCaja1", "descuentoCaja2", "descuentoCaja3", "descuentoCaja4",
            "descuentoRentabilidad", "descuentoImpuestos", "aplicarDescuentosArcore", "aplicarDescuentosCaja", "aplicarRentabilidad",
            "aplicarImpuestos" };

    @BeforeAll
    static void instalar() throws Exception {
        // Only the program is installed here; each test opens its own frame with Marco.abrir.
        Programa.instalar();
    }

    // Customer tab: the customer's data, "Habilitada" from the server's challenge; an installation the server does not know
    // is "Deshabilitada" with its notice.
    @Test
    void muestraElClienteYLaHabilitacionQueDaElServidor() throws Exception {
        ServiceCliente clientes = bean(ServiceCliente.class);
        Cliente cliente = clientes.getClienteOrNull();
        Marco.abrir(KeyCode.F2);
        Scene conf = configuracion();
        Label estado = nodo(conf, "#habilitaInstalacion");
        // Up to 60 is allowed, because the status is set only once the server has answered.
        Programa.esperar(() -> "Habilitada".equals(estado.getText()), 60);
        assertEquals(cliente.getNombre(), texto(conf, "#nombreCliente"));
        assertEquals(String.valueOf(cliente.getInstalacionId()), texto(conf, "#nroInstalacion"));
        assertEquals(cliente.getEmail(), texto(conf, "#correoElectronico"));
        // Moving the id by 100 makes the server's check fail for this installation.
        clientes.setIdInstalacion(cliente.getInstalacionId() + 100);
        // The finally block puts the real id back and closes the window even when an assertion
        // fails.
        try {
            lanzar(() -> boton(conf.getRoot(), "Verificar").fire());
            assertEquals("Su Instalación NO se encuentra Habilitada.", responder("Instalacion NO Habilitada", ButtonType.OK));
            assertEquals("Deshabilitada", estado.getText());
        } finally {
            clientes.setIdInstalacion(cliente.getInstalacionId());
            cerrar(conf);
        }
    }

    // Discounts tab and profitability per brand: the calculator, and the searched parts' final prices after saving, after
    // adding a brand's profitability, editing it and removing it.
    @Test
    void descuentosYRentabilidadPorMarcaSeUsanEnLosPrecios() throws Exception {
        ServiceConfiguracion configuracion = bean(ServiceConfiguracion.class);
        Map<String, String> antes = new HashMap<>();
        for (String clave : DESCUENTOS) {
            antes.put(clave, configuracion.getVariableConfiguracion("Descuento", clave).getValor());
        }
        Scene marco = Marco.abrir(KeyCode.F1);
        try {
            DTOArticulo articulo = buscar(marco);
            // The list price comes as a string and is parsed once, to compute the expected final
            // prices.
            double lista = Double.parseDouble(articulo.getUnArticulo().getPrecio());
            // The brand id is reused for the per-brand profitability steps.
            String idMarca = articulo.getUnArticulo().getMarca().getId();
            Scene conf = configuracion();
            Node descuentos = solapa(conf, 1);
            hacer(() -> {
                ((CheckBox) nodo(conf, "#descuentosArcore")).setSelected(false);
                ((CheckBox) nodo(conf, "#descuentosCaja")).setSelected(true);
                ((CheckBox) nodo(conf, "#rentabilidad")).setSelected(true);
                ((CheckBox) nodo(conf, "#impuestos")).setSelected(false);
                String[][] valores = { { "descuentoCaja1", "10" }, { "descuentoCaja2", "5" }, { "descuentoCaja3", "0" },
                        { "descuentoCaja4", "0" }, { "rentabilidadText", "20" }, { "impuestosText", "0" }, { "precioLista", "100" } };
                for (String[] valor : valores) {
                    ((TextField) nodo(conf, "#" + valor[0])).setText(valor[1]);
                }
                ((ChoiceBox<String>) nodo(conf, "#listaDescuentosArcore")).setValue("10");
                boton(descuentos, "Calcular").fire();
            });
            // 100 × 0.9 × 0.9 × 0.95 × 1.2 = 92.34: the choice box's 10 and the first box's 10
            // each give 0.9, the second box's 5 gives 0.95 and profitability 20 gives 1.2. The
            // DecimalFormat uses the default locale, the same as the screen.
            assertEquals(new DecimalFormat("###.##").format(100 * 0.9 * 0.9 * 0.95 * 1.2), texto(conf, "#precioFinal"));
            // An empty list price is reported in the error dialog instead of escaping the handler.
            hacer(() -> ((TextField) nodo(conf, "#precioLista")).setText(""));
            lanzar(() -> boton(descuentos, "Calcular").fire());
            assertTrue(responder("Error Inesperado", ButtonType.OK).contains("empty String"));
            lanzar(() -> boton(descuentos, "Guardar").fire());
            responder("Éxito", ButtonType.OK);
            cerrar(conf);
            // Saved flags leave out the Arcore discount and taxes, so a list price of 200 gives
            // 200 × 0.9 × 0.95 × 1.2 = 205.2.
            assertEquals(lista * 0.9 * 0.95 * 1.2, buscar(marco).getPrecioFinal(), 0.01);

            // A brand's profitability of 50 takes the place of the general 20, giving the factor
            // 1.5.
            rentabilidad(idMarca, "50");
            assertEquals(lista * 0.9 * 0.95 * 1.5, buscar(marco).getPrecioFinal(), 0.01);
            rentabilidad(idMarca, "30");
            assertEquals(lista * 0.9 * 0.95 * 1.3, buscar(marco).getPrecioFinal(), 0.01);
            // With the brand removed, the price goes back to the general 1.2.
            rentabilidad(idMarca, null);
            assertEquals(lista * 0.9 * 0.95 * 1.2, buscar(marco).getPrecioFinal(), 0.01);
        } finally {
            // Each saved value is written back, whether the test passed or failed.
            for (String clave : DESCUENTOS) {
                configuracion.setVariableConfiguracion("Descuento", clave, antes.get(clave));
            }
        }
    }

    // Budget tab: header fields and the logo (the file chooser's answer) are saved, and the preview PDF carries them.
    @Test
    void encabezadoYLogoDelPresupuestoVanAlPdf() throws Exception {
        // A 300 × 120 image in target; its width of 300 later identifies it inside the PDF.
        Path logo = Files.createTempFile(Paths.get("target").toAbsolutePath(), "logo", ".png");
        ImageIO.write(new BufferedImage(300, 120, BufferedImage.TYPE_INT_RGB), "png", logo.toFile());
        Path pdf = StaticContentEnum.PRESUPUESTOS.getPath().resolve("temp.pdf");
        // The old preview is deleted, so the file read later can only be the one this test
        // produces.
        Files.deleteIfExists(pdf);
        Marco.abrir(KeyCode.F2);
        Scene conf = configuracion();
        Node presupuesto = solapa(conf, 2);
        Field elegido = ControladorConfiguracion.class.getDeclaredField("archivoGuardar");
        elegido.setAccessible(true);
        // The controller's private archivoGuardar is set by reflection in place of a file
        // chooser's answer.
        elegido.set(bean(ControladorConfiguracion.class), logo.toFile());
        hacer(() -> {
            ((TextField) nodo(conf, "#web")).setText("www.elsol.example");
            ((TextField) nodo(conf, "#cuit")).setText("30-12345678-9");
        });
        lanzar(() -> boton(presupuesto, "Guardar").fire());
        responder("Éxito", ButtonType.OK);
        // The preview writes temp.pdf, which is read after the window closes.
        hacer(() -> boton(presupuesto, "Vista previa").fire());
        cerrar(conf);
        PdfReader lector = new PdfReader(pdf.toString());
        String texto = PdfTextExtractor.getTextFromPage(lector, 1);
        assertTrue(texto.contains("www.elsol.example") && texto.contains("30-12345678-9"), texto);
        // The image objects of page 1's resources.
        PdfDictionary objetos = lector.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        // The logo counts as embedded when one image object is 300 wide.
        assertTrue(objetos.getKeys().stream().map(k -> (PdfDictionary) PdfReader.getPdfObject(objetos.get(k)))
                .anyMatch(o -> o.getAsNumber(PdfName.WIDTH) != null && o.getAsNumber(PdfName.WIDTH).intValue() == 300));
        lector.close();
    }

    // Search tab: the order and the alternatives option are saved; a category/brand search sorts by brand and the parts
    // screen shows alternatives.
    @Test
    void ordenDeBusquedaYAlternativasSeGuardanYSeUsan() throws Exception {
        ServiceConfiguracion configuracion = bean(ServiceConfiguracion.class);
        Scene marco = Marco.abrir(KeyCode.F1);
        try {
            Scene conf = configuracion();
            Node busqueda = solapa(conf, 4);
            hacer(() -> {
                ((RadioButton) nodo(conf, "#rdbBusquedaMarca")).setSelected(true);
                ((CheckBox) nodo(conf, "#chbMostrarAlternativas")).setSelected(true);
            });
            lanzar(() -> boton(busqueda, "Guardar").fire());
            responder("Éxito", ButtonType.OK);
            cerrar(conf);
            TableView<?> tabla = (TableView<?>) marco.lookup("#tablaArticulosBusquedaGeneral");
            // Tab 1 of the inner tab pane is the category and brand search.
            Node rubroMarca = ((TabPane) marco.lookup("#pantallaInterior").lookup("#tabPane")).getTabs().get(1).getContent();
            lanzar(() -> boton(rubroMarca, "Buscar").fire());
            // Waits until results and a sort order both exist, because sorting is applied after
            // the items arrive.
            Programa.esperar(() -> !tabla.getItems().isEmpty() && !tabla.getSortOrder().isEmpty(), 30);
            // Column index 1 must be the first sort column.
            assertSame(tabla.getColumns().get(1), tabla.getSortOrder().get(0));
            assertTrue(((CheckBox) marco.lookup("#mostrarSiempre1")).isSelected());
        } finally {
            // Put back as "1" and "false" rather than values read before the test.
            configuracion.setVariableConfiguracion("Busqueda", "ordenarBusqueda", "1");
            configuracion.setVariableConfiguracion("Busqueda", "mostrarAlternativa", "false");
            // The controller's own alternativa flag is reset as well as the stored value.
            hacer(() -> bean(ControladorProducto.class).setAlternativa(false));
        }
    }

    static Scene configuracion() throws Exception {
        // lanzar because the handler opens the settings window; Marco.ventana then finds it by its
        // title.
        lanzar(() -> bean(ControladorMarcoGeneral.class).handleConfigAction());
        return Marco.ventana("Configuración");
    }

    private static Node solapa(Scene conf, int indice) throws Exception {
        return Programa.enFx(() -> {
            TabPane solapas = nodo(conf, "#tabPane");
            solapas.getSelectionModel().select(indice);
            return solapas.getTabs().get(indice).getContent();
        });
    }

    @SuppressWarnings("unchecked")
    private static DTOArticulo buscar(Scene marco) throws Exception {
        return Programa.enFx(() -> {
            // The same word "freno" and the first row each time, so every call prices the same
            // part.
            bean(ControladorMarcoGeneral.class).showBusquedaGeneralTab("freno");
            return ((TableView<DTOArticulo>) marco.lookup("#tablaArticulosBusquedaGeneral")).getItems().get(0);
        });
    }

    // In the profitability tab: adds the brand's profitability, edits it (clicking its row first) or, with no percentage,
    // removes it with its row's button; the table keeps one row per brand.
    private static void rentabilidad(String idMarca, String porcentaje) throws Exception {
        Scene conf = configuracion();
        Node solapa = solapa(conf, 3);
        TableView<DTORentabilidadMarcaMarca> tabla = nodo(conf, "#tablaRent");
        ComboBox<Marca> marcas = nodo(conf, "#comboMarcasRent");
        // A row node is sought only when the brand already has a row; it is polled because cells
        // appear after the items.
        TableRow<?> fila = tabla.getItems().stream().noneMatch(r -> r.getUnaMarca().getId().equals(idMarca)) ? null
                : Programa.esperar(() -> tabla.lookupAll(".table-row-cell").stream().map(r -> (TableRow<?>) r)
                        .filter(r -> r.getItem() != null && ((DTORentabilidadMarcaMarca) r.getItem()).getUnaMarca().getId().equals(idMarca))
                        .findFirst().orElse(null), 30);
        hacer(() -> {
            // Removal uses the row's button, so it expects the brand to have a row already.
            if (porcentaje == null) {
                clic(fila.lookup(".button"));
                return;
            }
            if (fila != null) {
                tabla.getSelectionModel().select(fila.getIndex());
                // Clicking the selected row must load its brand into the combo, which the
                // assertion checks.
                clic(tabla);
                assertEquals(idMarca, marcas.getValue().getId());
            } else {
                // orElseThrow fails the step when the combo has no such brand.
                marcas.setValue(marcas.getItems().stream().filter(m -> m.getId().equals(idMarca)).findFirst().orElseThrow());
            }
            ((TextField) nodo(conf, "#textMarcaRentabilidad")).setText(porcentaje);
            boton(solapa, "Agregar").fire();
        });
        // One row after adding or editing, so an edit replaces the brand's row instead of adding
        // one, and none after removal.
        assertEquals(porcentaje == null ? 0 : 1, tabla.getItems().stream().filter(r -> r.getUnaMarca().getId().equals(idMarca)).count());
        cerrar(conf);
    }
}
