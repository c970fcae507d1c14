package stub.arcore;

import ar.com.syrador.context.CatalogoAppContext;
import ar.com.syrador.model.dto.InitialConfigurationDTO;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.actualizacion.ServiceDataUpdate;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean.ConfiguracionEnum;
import ar.com.syrador.servicios.security.ServiceSeguridad;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.springframework.context.support.ClassPathXmlApplicationContext;

// Shared by every test class of this module, started once per JVM (ServiceArchivosBean reads its folders once): the
// stand-in and the program's context on free ports, after the program's first run. The installation registers with the
// key the program derives from this machine (MAC + serial) and installs the served database; then the main window's start
// creates the last-download setting, as ControladorMarcoGeneral does.
final class Instalacion {
    static int http;
    static Path datosServidor;
    static ClassPathXmlApplicationContext programa;
    static int nroInstalacion;
    private static final ExecutorService segundoPlano = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "segundo-plano");
        t.setDaemon(true);
        return t;
    });

    // Called by each test class before its tests; only the first call starts them.
    static synchronized void iniciar() throws Exception {
        if (programa == null) {
            http = puertoLibre();
            int soap = puertoLibre();
            Path target = Files.createDirectories(Paths.get("target")).toAbsolutePath();
            datosServidor = Files.createTempDirectory(target, "server-datos");
            ArcoreServer.start(http, soap, datosServidor);
            System.setProperty("catalogo.datos", Files.createTempDirectory(target, "datos").toString());
            System.setProperty("catalogo.contenido", Paths.get("..", "..", "contenido").toAbsolutePath().normalize().toString());
            System.setProperty("arcore.ws.wsdlUrl", "http://localhost:" + soap + "/arcore/WebServiceArcore?wsdl");
            System.setProperty("catalogo.online.servers", "http://localhost:" + http + "/api");
            System.setProperty("websocket.endpoint", "http://localhost:" + http + "/ws");
            System.setProperty("websocket.reconnectionDelay", "0");
            CatalogoAppContext.initializeInstance(new InitialConfigurationDTO(), true, CatalogoAppContext.ScreenLayoutEnum.SCREENLAYOUT_SIZE_SMALL);
            programa = new ClassPathXmlApplicationContext("spring/general-context.xml");
            programa.registerShutdownHook();
            nroInstalacion = bean(ServiceSeguridad.class).registrarCliente(1234);
            actualizar(true);
            bean(ServiceConfiguracion.class).guardarVariableConfiguracion(ConfiguracionEnum.ACTUALIZACION_DESCARGA_FECHA.create(""));
        }
    }

    private Instalacion() {
    }

    static <T> T bean(Class<T> tipo) {
        return programa.getBean(tipo);
    }

    static void actualizar() throws Exception {
        actualizar(true);
    }

    // As DataUpdateTask(fullProcess) runs it.
    static void actualizar(boolean completo) throws Exception {
        ServiceDataUpdate actualizacion = bean(ServiceDataUpdate.class);
        enSegundoPlano(() -> {
            if (completo) {
                actualizacion.downloadAndPrepareDataUpdates(null);
            }
            actualizacion.synchronizeDatabases();
            actualizacion.installDataUpdates();
        });
    }

    // On a background thread, as the program's tasks run (DataUpdateTask on downloadExecutor): each thread has its own routing key.
    static void enSegundoPlano(Paso paso) throws Exception {
        try {
            segundoPlano.submit(() -> {
                paso.run();
                return null;
            }).get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }

    interface Paso {
        void run() throws Exception;
    }

    private static int puertoLibre() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
