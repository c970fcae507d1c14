/*
 * Tests the main frame's top bar and right column: the system monitor, the new-features pages, the
 * notification bell and the rotating ads. Each test opens the frame through Marco.abrir or
 * Programa.arrancar and reaches controllers and services as beans of the running application
 * context. The program updates these windows and labels in the background, so checks poll them
 * with Programa.esperar. The notification test posts texts to the server's admin endpoint through
 * enviar; the recipient is built from the client number and the installation id.
 */
package ar.com.syrador;

import static ar.com.syrador.Marco.bean;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ar.com.syrador.entidades.Notificacion;
import ar.com.syrador.entidades.Publicidad;
import ar.com.syrador.entidadesLocales.Feature;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.ServiceNotificacion;
import ar.com.syrador.servicios.ServicePublicidades;
import ar.com.syrador.servicios.ServiceWhatsNew;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean.ConfiguracionEnum;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.Pagination;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.stage.WindowEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// What the frame's top bar and right column offer, against the stand-in.
class MarcoTest {

    @BeforeAll
    static void instalar() throws Exception {
        // Installs the program once for the class; the tests start it or open its frame
        // afterwards.
        Programa.instalar();
    }

    // The monitor's icon checks each connectivity stage against the stand-in, and shows free disk and memory.
    @Test
    void monitorVerificaCadaEtapaElDiscoYLaMemoria() throws Exception {
        Marco.abrir(KeyCode.F2);
        // The handler is queued with lanzar, without waiting, because the monitor may wait in its
        // own window; Marco.ventana then waits for that window.
        Marco.lanzar(() -> bean(ControladorMarcoGeneral.class).handleConectividadAction());
        Scene monitor = Marco.ventana("Monitor del sistema");
        // The stages are checked in the background, and the status label reads Optimo once they
        // are done, within 60 seconds at most.
        Programa.esperar(() -> "Optimo".equals(((Label) monitor.lookup("#lblEstado")).getText()), 60);
        // For each of the five stages, the result icon must be set and its progress indicator
        // hidden; the stage name is passed as the failure message.
        for (String etapa : new String[] { "Inet", "Actualiza", "WSActualiza", "Consulta", "WSConsulta" }) {
            assertNotNull(((ImageView) monitor.lookup("#img" + etapa)).getImage(), etapa);
            assertFalse(monitor.lookup("#prg" + etapa).isVisible(), etapa);
        }
        assertTrue(((Label) monitor.lookup("#lblEspacioDisco")).getText().endsWith(" GB"));
        assertTrue(((Label) monitor.lookup("#lblMemRam")).getText().endsWith(" MB"));
        Marco.cerrar(monitor);
    }

    // The features open by themselves on the first start of a new version (not on the next one) and from the
    // frame's icon; the pages advance on their own.
    @Test
    void novedadesTrasUnCambioDeVersionYDesdeSuIcono() throws Exception {
        // Closes any Novedades window left from an earlier start, so the one awaited next can only
        // come from this start. The list is collected first so that hiding windows does not change
        // the list being streamed.
        Marco.hacer(() -> Window.getWindows().stream().filter(w -> w instanceof Stage && "Novedades".equals(((Stage) w).getTitle()))
                .collect(Collectors.toList()).forEach(Window::hide));
        // Storing an older version makes the next start count as the first start of a new version.
        bean(ServiceConfiguracion.class).setVariableConfiguracion(ConfiguracionEnum.WHATS_NEW_VERSION, "0.9");
        // The features are read before the start; their count must match the pages, and the second
        // feature's title must match page 1.
        List<Feature> novedadesDelArchivo = bean(ServiceWhatsNew.class).findNewFeatures();
        Programa.arrancar();
        Scene novedades = Marco.ventana("Novedades");
        Pagination paginas = (Pagination) novedades.lookup("#featurePaginator");
        assertEquals(novedadesDelArchivo.size(), paginas.getPageCount());
        // Nothing moves the paginator here, so reaching index 1 within 20 seconds shows that the
        // pages advance on their own.
        Programa.esperar(() -> paginas.getCurrentPageIndex() == 1, 20);
        assertEquals(novedadesDelArchivo.get(1).getTitle(), ((Label) novedades.lookup("#featureTitle")).getText());
        // The test fires a close-request event, as the window's close button would, instead of
        // hiding the window directly.
        Marco.hacer(() -> novedades.getWindow().fireEvent(new WindowEvent(novedades.getWindow(), WindowEvent.WINDOW_CLOSE_REQUEST)));
        Marco.abrir(KeyCode.F2);
        // This second start must not show the features again by itself.
        assertNull(Programa.ventana("Novedades"));
        Marco.hacer(() -> bean(ControladorMarcoGeneral.class).handleWhatsNewAction());
        Marco.cerrar(Marco.ventana("Novedades"));
    }

