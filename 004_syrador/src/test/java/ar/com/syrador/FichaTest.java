package ar.com.syrador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ar.com.syrador.component.ImageScrollPane;
import ar.com.syrador.component.LoadingImageView;
import ar.com.syrador.component.inputdialog.SimpleInputDialog;
import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.guiUtiles.ImageUtils;
import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.model.dto.StockCatalogoDTO;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.ServicePedidos;
import ar.com.syrador.servicios.impl.ServiceArchivosBean;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean.ConfiguracionEnum;
import java.util.Set;
import java.util.concurrent.Callable;
import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.MouseButton;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Jobs 10-12: part sheet, image viewer and online stock, opened from the Artículos screen.
class FichaTest {
    static final String P101 = "FRT P101 - Pastilla de freno delantera Autolar Brisa";

    @BeforeAll
    static void abrir() throws Exception {
        BusquedaTest.abrir();
    }

    // Job 10: ENTER opens the sheet with its data and the final price with the settings' discounts (Frentex 0.85),
    // its vehicles, engines, alternatives and promotions; the cart adds the part to the order, the flash opens the
    // instant order for it.
    @Test
    void fichaConPrecioFinalPestanasYPedidos() throws Exception {
        ServiceConfiguracion config = ArcoreFxmlLoader.getApplicationcontext().getBean(ServiceConfiguracion.class);
        config.setVariableConfiguracion(ConfiguracionEnum.DESCUENTO_APLICAR_ARCORE, "true");
        Scene ficha;
        try {
            ficha = abrirFicha("pastilla", "FRT P101", P101);
        } finally {
            config.setVariableConfiguracion(ConfiguracionEnum.DESCUENTO_APLICAR_ARCORE, "false");
        }
        assertEquals("$ 15.682,50 $ 18.450,00", (texto(ficha, "#precioFinal") + " " + texto(ficha, "#precioLista")).replace('\u00a0', ' '));
        assertEquals("Frentex", texto(ficha, "#marcaDescripcion"));
        Programa.enFx(() -> {
            TabPane pestanas = (TabPane) ficha.lookup("#tabPane");
            assertEquals(5, pestanas.getTabs().stream().filter(t -> !t.isDisable()).count());
            assertEquals(3, ((TableView<?>) ficha.lookup("#tablaVehiculosRelacionados")).getItems().size());
            assertEquals(1, ((TableView<?>) ficha.lookup("#tablaMotoresRelacionados")).getItems().size());
            assertEquals(Set.of("FRT P102"), BusquedaTest.codigos(alternativas(ficha)));
            return null;
        });
        // As after a restart with stored orders: none is selected until the program picks one.
        ArcoreFxmlLoader.getApplicationcontext().getBean(ControladorPedidos.class).setPedidoSeleccionado(null);
        BusquedaTest.clic(ficha.lookup("#imgAgregaPedido"), MouseButton.PRIMARY);
        Window cantidad = Programa.esperar(() -> {
            DialogPane pregunta = BusquedaTest.dialogo();
            if (pregunta != null) {
                ((Button) pregunta.lookupButton(pregunta.getButtonTypes().get(0))).fire();
            }
            return Window.getWindows().stream().filter(w -> w instanceof SimpleInputDialog).findFirst().orElse(null);
        }, 20);
        Programa.enFx(() -> {
            ((Button) cantidad.getScene().lookup("#buttonAccept")).fire();
            return null;
        });
        Articulo articulo = Programa.enFx(() -> BusquedaTest.tabla.getSelectionModel().getSelectedItem().getUnArticulo());
        assertTrue(ArcoreFxmlLoader.getApplicationcontext().getBean(ServicePedidos.class).existeArticulo(articulo));
        BusquedaTest.clic(ficha.lookup("#imgPedidoInst"), MouseButton.PRIMARY);
        Stage instantaneo = Programa.esperar(() -> Programa.ventana("Enviar Pedido Instantáneo."), 20);
        assertEquals(articulo, ArcoreFxmlLoader.getApplicationcontext().getBean(PedidoInstantaneoController.class).getUnArticulo());
        Programa.enFx(() -> {
            instantaneo.close();
            ficha.getWindow().hide();
            return null;
        });
    }

