/*
 * Drives the program's search screens through JavaFX nodes found by id or style class, and checks
 * which part codes each search leaves in the results table. A single @BeforeAll opens the program,
 * runs a code search from the home box and keeps the scene and both tables in static fields that
 * every test and helper shares. Tests therefore see whatever an earlier search left, so each
 * search first replaces the text or presses "Limpiar". Results are compared as sorted sets of
 * trimmed commercial codes, so row order and padding never matter.
 */
package ar.com.syrador;

import static ar.com.syrador.Marco.boton;
import static ar.com.syrador.Marco.clic;
import static ar.com.syrador.Marco.hacer;
import static ar.com.syrador.Marco.responder;
import static ar.com.syrador.Marco.tecla;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet;
import ar.com.syrador.entidadesLocales.fulltext.FullTextPath;
import ar.com.syrador.servicios.ServiceArticulos;
import ar.com.syrador.servicios.filter.ArticuloFilter;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.MouseButton;
import javafx.stage.Stage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Searches on the stand-in's catalogue, from the home search box into the frame's Artículos screen.
class BusquedaTest {
    static Scene escena;
    /**
     * Fetched once, right after the home search; every later search reads these same references,
     * so the tests rely on the screens refilling these tables rather than creating new ones.
     */
    static TableView<DTOArticulo> tabla, alternativas;
    /**
     * Codes found by the opening home-box search, kept for busquedaLibre to check.
     */
    static Set<String> inicio;

    @BeforeAll
    @SuppressWarnings("unchecked")
    static void abrir() throws Exception {
        Programa.instalar();
        escena = Marco.inicio(Programa.arrancar());
        hacer(() -> {
            ((TextField) escena.lookup("#buscarinput")).setText("P101");
            // Enter is fired on the home pane, not on the text field, and the result tables are
            // looked up in the same block, after the key press has brought up the Artículos screen
            // that holds those ids.
            escena.lookup(".home-pane").fireEvent(tecla(KeyCode.ENTER));
            tabla = (TableView<DTOArticulo>) escena.lookup("#tablaArticulosBusquedaGeneral");
            alternativas = (TableView<DTOArticulo>) escena.lookup("#tablaAlternativasBusquedaGeneral");
            inicio = codigos(tabla);
        });
    }

    // A code (from the home box), a description word, a brand, a vehicle and an engine each find their parts;
    // a search that finds nothing leaves the table empty with its message.
    @Test
    void busquedaLibre() throws Exception {
        assertEquals(Set.of("FRT P101"), inicio);
        assertEquals(Set.of("FRT P101", "FRT P102"), buscar("pastilla"));
        assertEquals(Set.of("IGN B501", "IGN B502", "IGN C601"), buscar("Ignix"));
        // containsAll rather than equals, because this word may match more parts than the three
        // listed.
        assertTrue(buscar("Andes").containsAll(Set.of("SUS A301", "SUS A302", "SUS R401")));
        assertEquals(Set.of("SUS A301", "FIL F701"), buscar("TDI"));
        assertEquals(Set.of(), buscar("zzzqx"));
        // The placeholder is read through enFx like every other node read here.
        assertEquals("No se encontraron artículos", Programa.enFx(() -> ((Label) tabla.getPlaceholder()).getText()));
    }

    // Facet drill-down: a model path refines the results and its "Deshacer" undoes it.
    @Test
    void facetasRefinanYDeshacen() throws Exception {
        buscar("pastilla");
        clic(link("Brisa Sedán (1)"));
        assertEquals(Set.of("FRT P101"), resultados());
        // Enabled links only, so a "Deshacer" that is present but not yet usable is never clicked;
        // the wait gives up after 10.
        Hyperlink deshacer = Programa.esperar(() -> escena.getRoot().lookupAll(".hyperlink").stream().map(n -> (Hyperlink) n)
                .filter(h -> "Deshacer".equals(h.getText()) && !h.isDisabled()).findFirst().orElse(null), 10);
        clic(deshacer);
        assertEquals(Set.of("FRT P101", "FRT P102"), resultados());
    }

