package ar.com.syrador;

import static ar.com.syrador.Marco.bean;
import static ar.com.syrador.Marco.boton;
import static ar.com.syrador.Marco.clic;
import static ar.com.syrador.Marco.lanzar;
import static ar.com.syrador.Marco.responder;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ar.com.syrador.context.CatalogoAppContext;
import ar.com.syrador.enums.UpgradeState;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.model.dto.ClientInfoDTO;
import ar.com.syrador.model.dto.FileDTO;
import ar.com.syrador.model.dto.InitialConfigurationDTO;
import ar.com.syrador.model.dto.InstallationDetailsDTO;
import ar.com.syrador.servicios.ApplicationUpdateService;
import ar.com.syrador.servicios.ServiceArcore;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.impl.ServiceArchivosBean.StaticContentEnum;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean.ConfiguracionEnum;
import ar.com.syrador.servicios.security.ArcoreSecurityCredentials;
import ar.com.syrador.servicios.security.ServiceSeguridad;
import ar.com.syrador.task.AutomaticUpdateVerificationService;
import ar.com.syrador.task.DataUpdateDownloaderFXService;
import ar.com.syrador.utiles.Configuration;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import javafx.concurrent.WorkerStateEvent;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.TableView;
import javafx.scene.input.KeyCode;
import javafx.stage.Stage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.scheduling.config.ScheduledTaskHolder;

// As they run from the program: data update, software upgrade, and the timers of the automatic check and
// the backup.
class ActualizacionTest {
    private static final String VIEJA = "01/01/2020 10:00";
    private static final String VERSION = "arcore.actualizacion.version";

    @BeforeAll
    static void instalar() throws Exception {
        Programa.instalar();
        // An update runs the last search again; the one an earlier class left in the (shared) controller would run on this
        // class's empty forms. As on a fresh start, there is none.
        Method ultima = ControladorProducto.class.getDeclaredMethod("setLastSearchType", ControladorProducto.SearchType.class);
        ultima.setAccessible(true);
        Programa.enFx(() -> ultima.invoke(bean(ControladorProducto.class), ControladorProducto.SearchType.NINGUNA));
    }

    // Data update and "one update at a time": with an old last update the frame offers one; its indicator starts it with
    // progress, a second start from the settings meanwhile is refused, the last search runs again and the label shows
    // the new date; then the settings' button starts the next one.
    @Test
    void actualizaDatosDesdeElIndicadorYDesdeConfiguracionDeAUna() throws Exception {
        bean(ServiceConfiguracion.class).setVariableConfiguracion(ConfiguracionEnum.ACTUALIZACION_FECHA, VIEJA);
        AtomicInteger hechas = contarActualizaciones();
        Scene marco = Marco.abrir(KeyCode.F1);
        Label ultima = (Label) marco.lookup("#ultimaActualizacionDatos");
        assertTrue(ultima.getText().startsWith("Descargar actualización"), ultima.getText());
        TableView<?> tabla = (TableView<?>) marco.lookup("#tablaArticulosBusquedaGeneral");
        Object antes = Programa.enFx(() -> {
            bean(ControladorMarcoGeneral.class).showBusquedaGeneralTab("freno");
            return tabla.getItems().get(0);
        });
        Scene conf = ConfiguracionTest.configuracion();
        Node indicador = marco.lookup("#dataUpdateProcessIndicator");
        AtomicBoolean enProgreso = new AtomicBoolean();
        lanzar(() -> {
            clic(indicador.lookup("#initialImage"));
            enProgreso.set(indicador.lookup("#processProgressIndicator").isVisible());
            boton(conf.getRoot(), "Actualizar datos").fire();
        });
        assertEquals("El proceso de actualización ejecutado anteriormente aún no ha finalizado.",
                responder("Proceso en ejecución", ButtonType.OK));
        assertTrue(enProgreso.get());
        Programa.esperar(() -> hechas.get() >= 1 && ultima.getText().startsWith("Última actualización"), 120);
        assertNotSame(antes, Programa.enFx(() -> tabla.getItems().get(0)));
        lanzar(() -> boton(conf.getRoot(), "Actualizar datos").fire());
        Programa.esperar(() -> hechas.get() >= 2 && !conf.getWindow().isShowing(), 120);
    }

    // The automatic check and the backup are on the scheduler's timers; the check starts an update when the last one is
    // too old, and a second check while it runs starts none.
    @Test
    void verificacionAutomaticaYCopiaDeSeguridadProgramadas() throws Exception {
        List<String> tareas = bean(ScheduledTaskHolder.class).getScheduledTasks().stream()
                .map(t -> t.getTask().getRunnable().toString()).collect(Collectors.toList());
        assertTrue(tareas.stream().anyMatch(t -> t.endsWith("AutomaticUpdateVerificationService.startUpdateIfNeccesary")), tareas.toString());
        assertTrue(tareas.stream().anyMatch(t -> t.endsWith(".save") && t.contains("Backup")), tareas.toString());
        // After the scheduler's own first check (35 s after the start), which would start one more.
        Thread.sleep(Math.max(0, ArcoreFxmlLoader.getApplicationcontext().getStartupDate() + 40000 - System.currentTimeMillis()));
        bean(ServiceConfiguracion.class).setVariableConfiguracion(ConfiguracionEnum.ACTUALIZACION_FECHA, VIEJA);
        AtomicInteger hechas = contarActualizaciones();
        Marco.abrir(KeyCode.F2);
        AutomaticUpdateVerificationService verificacion = bean(AutomaticUpdateVerificationService.class);
        verificacion.startUpdateIfNeccesary();
        verificacion.startUpdateIfNeccesary();
        Programa.esperar(() -> hechas.get() == 1 && !bean(DataUpdateDownloaderFXService.class).isRunning(), 120);
        Thread.sleep(2000);
        assertEquals(1, hechas.get());
    }

