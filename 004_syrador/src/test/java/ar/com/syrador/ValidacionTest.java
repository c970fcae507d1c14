package ar.com.syrador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ar.com.syrador.servicios.ServiceCliente;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ValidacionTest {

    @BeforeAll
    static void instalar() throws Exception {
        Programa.instalar();
    }

    // As the first run drove them: the customer number typed in the validation window registers the
    // installation, the server's challenge passes, the catalogue is installed and the program asks to restart.
    @Test
    void registraValidaCargaElCatalogoYPideReiniciar() throws Exception {
        ServiceCliente clientes = Marco.bean(ServiceCliente.class);
        Scene ventana = Programa.validacion.getScene();
        assertEquals(Programa.CLIENTE, clientes.getNumeroCliente());
        assertEquals(clientes.getClienteOrNull().getNombre(), ((Label) ventana.lookup("#lblNombreCliente")).getText());
        assertEquals(String.valueOf(clientes.getIdInstalacion()), ((Label) ventana.lookup("#nroInstalacion")).getText());
        assertEquals("Habilitada", ((Label) ventana.lookup("#habilitaInstall")).getText());
        assertTrue(clientes.isInstalacionTerminada());
        assertEquals(0, Programa.reinicio.getCount());
    }
}
