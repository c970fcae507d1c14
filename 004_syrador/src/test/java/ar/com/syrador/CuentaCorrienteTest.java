package ar.com.syrador;

import static ar.com.syrador.Marco.accion;
import static ar.com.syrador.Marco.boton;
import static ar.com.syrador.Marco.clic;
import static ar.com.syrador.Marco.columna;
import static ar.com.syrador.Marco.hacer;
import static ar.com.syrador.Marco.lanzar;
import static ar.com.syrador.Marco.nodo;
import static ar.com.syrador.Marco.responder;
import static ar.com.syrador.Marco.texto;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import javafx.concurrent.Worker;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableView;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.Pane;
import javafx.scene.web.WebView;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The current account on customer 1234's movements in the stand-in, where a credit note and a receipt are imputed to the invoices they pay.
class CuentaCorrienteTest {
    static final LocalDate HOY = LocalDate.now();
    static Scene escena;
    static TableView<?> comprobantes, resumen;

    @BeforeAll
    static void abrir() throws Exception {
        Programa.instalar();
        escena = Marco.abrir(KeyCode.F4);
        comprobantes = Programa.esperar(() -> nodo(escena, "#tablaPendientes"), 30);
        pestania(1);
        resumen = Programa.esperar(() -> nodo(escena, "#resumenDeCuenta"), 30);
    }

    // Pending vouchers grouped by the invoice they are imputed to: balance on the group's last row, running total and total;
    // the summary shows each invoice once with what was paid of it. Historic ones since a date, both ways.
    @Test
    void comprobantesPendientesEHistoricos() throws Exception {
        ver("#radioDetallada", "#radioPendiente");
        filas(List.of("FAC A 0001-00001622", "NC A 0001-00000210", "FAC A 0001-00001744", "ND A 0001-00000095"));
        assertEquals(List.of("", "36.250,50", "61.230,00", "1.200,00"), columna(comprobantes, 5));
        assertEquals(List.of("", "36.250,50", "97.480,50", "98.680,50"), columna(comprobantes, 6));
        assertEquals("98.680,50", Programa.enFx(() -> texto(escena, "#saldoTotalPendiente")));
        // The invoices and the debit note may be summed: ticking two adds their balances (the group's for the credited invoice),
        // unticking one takes it off.
        List<CheckBox> casillas = Programa.esperar(() -> casillas().size() == 3 ? casillas() : null, 30);
        hacer(() -> {
            casillas.get(0).fire();
            casillas.get(1).fire();
        });
        assertEquals("97480.50", Programa.enFx(() -> texto(escena, "#lblSumaParcial")));
        hacer(() -> casillas.get(1).fire());
        assertEquals(List.of("true", "null", "false", "false"), columna(comprobantes, 0));
        assertEquals("36250.50", Programa.enFx(() -> texto(escena, "#lblSumaParcial")));
        ver("#radioPendiente", "#radioResumida");
        filas(List.of("FAC A 0001-00001622", "FAC A 0001-00001744", "ND A 0001-00000095"));
        assertEquals(List.of("2500.00", "", ""), columna(comprobantes, 4));
        assertEquals(List.of("36.250,50", "61.230,00", "1.200,00"), columna(comprobantes, 5));

        ver("#radioDetallada", "#radioHistorica");
        fecha("#panel", HOY.minusDays(80));
        hacer(() -> accion(escena.lookup("#botonBuscar")));
        filas(List.of("FAC A 0001-00001501", "REC X 0002-00000801", "FAC A 0001-00001622", "NC A 0001-00000210", "FAC A 0001-00001744",
                "ND A 0001-00000095"));
        assertEquals(List.of("", "0,00", "", "36.250,50", "97.480,50", "98.680,50"), columna(comprobantes, 6));
        ver("#radioResumida", "#radioHistorica");
        hacer(() -> accion(escena.lookup("#botonBuscar")));
        filas(List.of("FAC A 0001-00001501", "FAC A 0001-00001622", "FAC A 0001-00001744", "ND A 0001-00000095"));
        assertEquals(List.of("0,00", "36.250,50", "97.480,50", "98.680,50"), columna(comprobantes, 6));
    }

    // The statement of a date range in the table with its opening and closing balance; the statement's PDF and a voucher's
    // PDF are saved and handed to the viewer.
    @Test
    void resumenDeCuentaYSusPdf() throws Exception {
        fechas(HOY.minusDays(80), HOY);
        hacer(() -> accion(escena.lookup("#botonBuscarResumenCuenta")));
        Programa.esperar(() -> resumen.getItems().size() == 6 && "98.680,50".equals(texto(escena, "#saldoResumenCuenta")), 30);
        assertEquals("0,00", Programa.enFx(() -> texto(escena, "#saldoResumenCuentaInicial")));
        assertEquals(List.of("FAC A 0001 00001501", "REC X 0002 00000801", "FAC A 0001 00001622", "NC A 0001 00000210",
                "FAC A 0001 00001744", "ND A 0001 00000095"), columna(resumen, 2));
        assertEquals(List.of("", "45.200,00", "", "2.500,00", "", ""), columna(resumen, 4));

        hacer(() -> boton(escena.getRoot(), "Descargar resumen PDF").fire());
        pdf("Resumen_1234_" + dia(HOY.minusDays(80)) + "_" + dia(HOY) + ".pdf");
        Node nc = Programa.esperar(() -> resumen.lookupAll(".button").stream().filter(b -> b.getParent() instanceof TableCell
                && resumen.getItems().indexOf(((TableCell<?, ?>) b.getParent()).getTableRow().getItem()) == 3).findFirst().orElse(null), 30);
        hacer(() -> clic(nc));
        pdf("NC_A_0001_00000210.pdf");
    }