    // The start offers the version the server announces; the download's progress reaches the frame's indicator,
    // which asks to install; installing on the program's exit (after "No") or at once (after "Yes") runs the downloaded
    // installer through ServiceAppExecution. The download is not executable here, so the exit throws and the frame shows
    // an error; nothing runs.
    @Test
    void actualizacionDeSoftwareOfrecidaDescargadaEInstalada() throws Exception {
        ApplicationUpdateService actualizacion = bean(ApplicationUpdateService.class);
        InitialConfigurationDTO config = CatalogoAppContext.getInstance().getConfig();
        System.setProperty(VERSION, "9.9.9");
        try {
            config.setSoftwareUpdateInfo(configuracionDelServidor().getSoftwareUpdateInfo());
            Stage principal = Programa.arrancar();
            Marco.dialogo("Actualización de software disponible");
            Node indicador = Marco.abrir(principal, KeyCode.F2).lookup("#softwareUpdateProcessIndicator");
            assertTrue(responder("Actualización de software disponible", ButtonType.YES).contains("9.9.9"));
            responder("La nueva versión del catálogo se descargó correctamente", ButtonType.NO);
            assertEquals(UpgradeState.READY_TO_INSTALL, actualizacion.getSoftwareUpgradeState());
            assertEquals(1.0, ((ProgressIndicator) indicador.lookup("#processProgressIndicator")).getProgress());
            assertArrayEquals(getClass().getResourceAsStream("/static/descargas/instalador.exe").readAllBytes(),
                    Files.readAllBytes(StaticContentEnum.SOFTWARE_UPGRADE_FILE.getPath()));
            ArcoreException salida = assertThrows(ArcoreException.class, () -> new CatalogoFX().stop());
            assertTrue(salida.getCause().getMessage().contains(StaticContentEnum.SOFTWARE_UPGRADE_FILE.getPath().toAbsolutePath().toString()));
            assertEquals(UpgradeState.NOT_STARTED, actualizacion.getSoftwareUpgradeState());

            lanzar(() -> clic(indicador.lookup("#initialImage")));
            responder("La nueva versión del catálogo se descargó correctamente", ButtonType.YES);
            assertEquals("No se puede instalar el upgrade descargado", responder("Error Inesperado", ButtonType.OK));
            assertEquals(UpgradeState.NOT_STARTED, actualizacion.getSoftwareUpgradeState());
        } finally {
            System.clearProperty(VERSION);
            config.setSoftwareUpdateInfo(null);
        }
    }

    // Rule: without a version from the server nothing is offered: the frame hides the indicator and the settings' button
    // says the catalogue is up to date.
    @Test
    void sinVersionDelServidorNoSeOfreceActualizacion() throws Exception {
        CatalogoAppContext.getInstance().getConfig().setSoftwareUpdateInfo(configuracionDelServidor().getSoftwareUpdateInfo());
        assertNull(CatalogoAppContext.getInstance().getConfig().getSoftwareUpdateInfo());
        Scene marco = Marco.abrir(KeyCode.F2);
        assertFalse(marco.lookup("#softwareUpdateProcessIndicator").isVisible());
        Scene conf = ConfiguracionTest.configuracion();
        lanzar(() -> boton(conf.getRoot(), "Actualizar software").fire());
        assertEquals("Su versión del catálogo ya se encuentra en la versión más reciente", responder("Actualizado", ButtonType.OK));
        Marco.cerrar(conf);
    }

    // What the program's start asks the server (CatalogoFX.initializeCatalogoAppContext), asked again: the application
    // context keeps the answer of the JVM's first start only.
    private static InitialConfigurationDTO configuracionDelServidor() throws Exception {
        ArcoreSecurityCredentials credenciales = (ArcoreSecurityCredentials) bean(ServiceSeguridad.class).getCredentials();
        ClientInfoDTO pedido = new ClientInfoDTO();
        pedido.setSoftwareVersion(Configuration.getAsString(Configuration.PropertyEnum.PROJECT_VERSION));
        pedido.setInstallationDetails(new InstallationDetailsDTO(credenciales.getNroCliente(), credenciales.getNroInstalacion(),
                new FileDTO(credenciales.getArchivoSeguridad().getNombre(), credenciales.getArchivoSeguridad().getArchivo())));
        return bean(ServiceArcore.class).getInitialConfiguration(pedido);
    }

    private static AtomicInteger contarActualizaciones() throws Exception {
        AtomicInteger hechas = new AtomicInteger();
        EventHandler<WorkerStateEvent> contar = e -> hechas.incrementAndGet();
        return Programa.enFx(() -> {
            bean(DataUpdateDownloaderFXService.class).addEventHandler(WorkerStateEvent.WORKER_STATE_SUCCEEDED, contar);
            return hechas;
        });
    }
}
