package ar.com.syrador;

import static ar.com.syrador.Marco.accion;
import static ar.com.syrador.Marco.boton;
import static ar.com.syrador.Marco.clic;
import static ar.com.syrador.Marco.columna;
import static ar.com.syrador.Marco.hacer;
import static ar.com.syrador.Marco.texto;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ar.com.syrador.entidades.Sucursal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.TableView;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Sections for customer 1234, each section opened from the frame's menu.
class SeccionesTest {
    static Scene escena;

    @BeforeAll
    static void abrir() throws Exception {
        Programa.instalar();
        escena = Marco.abrir(KeyCode.F5);
    }

    // The discounts the downloaded data gives, as percentages (1 - coefficient) x 100: 0.9 and 0.85 give 10 and 15.
    @Test
    void descuentosEspecialesYGeneral() throws Exception {
        TableView<?> tabla = menu("#imgDescuentos", "#tablaDescuentos");
        assertEquals(List.of("Descuento General", "FRT (Frentex)"), columna(tabla, 0));
        assertEquals(List.of("10 %", "15 %"), columna(tabla, 1));
        assertEquals(List.of("Descuento general", "Descuento Frentex"), columna(tabla, 3));
        assertEquals("1 10%", Programa.enFx(() -> texto(escena, "#codigoGeneral") + " " + texto(escena, "#descripcionGeneral")));
    }

    // The pending claims, the log of the one selected, and the claims of each period (from now back 48 hours, 7 days,
    // a month, a year) among those filed 1, 5, 20 and 50 days ago.
    @Test
    void reclamosPendientesPorPeriodoYSuHistorial() throws Exception {
        ListView<String> reclamos = menu("#imgReclamos", "#cabecerasReclamos");
        Programa.esperar(() -> numeros(reclamos).equals(List.of("3001")), 30);
        hacer(() -> {
            reclamos.getSelectionModel().select(0);
            clic(reclamos);
        });
        TableView<?> historial = (TableView<?>) escena.lookup("#tablaReclamosLog");
        Programa.esperar(() -> columna(historial, 3).equals(List.of("Reclamo recibido", "Enviado al fabricante")), 30);
        assertEquals(List.of("INGRESADO", "EN ANALISIS"), columna(historial, 0));
        assertEquals(List.of("20", "15"), columna(historial, 2));

        ComboBox<String> periodo = (ComboBox<String>) escena.lookup("#periodo");
        hacer(() -> ((CheckBox) escena.lookup("#verFinalizados")).fire());
        assertTrue(periodo.isVisible());
        Map<String, List<String>> esperados = Map.of("Últimas 48 hs", List.of("3025"), "Últimos 7 días", List.of("3020", "3025"),
                "Último mes", List.of("3001", "3020", "3025"), "Último año", List.of("3001", "2950", "3020", "3025"));
        for (String texto : periodo.getItems()) {
            hacer(() -> periodo.getSelectionModel().select(texto));
            // A period picked while the previous search runs is dropped: it is asked again until it answers.
            Programa.esperar(() -> numeros(reclamos).equals(esperados.get(texto)) || otraVez(periodo), 30);
        }
    }

    // Each period fills the tree of categories and brands whose parts changed price since then (parts changed 1 to 12
    // days ago); a brand lists its parts with the change's date, price and percentage.
    @Test
    void variacionesDePrecioPorPeriodo() throws Exception {
        TreeView<String> arbol = menu("#imgVariaciones", "#treeView");
        ComboBox<String> periodo = (ComboBox<String>) escena.lookup("#periodo");
        TableView<?> partes = (TableView<?>) escena.lookup("#tablaCambiosPrecio");
        Programa.esperar(() -> arbol(arbol).equals("Todos[Frenos[Frentex]]"), 30);
        marca(arbol, partes, List.of("FRT P101"));
        String ayer = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertEquals(List.of("Frentex", ayer, "18.450,00", "9,17"), List.of(columna(partes, 1).get(0), columna(partes, 3).get(0),
                columna(partes, 4).get(0), columna(partes, 5).get(0)));
        hacer(() -> periodo.getSelectionModel().select("Últimos 7 días"));
        Programa.esperar(() -> arbol(arbol).equals("Todos[Frenos[Frentex]Suspensión[Suspentec]]"), 30);
        marca(arbol, partes, List.of("FRT D202", "FRT P101", "FRT P102"));
        hacer(() -> periodo.getSelectionModel().select("Últimos 6 meses"));
        Programa.esperar(() -> arbol(arbol).equals("Todos[Encendido[Ignix]Frenos[Frentex]Motor[Filtrol]Suspensión[Suspentec]]"), 30);
    }

    // The branches with photo and data; "Mi sucursal" and "Casa central" select theirs (both the head office for 1234).
    @Test
    void contactoConSucursales() throws Exception {
        ListView<Sucursal> sucursales = menu("#imgContacto", "#contactosListView");
        assertEquals("Puede comunicarse con cualquiera de nuestras 3 sucursales.", Programa.enFx(() -> texto(escena, "#descripcionLabel")));
        Programa.esperar(() -> sucursales.lookupAll("#image").stream().filter(i -> ((ImageView) i).getImage() != null).count() >= 3, 30);
        assertEquals(List.of("Casa Central (Buenos Aires)", "Sucursal Córdoba (Córdoba)", "Sucursal Rosario (Santa Fe)"),
                Programa.enFx(() -> sucursales.lookupAll("#sucursal").stream().map(l -> ((Label) l).getText()).distinct().sorted().collect(Collectors.toList())));
        assertTrue(Programa.enFx(() -> sucursales.lookupAll("#whatsapp").stream().anyMatch(l -> "+351 555-2000".equals(((Label) l).getText()))));
        for (String boton : List.of("Casa central", "Mi sucursal")) {
            hacer(() -> {
                sucursales.getSelectionModel().select(2);
                boton(escena.getRoot(), boton).fire();
            });
            assertEquals("S", Programa.enFx(() -> sucursales.getSelectionModel().getSelectedItem().getId()));
        }
    }

    // Opens a section from its icon; returns the node with that id once the section shows it.
    private static <T extends Node> T menu(String icono, String id) throws Exception {
        hacer(() -> clic(escena.lookup(icono)));
        return Programa.esperar(() -> Marco.nodo(escena, id), 30);
    }

    private static boolean otraVez(Node nodo) {
        accion(nodo);
        return false;
    }

    private static List<String> numeros(ListView<String> reclamos) {
        return reclamos.getItems().stream().map(r -> r.split(" ")[0]).collect(Collectors.toList());
    }

    private static String arbol(TreeView<String> arbol) {
        return arbol.getRoot() == null ? "" : nodo(arbol.getRoot());
    }

    private static String nodo(TreeItem<String> item) {
        return item.getValue() + (item.getChildren().isEmpty() ? "" : item.getChildren().stream().map(SeccionesTest::nodo).collect(Collectors.joining("", "[", "]")));
    }

    // Selects the Frentex brand in the tree and waits for the parts listed.
    private static void marca(TreeView<String> arbol, TableView<?> partes, List<String> codigos) throws Exception {
        hacer(() -> {
            arbol.getSelectionModel().select(arbol.getRoot().getChildren().get(0).getChildren().get(0));
            clic(arbol);
        });
        Programa.esperar(() -> columna(partes, 0).stream().sorted().collect(Collectors.toList()).equals(codigos), 30);
    }
}
