/*
 * Tests the part sheet opened by ENTER on a result row, the image viewer opened from a result's
 * image, and the sheet's availability query. The class reuses the search screen that BusquedaTest
 * opens once in abrir, so it depends on that class's static scene, table and helpers. abrirFicha
 * runs a search, selects a row, presses ENTER and waits for the window whose title starts with the
 * given text. alternativas reads the sheet's alternatives table. The tests close the sheet and
 * viewer windows they open, so a later test does not find a stale window with the same title.
 */
package ar.com.syrador;

import static ar.com.syrador.Marco.bean;
import static ar.com.syrador.Marco.clic;
import static ar.com.syrador.Marco.hacer;
import static ar.com.syrador.Marco.tecla;
import static ar.com.syrador.Marco.texto;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ar.com.syrador.component.ImageScrollPane;
import ar.com.syrador.component.LoadingImageView;
import ar.com.syrador.component.inputdialog.SimpleInputDialog;
import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.guiUtiles.ImageUtils;
import ar.com.syrador.model.dto.StockCatalogoDTO;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.ServicePedidos;
import ar.com.syrador.servicios.impl.ServiceArchivosBean;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean.ConfiguracionEnum;
import java.util.Set;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.DialogPane;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableView;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.stage.Window;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Part sheet, image viewer and online stock, opened from the Artículos screen.
class FichaTest {
    /**
     * Title prefix of P101's sheet window. Marco.ventana matches titles with startsWith, so the
     * sheet's title must begin with this text.
     */
    static final String P101 = "FRT P101 - Pastilla de freno delantera Autolar Brisa";

    @BeforeAll
    static void abrir() throws Exception {
        // Opens the program on the search screen once for the whole class; every test then works
        // on BusquedaTest's static scene and results table.
        BusquedaTest.abrir();
    }

    // ENTER opens the sheet with its data and the final price with the settings' discounts (Frentex 0.85),
    // its vehicles, engines, alternatives and promotions; the cart adds the part to the order, the flash opens the
    // instant order for it.
    @Test
    void fichaConPrecioFinalPestanasYPedidos() throws Exception {
        // The discount setting is on only while the sheet opens and is reset in finally, so later
        // tests see it off even if the sheet never opens; the sheet has already taken it into its
        // final price.
        ServiceConfiguracion config = bean(ServiceConfiguracion.class);
        config.setVariableConfiguracion(ConfiguracionEnum.DESCUENTO_APLICAR_ARCORE, "true");
        Scene ficha;
        try {
            ficha = abrirFicha("pastilla", "FRT P101", P101);
        } finally {
            config.setVariableConfiguracion(ConfiguracionEnum.DESCUENTO_APLICAR_ARCORE, "false");
        }
        // Worked numbers: the list price 18.450,00 times the 0.85 discount gives 15.682,50. The
        // currency format puts a non-breaking space after the $; it is replaced here so the
        // expected text can use a plain space.
        assertEquals("$ 15.682,50 $ 18.450,00", Programa.enFx(() -> texto(ficha, "#precioFinal") + " " + texto(ficha, "#precioLista")).replace('\u00a0', ' '));
        assertEquals("Frentex", Programa.enFx(() -> texto(ficha, "#marcaDescripcion")));
        hacer(() -> {
            TabPane pestanas = (TabPane) ficha.lookup("#tabPane");
            // Only enabled tabs are counted, since a sheet's tabs can be disabled.
            assertEquals(5, pestanas.getTabs().stream().filter(t -> !t.isDisable()).count());
            assertEquals(3, ((TableView<?>) ficha.lookup("#tablaVehiculosRelacionados")).getItems().size());
            assertEquals(1, ((TableView<?>) ficha.lookup("#tablaMotoresRelacionados")).getItems().size());
            assertEquals(Set.of("FRT P102"), BusquedaTest.codigos(alternativas(ficha)));
        });
        // As after a restart with stored orders: none is selected until the program picks one.
        bean(ControladorPedidos.class).setPedidoSeleccionado(null);
        clic(ficha.lookup("#imgAgregaPedido"));
        // The click was only queued, so the result is polled for up to 20 seconds. Any dialog that
        // shows up first is answered with its first button, and then the quantity dialog is
        // returned.
        Window cantidad = Programa.esperar(() -> {
            DialogPane pregunta = Marco.abierto(null);
            if (pregunta != null) {
                ((Button) pregunta.lookupButton(pregunta.getButtonTypes().get(0))).fire();
            }
            return Window.getWindows().stream().filter(w -> w instanceof SimpleInputDialog).findFirst().orElse(null);
        }, 20);
        // Accepting keeps the dialog's preset quantity. The part is then read back from the
        // selected result row, to check that the order service holds it.
        hacer(() -> ((Button) cantidad.getScene().lookup("#buttonAccept")).fire());
        Articulo articulo = Programa.enFx(() -> BusquedaTest.tabla.getSelectionModel().getSelectedItem().getUnArticulo());
        assertTrue(bean(ServicePedidos.class).existeArticulo(articulo));
        // The flash icon must open the instant order window for the same part that was just added.
        clic(ficha.lookup("#imgPedidoInst"));
        Scene instantaneo = Marco.ventana("Enviar Pedido Instantáneo.");
        assertEquals(articulo, bean(PedidoInstantaneoController.class).getUnArticulo());
        Marco.cerrar(instantaneo);
        Marco.cerrar(ficha);
    }