    // The two pages of the account section load from the addresses the downloaded configuration gives.
    @Test
    void paginasDeNoticiasYCuentasBancarias() throws Exception {
        String[][] paginas = { { "#webNoticiasctacte", "Novedades de cuenta corriente" }, { "#webCtasBancarias", "Cuentas bancarias" } };
        for (int i = 0; i < paginas.length; i++) {
            pestania(2 + i);
            String id = paginas[i][0];
            WebView web = Programa.esperar(() -> nodo(escena, id), 30);
            Programa.esperar(() -> web.getEngine().getLoadWorker().getState() == Worker.State.SUCCEEDED, 30);
            assertTrue(Programa.enFx(() -> (String) web.getEngine().executeScript("document.body.textContent")).contains(paginas[i][1]));
        }
    }

    // The dates the statement refuses, each with its message: both needed, the start before the end, less than three months
    // apart (a day less is requested), the PDF's start at most two years back, the table's and the historic's six months.
    @Test
    void fechasQueElResumenRechaza() throws Exception {
        assertEquals("La fecha del campo DESDE no puede ser vacia.", pdfResumen(null, HOY));
        assertEquals("La fecha inicial no puede ser superior a la fecha final", pdfResumen(HOY, HOY));
        assertEquals("El rango entre fechas no puede ser superior a 3 meses", pdfResumen(HOY.minusMonths(3), HOY));
        assertEquals("La fecha inicial no puede poseer una antiguedad Mayor \na 2 años", pdfResumen(HOY.minusMonths(25), HOY.minusMonths(24)));
        fechas(HOY.minusMonths(3).plusDays(1), HOY);
        hacer(() -> boton(escena.getRoot(), "Descargar resumen PDF").fire());
        pdf("Resumen_1234_" + dia(HOY.minusMonths(3).plusDays(1)) + "_" + dia(HOY) + ".pdf");

        fechas(HOY.minusMonths(6), HOY);
        lanzar(() -> accion(escena.lookup("#botonBuscarResumenCuenta")));
        assertEquals("La fecha inicial no puede poseer una antiguedad mayor a seis meses", responder(ButtonType.OK));
        ver("#radioDetallada", "#radioHistorica");
        fecha("#panel", HOY.minusMonths(6));
        lanzar(() -> accion(escena.lookup("#botonBuscar")));
        assertEquals("La fecha seleccionada no puede poseer una antiguedad mayor a seis meses", responder(ButtonType.OK));
    }

    // On the vouchers tab: selects the first option and clicks the second one.
    private static void ver(String seleccionada, String clic) throws Exception {
        pestania(0);
        hacer(() -> {
            ((RadioButton) escena.lookup(seleccionada)).setSelected(true);
            ((RadioButton) escena.lookup(clic)).setSelected(true);
            accion(escena.lookup(clic));
        });
    }

    // The pending rows' check boxes, in row order.
    private static List<CheckBox> casillas() {
        return comprobantes.lookupAll(".check-box").stream().filter(c -> c.getParent() instanceof TableCell<?, ?> celda && celda.getTableRow().isVisible())
                .sorted(Comparator.comparingInt(c -> ((TableCell<?, ?>) c.getParent()).getIndex())).map(c -> (CheckBox) c).collect(Collectors.toList());
    }

    private static void filas(List<String> comprobante) throws Exception {
        Programa.esperar(() -> columna(comprobantes, 2).equals(comprobante), 30);
    }

    private static void pestania(int indice) throws Exception {
        hacer(() -> ((TabPane) escena.lookup(".tab-pane")).getSelectionModel().select(indice));
    }

    private static void fecha(String panel, LocalDate fecha) throws Exception {
        hacer(() -> ((DatePicker) ((Pane) escena.lookup(panel)).getChildren().get(0)).setValue(fecha));
    }

    private static void fechas(LocalDate desde, LocalDate hasta) throws Exception {
        pestania(1);
        fecha("#panelResumenCuentaDesde", desde);
        fecha("#panelResumenCuentaHasta", hasta);
    }

    private static String pdfResumen(LocalDate desde, LocalDate hasta) throws Exception {
        fechas(desde, hasta);
        lanzar(() -> boton(escena.getRoot(), "Descargar resumen PDF").fire());
        return responder(ButtonType.OK);
    }

    private static String dia(LocalDate fecha) {
        return fecha.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    // Waits for the downloaded file and the end of its download; no viewer opens (the in-process stand-in makes this JVM
    // headless) and the program says so.
    private static void pdf(String nombre) throws Exception {
        Path archivo = Paths.get(System.getProperty("catalogo.datos"), "temp", "reportes", nombre);
        Node progreso = Programa.enFx(() -> escena.lookup("#barraProgresoResumenCuenta"));
        Programa.esperar(() -> Files.exists(archivo) && !progreso.isVisible(), 30);
        assertEquals("%PDF", Programa.enFx(() -> new String(Files.readAllBytes(archivo), 0, 4)));
        assertEquals("No se encontró un programa para abrir archivos PDF.", responder(ButtonType.OK));
    }
}
