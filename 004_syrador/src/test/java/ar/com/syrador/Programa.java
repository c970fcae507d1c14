package ar.com.syrador;

import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.servicios.ServiceAppExecution;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import javafx.application.Platform;
import javafx.beans.property.BooleanProperty;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.stage.WindowEvent;
import stub.arcore.ArcoreServer;

// Shared by the GUI tests of this module and started once per JVM (ServiceArchivosBean's folders and ArcoreFxmlLoader's
// context are per JVM): the stand-in on free ports, the JavaFX toolkit, and the program's first run as a new user makes
// it. CatalogoFX starts on an empty data folder and its validation window registers customer 1234, validates the
// installation and downloads the catalogue. The restart it then asks for is recorded, not run: the real one ends the JVM.
public final class Programa {
    public static final int CLIENTE = 1234;
    static Stage validacion;
    static final CountDownLatch reinicio = new CountDownLatch(1);
    // Set when a start got ready while its start-up checks (the "Inicializar Aplicacion" thread) still ran.
    static final AtomicBoolean listoAntesDeLosControles = new AtomicBoolean();
    private static boolean instalado;

    private Programa() {
    }

    // Every test class calls it first: the first call installs, the later ones close what earlier classes left open.
    public static synchronized void instalar() throws Exception {
        if (instalado) {
            cerrarVentanas();
            return;
        }
        instalado = true;
        int http = puertoLibre(), soap = puertoLibre();
        Path carpeta = Files.createTempDirectory(Files.createDirectories(Paths.get("target")), "gui").toAbsolutePath();
        ArcoreServer.start(http, soap, carpeta.resolve("server-datos"));
        String url = "http://localhost:" + http;
        System.setProperty("catalogo.datos", carpeta.resolve("datos").toString());
        System.setProperty("catalogo.contenido", Paths.get("..", "contenido").toAbsolutePath().normalize().toString());
        System.setProperty("arcore.ws.wsdlUrl", "http://localhost:" + soap + "/arcore/WebServiceArcore?wsdl");
        System.setProperty("catalogo.online.servers", url + "/api");
        System.setProperty("websocket.endpoint", url + "/ws");
        System.setProperty("imagenes.url", url + "/imagenes/");
        System.setProperty("internet.check.url", url);
        // STOMP connects this many minutes after the start (3 by default) and retries as late after a failure.
        System.setProperty("websocket.reconnectionDelay", "1");
        Platform.startup(() -> {
        });
        Platform.setImplicitExit(false);
        arrancar();
        validacion = esperar(() -> ventana("Catálogo Electrónico Ejemplo S.A. "), 120);
        Field ejecucion = ControladorValidar.class.getDeclaredField("appExecutionService");
        ejecucion.setAccessible(true);
        ejecucion.set(ArcoreFxmlLoader.getApplicationcontext().getBean(ControladorValidar.class),
                Proxy.newProxyInstance(Programa.class.getClassLoader(), new Class<?>[] { ServiceAppExecution.class }, (p, m, a) -> {
                    reinicio.countDown();
                    throw new IllegalStateException("Reinicio del programa (prueba): " + m.getName());
                }));
        enFx(() -> {
            ((TextField) validacion.getScene().lookup("#nroCliente")).setText(String.valueOf(CLIENTE));
            return null;
        });
        if (!reinicio.await(180, TimeUnit.SECONDS)) {
            throw new AssertionError("La primera ejecución no llegó al reinicio");
        }
        cerrarVentanas();
        // The restart: the first start with the installation done shows its version's features.
        arrancar();
        esperar(() -> ventana("Novedades"), 60);
        cerrarVentanas();
    }

    // Starts the program as its launcher does; returns its main window (shown once the start-up work ends).
    public static Stage arrancar() throws Exception {
        return enFx(() -> {
            Stage stage = new Stage();
            CatalogoFX programa = new CatalogoFX();
            Field listo = CatalogoFX.class.getDeclaredField("ready");
            listo.setAccessible(true);
            ((BooleanProperty) listo.get(programa)).addListener((o, antes, ahora) -> {
                if (Thread.getAllStackTraces().keySet().stream().anyMatch(h -> h.isAlive() && h.getName().equals("Inicializar Aplicacion"))) {
                    listoAntesDeLosControles.set(true);
                }
            });
            programa.start(stage);
            return stage;
        });
    }

    // Closes every window as its user would (dialogs and windows nested in them included), until none is left.
    static void cerrarVentanas() throws Exception {
        for (int i = 0; i < 20 && enFx(() -> {
            List<Window> abiertas = new ArrayList<>(Window.getWindows());
            abiertas.forEach(w -> {
                w.fireEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSE_REQUEST));
                w.hide();
            });
            return !abiertas.isEmpty();
        }); i++) {
            Thread.sleep(200);
        }
    }

    // Runs on the JavaFX thread and waits for the result.
    public static <T> T enFx(Callable<T> accion) throws Exception {
        FutureTask<T> tarea = new FutureTask<>(accion);
        Platform.runLater(tarea);
        return tarea.get(60, TimeUnit.SECONDS);
    }

    // Checks on the JavaFX thread until the answer is neither null nor false.
    public static <T> T esperar(Callable<T> condicion, int segundos) throws Exception {
        for (long fin = System.nanoTime() + TimeUnit.SECONDS.toNanos(segundos); System.nanoTime() < fin; Thread.sleep(200)) {
            T valor = enFx(condicion);
            if (valor != null && !Boolean.FALSE.equals(valor)) {
                return valor;
            }
        }
        throw new AssertionError("Tiempo de espera agotado");
    }

    public static Stage ventana(String titulo) {
        return (Stage) Window.getWindows().stream().filter(w -> w instanceof Stage && titulo.equals(((Stage) w).getTitle()))
                .findFirst().orElse(null);
    }

    private static int puertoLibre() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
