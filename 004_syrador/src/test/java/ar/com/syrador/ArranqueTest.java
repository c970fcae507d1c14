package ar.com.syrador;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.input.KeyCode;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ArranqueTest {

    @BeforeAll
    static void instalar() throws Exception {
        Programa.instalar();
    }

    // The installed program starts into its titled main window with no error dialog, and F2 on the home
    // menu loads the frame on the orders section with the customer and last-update labels. No start got ready
    // before its start-up checks ended.
    @Test
    void arrancaSinErroresYF2AbreElMarcoEnPedidos() throws Exception {
        Scene escena = Marco.abrir(KeyCode.F2);
        assertTrue(((Label) escena.lookup("#labelDatosClienteArcore")).getText().endsWith("(Cliente Nº " + Programa.CLIENTE + ")"));
        assertTrue(((Label) escena.lookup("#ultimaActualizacionDatos")).getText().startsWith("Última actualización"));
        assertNotNull(escena.lookup("#pantallaInterior").lookup("#tablaPedidosAlmacenados"));
        assertNull(Programa.enFx(() -> Marco.abierto(null)));
        assertFalse(Programa.listoAntesDeLosControles.get());
    }
}
