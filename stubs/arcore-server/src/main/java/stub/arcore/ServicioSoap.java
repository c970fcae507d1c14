package stub.arcore;

import ar.com.syrador.webservice.ArcoreFileDTO;
import ar.com.syrador.webservice.AuthenticationException;
import ar.com.syrador.webservice.AuthenticationException_Exception;
import ar.com.syrador.webservice.ClientInfoDTO;
import ar.com.syrador.webservice.InitialConfigurationDTO;
import ar.com.syrador.webservice.SoftwareVersionInfoDTO;
import ar.com.syrador.webservice.WebServiceArcore;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.MTOM;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

// The SOAP web service (JAX-WS RI, MTOM) on its own port: start-up configuration, the database download and backups.
@MTOM(threshold = 0)
@WebService(endpointInterface = "ar.com.syrador.webservice.WebServiceArcore", serviceName = "WebServiceArcore",
        portName = "WebServiceArcorePort", targetNamespace = "http://v4.webservice.syrador.com.ar/")
public class ServicioSoap implements WebServiceArcore {
    private final Publicacion p;

    ServicioSoap(Publicacion p) {
        this.p = p;
    }

    @Override
    public String getEstado() {
        return "ok";
    }

    @Override
    public InitialConfigurationDTO getInitialConfiguration(ClientInfoDTO info) {
        InitialConfigurationDTO c = new InitialConfigurationDTO();
        c.setFechaServidor(Calendar.getInstance());
        c.setRegistrarActividad(p.registrarActividad);
        c.setUltimaVersionDB(1L);
        // Read on every call, so the running stand-in can be told to offer an upgrade (a system property will do).
        String version = p.env.getProperty("arcore.actualizacion.version", "");
        if (!version.isEmpty()) {
            SoftwareVersionInfoDTO s = new SoftwareVersionInfoDTO();
            s.setApplicationVersion(version);
            s.setDownloadUrl(p.url + "/descargas/instalador.exe");
            s.setForceSoftwareUpdate(p.env.getProperty("arcore.actualizacion.forzar", Boolean.class, false));
            s.setSizeKb(1L);
            c.setSoftwareUpdateInfo(s);
        }
        return c;
    }

    @Override
    public DataHandler getBaseDatos(int nroCli, int nroInst, ArcoreFileDTO arch) throws AuthenticationException_Exception {
        validar(nroCli, nroInst, arch);
        try {
            return new DataHandler(new FileDataSource(p.base.zip()));
        } catch (Exception e) {
            throw new WebServiceException(e);
        }
    }

    @Override
    public DataHandler getCatalogoBackup(int nroCli, int nroInst, ArcoreFileDTO arch, String backupFileName) throws AuthenticationException_Exception {
        validar(nroCli, nroInst, arch);
        try {
            Path backup = p.datos.backup(nroCli, nroInst, backupFileName);
            return Files.exists(backup) ? new DataHandler(new FileDataSource(backup.toFile())) : null;
        } catch (IOException e) {
            throw new WebServiceException(e);
        }
    }

    @Override
    public void saveCatalogoBackup(int nroCli, int nroInst, ArcoreFileDTO arch, String fileName, DataHandler backupFile) throws AuthenticationException_Exception {
        validar(nroCli, nroInst, arch);
        try (InputStream in = backupFile.getInputStream()) {
            Files.copy(in, p.datos.backup(nroCli, nroInst, fileName), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new WebServiceException(e);
        }
    }

    // The security file must be the installation's client string, encrypted with its key.
    private void validar(int nroCli, int nroInst, ArcoreFileDTO arch) throws AuthenticationException_Exception {
        if (!p.datos.archivoValido(nroCli, nroInst, arch == null ? null : arch.getArchivo())) {
            AuthenticationException falla = new AuthenticationException();
            falla.setMessage("La instalación " + nroCli + "-" + nroInst + " no está habilitada");
            throw new AuthenticationException_Exception(falla.getMessage(), falla);
        }
    }

    // Publishes the endpoint on the JDK HTTP server, bound to server.address:arcore.soap.port.
    @Component
    static class Publicacion {
        @Autowired
        Datos datos;
        @Autowired
        BaseDeDatos base;
        @Value("${server.address}")
        String direccion;
        @Value("${arcore.soap.port}")
        int puerto;
        @Value("${arcore.url}")
        String url;
        @Value("${arcore.registrarActividad}")
        boolean registrarActividad;
        @Autowired
        Environment env;
        private HttpServer http;
        private final ExecutorService hilos = Executors.newCachedThreadPool();

        @PostConstruct
        void iniciar() throws IOException {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(direccion), puerto), 0);
            http.setExecutor(hilos);
            Endpoint.create(new ServicioSoap(this)).publish(http.createContext("/arcore/WebServiceArcore"));
            http.start();
        }

        @PreDestroy
        void detener() {
            http.stop(0);
            hilos.shutdownNow();
        }
    }
}
