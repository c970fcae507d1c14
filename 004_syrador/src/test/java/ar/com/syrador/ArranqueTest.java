package ar.com.syrador;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.servicios.ServiceApplication;
import javafx.scene.Scene;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ArranqueTest {

    @BeforeAll
    static void instalar() throws Exception {
        Programa.instalar();
    }

    // Jobs 1 and 4: the installed program starts into its titled main window with no error dialog, and F2 on the home
    // menu loads the frame on the orders section with the customer and last-update labels.
    @Test
    void arrancaSinErroresYF2AbreElMarcoEnPedidos() throws Exception {
        Stage principal = Programa.arrancar();
        String titulo = ArcoreFxmlLoader.getApplicationcontext().getBean(ServiceApplication.class).getApplicationTitle();
        Scene escena = Programa.esperar(() -> principal.isShowing() && titulo.equals(principal.getTitle()) ? principal.getScene() : null, 60);
        Programa.enFx(() -> {
            escena.lookup(".home-pane").fireEvent(new KeyEvent(KeyEvent.KEY_RELEASED, "", "", KeyCode.F2, false, false, false, false));
            return null;
        });
        assertTrue(((Label) escena.lookup("#labelDatosClienteArcore")).getText().endsWith("(Cliente Nº " + Programa.CLIENTE + ")"));
        assertTrue(((Label) escena.lookup("#ultimaActualizacionDatos")).getText().startsWith("Última actualización"));
        assertNotNull(escena.lookup("#pantallaInterior").lookup("#tablaPedidosAlmacenados"));
        assertFalse(Programa.enFx(() -> Window.getWindows().stream().anyMatch(w -> w.getScene().getRoot() instanceof DialogPane)));
    }
}