    // Notifications and their rules: texts sent with the stand-in's admin call arrive over STOMP and light the bell with the unread
    // count; its window lists them and marks them read; opening the frame purges those older than notificaciones.ttl.
    @SuppressWarnings("unchecked")
    @Test
    void notificacionesLleganSeCuentanSeLeenYSePurgan() throws Exception {
        ServiceNotificacion notificaciones = bean(ServiceNotificacion.class);
        // Every stored notification is marked read first, so the unread count seen later comes
        // only from the two texts sent here.
        notificaciones.setNotificacionesAsRead();
        Notificacion vieja = new Notificacion();
        vieja.setMessage("vieja");
        vieja.setRead(false);
        // The reception date is 31 days in the past, so opening the frame must purge this
        // notification under notificaciones.ttl.
        vieja.setReceptionDate(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31)));
        notificaciones.save(vieja);
        Scene marco = Marco.abrir(KeyCode.F2);
        assertTrue(notificaciones.findAllNotificaciones().stream().noneMatch(n -> "vieja".equals(n.getMessage())));
        // nanoTime makes the text unique, so the list check cannot match an older notice with the
        // same wording.
        String texto = "Aviso " + System.nanoTime();
        // The program connects to STOMP websocket.reconnectionDelay minutes after its start; until then nobody receives.
        for (long fin = System.nanoTime() + TimeUnit.MINUTES.toNanos(5); !enviar(texto); Thread.sleep(2000)) {
            // The test retries every two seconds and fails once five minutes have passed without
            // the server accepting the text.
            assertTrue(System.nanoTime() < fin, "El programa no se conectó a las notificaciones");
        }
        // Once the first send is accepted the program is already connected, so the second must
        // succeed at once; the bell then counts 2.
        assertTrue(enviar(texto + " (2)"));
        Label cuenta = (Label) marco.lookup("#notificationsCount");
        Programa.esperar(() -> cuenta.isVisible() && "2".equals(cuenta.getText()), 30);
        Marco.hacer(() -> Marco.clic(marco.lookup("#bellImageView")));
        Scene ventana = Marco.ventana("Notificaciones");
        ListView<Notificacion> lista = (ListView<Notificacion>) ventana.lookup("#notificacionListView");
        // Opening the window marks everything read: the unread count drops to 0 and the count
        // label hides.
        assertTrue(lista.getItems().stream().anyMatch(n -> texto.equals(n.getMessage())));
        assertEquals(0, notificaciones.findUnreadNotificacionesCount());
        assertFalse(cuenta.isVisible());
        Marco.cerrar(ventana);
    }

    // The right column shows the stand-in's active ads and rotates them; "<" and ">" change the ad without opening
    // it.
    @Test
    void publicidadesRotanYSeRecorren() throws Exception {
        // The active ads are read from the service first. Rotation can only be observed with at
        // least two different descriptions.
        List<Publicidad> vigentes = bean(ServicePublicidades.class).findPublicidadesVigentes();
        Set<String> descripciones = vigentes.stream().map(Publicidad::getDescripcion).collect(Collectors.toSet());
        assertTrue(descripciones.size() > 1);
        Scene marco = Marco.abrir(KeyCode.F2);
        Label descripcion = (Label) Programa.esperar(() -> marco.lookup("#publicidadDescripcion"), 30);
        Set<String> vistas = ConcurrentHashMap.newKeySet();
        // The listener records every text the label takes. Rotation is proven once every active
        // description has been seen within 40 seconds; the set is concurrent because the test
        // thread reads it while the FX thread adds to it.
        Marco.hacer(() -> descripcion.textProperty().addListener((o, antes, ahora) -> vistas.add(ahora)));
        Programa.esperar(() -> vistas.containsAll(descripciones), 40);
        BorderPane panel = (BorderPane) marco.lookup("#publicidadPane");
        // Right arrow first, then left arrow. For each one, the text is read on the FX thread
        // before the click, and a different text must appear within 5 seconds.
        for (Node flecha : List.of(panel.getRight(), panel.getLeft())) {
            String antes = Programa.enFx(descripcion::getText);
            Marco.hacer(() -> Marco.clic(flecha));
            Programa.esperar(() -> !antes.equals(descripcion.getText()), 5);
        }
    }

    /**
     * Posts the text to the admin notification endpoint. The endpoint comes from the
     * catalogo.online.servers property with /api replaced, so a base ending in /api becomes
     * .../admin/notificaciones?usuario=. The text is URL-encoded as UTF-8. The result is true when
     * the reply contains true, which the caller retries for until the program has connected.
     */
    private static boolean enviar(String texto) throws Exception {
        ServiceCliente clientes = bean(ServiceCliente.class);
        String usuario = clientes.getNumeroCliente() + "-" + clientes.getIdInstalacion();
        URL admin = new URL(System.getProperty("catalogo.online.servers").replace("/api", "/admin/notificaciones?usuario=") + usuario
                + "&texto=" + URLEncoder.encode(texto, "UTF-8"));
        HttpURLConnection llamada = (HttpURLConnection) admin.openConnection();
        llamada.setRequestMethod("POST");
        try (InputStream respuesta = llamada.getInputStream()) {
            return new String(respuesta.readAllBytes(), StandardCharsets.UTF_8).contains("true");
        }
    }
}
