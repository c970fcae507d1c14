/*
 * Drives the installation-number change screen on the JavaFX thread. A one-time setup points
 * catalogo.datos at a new folder under target, starts the FX toolkit and inserts customer 1234
 * with installation 3. Each test then loads Cambio.fxml, checks its labels and submits numbers
 * through cambiar, which fills the field, fires the button and polls open windows for the dialog
 * that answers. fx runs each call on the FX thread and waits for its result. Both tests share one
 * ServiceCliente bean and one database row, so a number saved by one test can be seen by the
 * other; the rejection test therefore compares against the value it reads at its start.
 */
package ar.com.syrador;

import static org.junit.jupiter.api.Assertions.*;

import ar.com.syrador.servicios.ServiceCliente;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.stage.Window;
import javax.sql.DataSource;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

// CambioController as CambioNroInstall loads it (005's ArcoreFxmlLoader, the program's Spring context) on a local
// database holding an installed customer row.
class CambioControllerTest {
    /**
     * Taken from the context after the insert; its getIdInstalacion is what the tests compare
     * against after each attempt.
     */
    private static ServiceCliente cliente;

    @BeforeAll
    static void clienteInstalado() throws Exception {
        Path target = Files.createDirectories(Paths.get("target")).toAbsolutePath();
        // Set before ArcoreFxmlLoader is first used, so each run's data goes to a new folder under
        // target.
        System.setProperty("catalogo.datos", Files.createTempDirectory(target, "datos").toString());
        // Keeps the FX runtime alive after the message dialogs close; with implicit exit, closing
        // the last window would stop it, and later runLater calls would never run.
        Platform.setImplicitExit(false);
        // Platform.startup may be called only once per JVM, so it sits in the one-time setup.
        Platform.startup(() -> {});
        // Seeds customer 1234 with installation 3 directly through the context's DataSource; the
        // label checks in the first test expect these values.
        new JdbcTemplate(ArcoreFxmlLoader.getApplicationcontext().getBean("dataSource", DataSource.class))
                .update("INSERT INTO cliente (id, nombre, instalacionId) VALUES (?, ?, ?)", 1234, "Repuestos El Sol S.R.L.", 3);
        cliente = ArcoreFxmlLoader.getApplicationcontext().getBean(ServiceCliente.class);
    }

    @Test
    void muestraElClienteYGuardaElNuevoNumero() throws Exception {
        // The load runs on the FX thread, and the labels are already filled when it returns, as
        // the next three asserts require.
        Parent vista = fx(() -> ArcoreFxmlLoader.load(CambioNroInstall.class.getResource("fxml/Cambio.fxml")));
        assertEquals("3", texto(vista, "#lblNroInstall"));
        assertEquals("1234", texto(vista, "#lblNroCliente"));
        assertEquals("Repuestos El Sol S.R.L.", texto(vista, "#lblNombreCliente"));
        // Saving 7 shows the success text, stores 7 through the service and disables the field.
        assertEquals("Se Modifico Correctamente el Número de Instalación.", cambiar(vista, "7"));
        assertEquals(7, cliente.getIdInstalacion());
        assertTrue(vista.lookup("#txtNroInstall").isDisabled());
    }

    @Test
    void rechazaNumerosInvalidosSinGuardar() throws Exception {
        Parent vista = fx(() -> ArcoreFxmlLoader.load(CambioNroInstall.class.getResource("fxml/Cambio.fxml")));
        int antes = cliente.getIdInstalacion();
        // Text, zero and a negative number each give their own message, and none of them changes
        // the stored number or disables the field.
        assertEquals("El número de Instalación debe ser numérico.", cambiar(vista, "abc"));
        assertEquals("El número de Instalación debe ser un entero positivo.", cambiar(vista, "0"));
        assertEquals("El número de Instalación debe ser un entero positivo.", cambiar(vista, "-5"));
        assertEquals(antes, cliente.getIdInstalacion());
        assertFalse(vista.lookup("#txtNroInstall").isDisabled());
    }

    private static String texto(Parent vista, String id) {
        return ((Label) vista.lookup(id)).getText();
    }

    // Types the number, presses Cambiar and closes the message it shows; returns that message.
    private static String cambiar(Parent vista, String numero) throws Exception {
        // lookup returns the first node with the button style class, so this relies on Cambiar
        // being the first button in the view.
        Button cambiar = (Button) vista.lookup(".button");
        fx(() -> {
            ((TextField) vista.lookup("#txtNroInstall")).setText(numero);
            // Queued rather than fired inline, so a handler that waits on a modal dialog does not
            // hold up this fx call; the loop below presses OK on that dialog.
            Platform.runLater(cambiar::fire);
            return null;
        });
        // Polls up to 100 times, 100 ms apart (about ten seconds), for a window whose root is a
        // DialogPane; pressing OK and reading the text happen in the same FX task.
        for (int i = 0; i < 100; i++) {
            String mensaje = fx(() -> Window.getWindows().stream().map(w -> w.getScene().getRoot())
                    .filter(DialogPane.class::isInstance).map(DialogPane.class::cast).findFirst()
                    .map(d -> { ((Button) d.lookupButton(ButtonType.OK)).fire(); return d.getContentText(); }).orElse(null));
            if (mensaje != null) return mensaje;
            Thread.sleep(100);
        }
        // fail throws, and its generic return type lets the call stand as the String result.
        return fail("no message shown");
    }

    /**
     * Blocks the calling thread until accion has run on the FX thread; an exception from accion
     * comes back from get wrapped in ExecutionException. Calling it on the FX thread itself would
     * wait forever, because the task is queued behind the caller.
     */
    private static <T> T fx(Callable<T> accion) throws Exception {
        FutureTask<T> tarea = new FutureTask<>(accion);
        Platform.runLater(tarea);
        return tarea.get();
    }
}