    // "Ver todos" opens the dimension's window, whose path refines the search; with 18 paths or more it brings a
    // search box that narrows them. The related-search link runs the looser search of the same text.
    @Test
    void verTodosYBusquedaRelacionada() throws Exception {
        buscar("Andes");
        clic(link("Ver todos"));
        Scene ventana = Marco.ventana("Subrubro");
        clic(Programa.esperar(() -> ventana.getRoot().lookupAll(".hyperlink").stream()
                .filter(n -> "Bujías (1)".equals(((Hyperlink) n).getText())).findFirst().orElse(null), 10));
        // Results are read only once the window has closed after the path was chosen.
        Programa.esperar(() -> !ventana.getWindow().isShowing(), 10);
        assertEquals(Set.of("IGN B502"), resultados());
        // Eighteen one-count paths named "Marca 0" to "Marca 17", the smallest number that brings
        // the window's filter box.
        FullTextPath[] rutas = IntStream.range(0, 18).mapToObj(i -> new FullTextPath("Marca " + i, 1)).toArray(FullTextPath[]::new);
        // The window is opened directly with null for the other two arguments, outside any search.
        Stage todas = Programa.enFx(() -> ControladorFacetasShowAll.openFacetVisualizer(null, new ArcoreFacet(ArcoreFacet.FacetEnum.MARCA, rutas), null));
        // 18 links before filtering and 9 after: the filter "marca 1" matches "Marca 1" and "Marca
        // 10" to "Marca 17", which also shows it ignores case.
        assertEquals(List.of(18, 9), Programa.enFx(() -> {
            Node contenido = ((ScrollPane) todas.getScene().lookup(".scroll-pane")).getContent();
            int antes = contenido.lookupAll(".hyperlink").size();
            ((TextField) todas.getScene().lookup(".text-field")).setText("marca 1");
            // The content is looked up again, so the count is taken from whatever the pane holds
            // after filtering.
            contenido = ((ScrollPane) todas.getScene().lookup(".scroll-pane")).getContent();
            // Closed before returning, so the window does not stay open for later tests.
            todas.close();
            return List.of(antes, contenido.lookupAll(".hyperlink").size());
        }));
        assertEquals(Set.of("IGN B501"), buscar("encendido cobre"));
        // The related link is fired on the FX thread, and the broader search of the same text
        // brings three codes.
        hacer(() -> ((Hyperlink) escena.lookup("#busquedaRelacionadaLink")).fire());
        assertEquals(Set.of("IGN B501", "IGN B502", "IGN C601"), resultados());
    }

    // Subrubro and brand.
    @Test
    void rubroYMarca() throws Exception {
        // Tab 1 holds the category and brand combos.
        porCombos(1, "#comboSubrubroTabRubroMarca", "Pastillas de freno", "#marcaCombo", "Frentex");
        assertEquals(Set.of("FRT P101", "FRT P102"), resultados());
    }

    // Maker and model find the model's parts, and those fitting only some of its engines carry the warning;
    // a missing maker or model is refused with the code's messages.
    @Test
    void vehiculo() throws Exception {
        buscarVehiculo("Autolar", "Brisa Sedán");
        assertEquals(Set.of("IGN C601", "IGN B501", "FIL F701", "FRT P101"), resultados());
        // isComentario marks the rows that carry the partial-engine warning.
        assertEquals(Set.of("IGN B501", "FIL F701"), Programa.enFx(() -> tabla.getItems().stream()
                .filter(DTOArticulo::isComentario).map(d -> d.getUnArticulo().getCodigoComercial()).collect(Collectors.toSet())));
        // A null model leaves the model combo as "Limpiar" left it.
        buscarVehiculo("Autolar", null);
        assertEquals("El campo Modelo es obligatorio.", responder(ButtonType.OK).trim());
        // No rows remain from the earlier vehicle search after the refusal.
        assertEquals(Set.of(), resultados());
        buscarVehiculo(null, null);
        // Both missing fields are reported together in one dialog.
        String ambos = responder(ButtonType.OK);
        assertTrue(ambos.contains("El campo Fabricante es obligatorio.") && ambos.contains("El campo Modelo es obligatorio."), ambos);
    }

    // Maker and engine; the engine is required once a maker is chosen.
    @Test
    void motor() throws Exception {
        buscarMotor("Rivera Motors", "RM 1.9 TDI");
        assertEquals(Set.of("FIL F701", "SUS A301"), resultados());
        // The engine's own parts come once and unflagged, those of its models' other engines follow with the warning.
        assertEquals(List.of("FIL F701", "FRT P101", "IGN B501", "IGN B502 !", "IGN C601"), Marco.bean(ServiceArticulos.class)
                .searchArticulosPorMotor(new ArticuloFilter().setMotorId(1)).stream()
                .map(d -> d.getUnArticulo().getCodigoComercial().trim() + (d.isComentario() ? " !" : "")).sorted().collect(Collectors.toList()));
        // Maker chosen, engine left empty, so only the engine message is expected.
        buscarMotor("Rivera Motors", null);
        assertEquals("Seleccione el motor.", responder(ButtonType.OK).trim());
    }

    // Key A, the button, and the "always show" checkbox with a row click fill the alternatives table.
    @Test
    void alternativas() throws Exception {
        buscar("pastilla");
        assertEquals(Set.of("FRT P102"), Programa.enFx(() -> {
            fila("FRT P101");
            // The A key is fired on the table with P101 selected.
            tabla.fireEvent(tecla(KeyCode.A));
            return codigos(alternativas);
        }));
        assertEquals(Set.of("FRT P102"), Programa.enFx(() -> {
            // Cleared first, so the button's result cannot be left over from the key.
            alternativas.getItems().clear();
            boton(escena.getRoot(), "Ver alternativas (A)").fire();
            return codigos(alternativas);
        }));
        assertEquals(Set.of("FRT P101"), Programa.enFx(() -> {
            ((CheckBox) escena.lookup("#mostrarSiempre1")).setSelected(true);
            fila("FRT P102");
            clic(tabla);
            ((CheckBox) escena.lookup("#mostrarSiempre1")).setSelected(false);
            return codigos(alternativas);
        }));
    }