    // Job 11: a part image opens the viewer on it; buttons, arrow keys and TAB move through its photos. Slots past a
    // part's photos show the no-image picture.
    @Test
    void visorDeImagenes() throws Exception {
        BusquedaTest.buscar("pastilla");
        BusquedaTest.clic(Programa.enFx(() -> {
            BusquedaTest.fila("FRT P101");
            BusquedaTest.clic(BusquedaTest.tabla, MouseButton.PRIMARY);
            return BusquedaTest.escena.lookup("#imageViewArticulo1");
        }), MouseButton.PRIMARY);
        Scene visor = Programa.esperar(() -> Programa.ventana("Visualizando 2 imágenes de Pastilla de freno delantera Autolar Brisa"), 20).getScene();
        ImageScrollPane fotos = (ImageScrollPane) visor.lookup("#imagesContainer");
        Button anterior = (Button) visor.lookup("#btnAnterior"), siguiente = (Button) visor.lookup("#btnSiguiente");
        assertEquals("0 true", Programa.enFx(() -> fotos.getSelectedIndex() + " " + anterior.isDisable()));
        assertEquals("1 true", Programa.enFx(() -> {
            visor.getRoot().fireEvent(BusquedaTest.tecla(KeyCode.RIGHT));
            return fotos.getSelectedIndex() + " " + siguiente.isDisable();
        }));
        assertEquals("0 1 0", Programa.enFx(() -> {
            visor.getRoot().fireEvent(BusquedaTest.tecla(KeyCode.LEFT));
            int izquierda = fotos.getSelectedIndex();
            visor.getRoot().fireEvent(BusquedaTest.tecla(KeyCode.TAB));
            int tab = fotos.getSelectedIndex();
            anterior.fire();
            visor.getWindow().hide();
            return izquierda + " " + tab + " " + fotos.getSelectedIndex();
        }));
        Image sinImagen = ImageUtils.createImage(ServiceArchivosBean.StaticContentEnum.IMAGES_NO_DISPONIBLE);
        LoadingImageView tercera = (LoadingImageView) BusquedaTest.escena.lookup("#imageViewArticulo3");
        Image mostrada = Programa.esperar(tercera::getImage, 20);
        assertEquals(sinImagen.getPixelReader().getArgb(5, 5), mostrada.getPixelReader().getArgb(5, 5));
        assertEquals(sinImagen.getWidth(), mostrada.getWidth());
    }

    // Job 12: "Verificar Disponibilidad" asks the stand-in for the part and its alternatives: the sheet shows the
    // part's colour and text, and the alternative's row gets its own.
    @Test
    void disponibilidadDelServidor() throws Exception {
        Scene ficha = abrirFicha("pastilla", "FRT P101", P101);
        BusquedaTest.clic(ficha.lookup("#btnDisponibilidad").lookup(".button"), MouseButton.PRIMARY);
        Programa.esperar(() -> "Stock limitado".equals(texto(ficha, "#lblDisponibilidad")), 20);
        assertTrue(ficha.lookup("#rctFondo").getStyle().contains("#F9A825"));
        StockCatalogoDTO alternativa = Programa.esperar(() -> {
            DTOArticulo fila = alternativas(ficha).getItems().get(0);
            return "Sin stock".equals(fila.getStockCatalogoDTO().getDescripcionDisponibilidad()) ? fila.getStockCatalogoDTO() : null;
        }, 20);
        assertEquals("#C62828 Alternativa", alternativa.getColor() + " " + alternativa.getDescripcionAlternativa());
        Programa.enFx(() -> {
            ficha.getWindow().hide();
            return null;
        });
    }

    static Scene abrirFicha(String busqueda, String codigo, String titulo) throws Exception {
        BusquedaTest.buscar(busqueda);
        Programa.enFx(() -> {
            BusquedaTest.fila(codigo);
            BusquedaTest.tabla.fireEvent(BusquedaTest.tecla(KeyCode.ENTER));
            return null;
        });
        Scene ficha = Programa.esperar(() -> Programa.ventana(titulo), 20).getScene();
        return ficha;
    }

    @SuppressWarnings("unchecked")
    static TableView<DTOArticulo> alternativas(Scene ficha) {
        return (TableView<DTOArticulo>) ficha.lookup("#tablaAlternativasBusquedaGeneral");
    }

    static String texto(Scene escena, String id) throws Exception {
        Callable<String> leer = () -> {
            Node n = escena.lookup(id);
            return n instanceof Label ? ((Label) n).getText() : ((TextField) n).getText();
        };
        return Platform.isFxApplicationThread() ? leer.call() : Programa.enFx(leer);
    }
}