    // A part image opens the viewer on it; buttons, arrow keys and TAB move through its photos. Slots past a
    // part's photos show the no-image picture.
    @Test
    void visorDeImagenes() throws Exception {
        BusquedaTest.buscar("pastilla");
        // Selecting the row and clicking the table run in one FX call that returns the first image
        // slot; the click on that slot is then queued.
        clic(Programa.enFx(() -> {
            BusquedaTest.fila("FRT P101");
            clic(BusquedaTest.tabla);
            return BusquedaTest.escena.lookup("#imageViewArticulo1");
        }));
        Scene visor = Marco.ventana("Visualizando 2 imágenes de Pastilla de freno delantera Autolar Brisa");
        ImageScrollPane fotos = (ImageScrollPane) visor.lookup("#imagesContainer");
        Button anterior = (Button) visor.lookup("#btnAnterior"), siguiente = (Button) visor.lookup("#btnSiguiente");
        // Starting state: the first photo is selected, and the previous button is disabled at
        // index 0.
        assertEquals("0 true", Programa.enFx(() -> fotos.getSelectedIndex() + " " + anterior.isDisable()));
        assertEquals("1 true", Programa.enFx(() -> {
            // RIGHT moves to index 1, the last of the two photos, which disables the next button.
            visor.getRoot().fireEvent(tecla(KeyCode.RIGHT));
            return fotos.getSelectedIndex() + " " + siguiente.isDisable();
        }));
        // LEFT returns to 0, TAB moves to 1, and the previous button goes back to 0. The viewer is
        // hidden inside the same call, so the results screen is checked next.
        assertEquals("0 1 0", Programa.enFx(() -> {
            visor.getRoot().fireEvent(tecla(KeyCode.LEFT));
            int izquierda = fotos.getSelectedIndex();
            visor.getRoot().fireEvent(tecla(KeyCode.TAB));
            int tab = fotos.getSelectedIndex();
            anterior.fire();
            visor.getWindow().hide();
            return izquierda + " " + tab + " " + fotos.getSelectedIndex();
        }));
        // The third slot lies past P101's two photos, so it must show the no-image picture. Since
        // the two Image objects differ, one pixel and the width are compared.
        Image sinImagen = ImageUtils.createImage(ServiceArchivosBean.StaticContentEnum.IMAGES_NO_DISPONIBLE);
        LoadingImageView tercera = (LoadingImageView) BusquedaTest.escena.lookup("#imageViewArticulo3");
        // The slot loads its image in the background, so the test polls until an image is set.
        Image mostrada = Programa.esperar(tercera::getImage, 20);
        assertEquals(sinImagen.getPixelReader().getArgb(5, 5), mostrada.getPixelReader().getArgb(5, 5));
        assertEquals(sinImagen.getWidth(), mostrada.getWidth());
    }

    // "Verificar Disponibilidad" asks the stand-in for the part and its alternatives: the sheet shows the
    // part's colour and text, and the alternative's row gets its own.
    @Test
    void disponibilidadDelServidor() throws Exception {
        Scene ficha = abrirFicha("pastilla", "FRT P101", P101);
        // The availability control is a composite node, and the click goes to its inner .button
        // node.
        clic(ficha.lookup("#btnDisponibilidad").lookup(".button"));
        // The answer arrives in the background. The label text is polled first, and then the
        // background style is checked for the expected colour code.
        Programa.esperar(() -> "Stock limitado".equals(texto(ficha, "#lblDisponibilidad")), 20);
        assertTrue(ficha.lookup("#rctFondo").getStyle().contains("#F9A825"));
        // The alternative's availability is filled in separately from the sheet's own label, so
        // the first alternative row is polled until its stock description arrives.
        StockCatalogoDTO alternativa = Programa.esperar(() -> {
            DTOArticulo fila = alternativas(ficha).getItems().get(0);
            return "Sin stock".equals(fila.getStockCatalogoDTO().getDescripcionDisponibilidad()) ? fila.getStockCatalogoDTO() : null;
        }, 20);
        assertEquals("#C62828 Alternativa", alternativa.getColor() + " " + alternativa.getDescripcionAlternativa());
        Marco.cerrar(ficha);
    }

    /**
     * Selecting the code's row and pressing ENTER run in one FX call; the sheet window is then
     * awaited by its title prefix for up to 60 seconds.
     */
    static Scene abrirFicha(String busqueda, String codigo, String titulo) throws Exception {
        BusquedaTest.buscar(busqueda);
        hacer(() -> {
            BusquedaTest.fila(codigo);
            BusquedaTest.tabla.fireEvent(tecla(KeyCode.ENTER));
        });
        return Marco.ventana(titulo);
    }

    /**
     * lookup returns a plain Node, and the cast assumes that the table holds DTOArticulo rows.
     */
    @SuppressWarnings("unchecked")
    static TableView<DTOArticulo> alternativas(Scene ficha) {
        return (TableView<DTOArticulo>) ficha.lookup("#tablaAlternativasBusquedaGeneral");
    }
}