    // A right click on a part with a comment shows only the warning of the last search: the engines allowed
    // with the chosen vehicle, or the vehicles allowed with the chosen engine.
    @Test
    void advertenciaDeCompatibilidad() throws Exception {
        buscarVehiculo("Autolar", "Brisa Sedán");
        String motores = advertencia("IGN B501");
        assertTrue(motores.contains("sólo puede ser utilizado con los siguientes motores") && motores.contains("AL 1.4 16V"), motores);
        // A new search on the engine tab replaces the vehicle one, so only the engine's warning
        // may appear.
        buscarMotor("Rivera Motors", "RM 2.0 16V");
        String vehiculos = advertencia("SUS A302");
        assertTrue(vehiculos.contains("siguientes vehículos") && vehiculos.contains("Andes 4x4"), vehiculos);
    }

    static String advertencia(String codigo) throws Exception {
        // lanzar is used wherever the action opens a modal dialog that responder then answers.
        Marco.lanzar(() -> {
            fila(codigo);
            clic(tabla, MouseButton.SECONDARY);
        });
        String texto = responder(ButtonType.OK);
        // A second dialog would appear within the second; Marco.abierto(null) must then report
        // none.
        Thread.sleep(1000);
        assertNull(Programa.enFx(() -> Marco.abierto(null)));
        return texto;
    }

    /**
     * Tab 2 holds the vehicle combos.
     */
    static void buscarVehiculo(String fabricante, String modelo) throws Exception {
        porCombos(2, "#comboFabricanteVehiculo", fabricante, "#comboFabricanteModelo", modelo);
    }

    /**
     * Tab 3 holds the engine combos.
     */
    static void buscarMotor(String fabricante, String motor) throws Exception {
        porCombos(3, "#comboFabricanteMotor", fabricante, "#comboMotor", motor);
    }

    static void porCombos(int pestana, String combo1, String valor1, String combo2, String valor2) throws Exception {
        hacer(() -> {
            pestana(pestana);
            boton(escena.getRoot(), "Limpiar").fire();
            elegir(combo1, valor1);
            elegir(combo2, valor2);
            // The first "Limpiar" anywhere in the root is pressed, but "Buscar" is searched for
            // only inside the chosen tab's content, so the right tab's button fires.
            boton(((TabPane) escena.lookup("#tabPane")).getTabs().get(pestana).getContent(), "Buscar").fire();
        });
    }

    /**
     * General search on tab 0; the table is read in the same FX call as the Enter, so the search
     * must fill it before the handler returns.
     */
    static Set<String> buscar(String texto) throws Exception {
        return Programa.enFx(() -> {
            pestana(0);
            TextField campo = (TextField) escena.lookup("#busquedaGeneral");
            campo.setText(texto);
            campo.fireEvent(tecla(KeyCode.ENTER));
            return codigos(tabla);
        });
    }

    static Set<String> resultados() throws Exception {
        return Programa.enFx(() -> codigos(tabla));
    }

    static Set<String> codigos(TableView<DTOArticulo> t) {
        // TreeSet sorts the codes; trim removes the padding the codes may carry.
        return t.getItems().stream().map(d -> d.getUnArticulo().getCodigoComercial().trim()).collect(Collectors.toCollection(TreeSet::new));
    }

    static void fila(String codigo) {
        tabla.getSelectionModel().select(tabla.getItems().stream()
                .filter(d -> d.getUnArticulo().getCodigoComercial().trim().equals(codigo)).findFirst().get());
    }

    static void pestana(int indice) {
        ((TabPane) escena.lookup("#tabPane")).getSelectionModel().select(indice);
    }

    @SuppressWarnings("unchecked")
    static void elegir(String combo, String texto) {
        ComboBox<Object> c = (ComboBox<Object>) escena.lookup(combo);
        if (texto != null) {
            // Substring match on the combo's converter text; the first item that contains the text
            // wins, and a null text skips the selection.
            c.getSelectionModel().select(c.getItems().stream().filter(i -> c.getConverter().toString(i).contains(texto)).findFirst().get());
        }
    }

    static Hyperlink link(String texto) throws Exception {
        // Only an exact text match counts, polled until it appears or the wait of 10 ends.
        return Programa.esperar(() -> (Hyperlink) escena.getRoot().lookupAll(".hyperlink").stream()
                .filter(h -> texto.equals(((Hyperlink) h).getText())).findFirst().orElse(null), 10);
    }
}
