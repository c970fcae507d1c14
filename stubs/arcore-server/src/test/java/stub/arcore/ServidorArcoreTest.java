package stub.arcore;

import static org.junit.jupiter.api.Assertions.*;
import static stub.arcore.Instalacion.*;

import ar.com.syrador.client.exception.ArcoreOnlineException;
import ar.com.syrador.client.model.EstadoPedido;
import ar.com.syrador.dao.fulltext.ArticuloDao;
import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.ArticuloPK;
import ar.com.syrador.entidades.PedidoCabecera;
import ar.com.syrador.entidades.PedidoItem;
import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.model.dto.ClientInfoDTO;
import ar.com.syrador.model.dto.FileDTO;
import ar.com.syrador.model.dto.InitialConfigurationDTO;
import ar.com.syrador.model.dto.InstallationDetailsDTO;
import ar.com.syrador.model.dto.StockCatalogoDTO;
import ar.com.syrador.servicios.ServiceArcore;
import ar.com.syrador.servicios.ServiceArcoreRefactor;
import ar.com.syrador.servicios.ServiceArticuloStock;
import ar.com.syrador.servicios.ServiceArticulos;
import ar.com.syrador.servicios.ServiceBackup;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.ServiceComprobante;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.ServiceCuentaCorriente;
import ar.com.syrador.servicios.ServiceNotificacion;
import ar.com.syrador.servicios.ServicePedidos;
import ar.com.syrador.servicios.actualizacion.sinchronizers.EntitySinchronizer;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean;
import ar.com.syrador.servicios.security.ArcoreSecurityCredentials;
import ar.com.syrador.servicios.security.ServiceSeguridad;
import ar.com.syrador.utiles.ArticuloStockCallback;
import ar.com.syrador.websocket.client.NotificationEvent;
import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import javax.sql.DataSource;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.ApplicationListener;
import org.springframework.context.PayloadApplicationEvent;
import org.springframework.jdbc.core.JdbcTemplate;

// The program's own services against the stand-in, after the program's first run (Instalacion).
class ServidorArcoreTest {
    @BeforeAll
    static void primerArranque() throws Exception {
        iniciar();
    }
    @Test
    void registroYDesafioDeLaInstalacion() throws Exception {
        ServiceSeguridad seguridad = bean(ServiceSeguridad.class);
        ServiceCliente cliente = bean(ServiceCliente.class);
        assertEquals(nroInstalacion, seguridad.registrarCliente(1234), "the same key gets the same installation back");
        assertEquals("Repuestos El Sol S.R.L.", cliente.getNombreCliente());
        assertTrue(seguridad.esClienteValido());
        cliente.setIdInstalacion(nroInstalacion + 1);
        try {
            assertFalse(seguridad.esClienteValido());
        } finally {
            cliente.setIdInstalacion(nroInstalacion);
        }
        assertEquals("El cliente no es válido.", assertThrows(ArcoreOnlineException.class, () -> seguridad.registrarCliente(999)).getMessage());
    }

    @Test
    void configuracionInicialYBaseDeDatosDescargada() {
        ArcoreSecurityCredentials credenciales = (ArcoreSecurityCredentials) bean(ServiceSeguridad.class).getCredentials();
        ClientInfoDTO info = new ClientInfoDTO();
        info.setInstallationDetails(new InstallationDetailsDTO(1234, nroInstalacion,
                new FileDTO(credenciales.getArchivoSeguridad().getNombre(), credenciales.getArchivoSeguridad().getArchivo())));
        InitialConfigurationDTO config = bean(ServiceArcore.class).getInitialConfiguration(info);
        assertTrue(Math.abs(config.getFechaServidor().getTime() - System.currentTimeMillis()) < 60000);
        assertTrue(config.isRegistrarActividad());
        assertNull(config.getSoftwareUpdateInfo());
        assertEquals(12, bean(ArticuloDao.class).findAll().size());
        assertEquals("Pastilla de freno delantera Autolar Brisa", bean(ServiceArticulos.class).getArticulo("FRT", "P101", "").getDescripcion());
        assertEquals("http://localhost:" + http + "/paginas/cuentacorriente.html", bean(ServiceConfiguracion.class)
                .getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.CUENTA_CORRIENTE_NOTICIAS_CTA_CTE).getValor());
        assertTrue(bean(ServiceCliente.class).isInstalacionTerminada());
    }

    @Test
    void pedidoEnviadoSeVeEnElHistorialYSuRepeticionSeDaPorEnviada() throws Exception {
        ServicePedidos pedidos = bean(ServicePedidos.class);
        PedidoCabecera pedido = pedidos.guardarPedido("Pedido web", "Urgente", pedidos.getPedidoPlazo(7), pedidos.getSucursal("S"));
        PedidoItem item = new PedidoItem(3, "true", pedido, new ArticuloPK("FRT", "P101", ""), "Frentex", "FRT P101", "Pastilla", false);
        item.getPedidoItemPK().setItem(1);
        pedidos.guardarPedidoItem(item);
        pedido = pedidos.getPedidosAlmacenados().get(0);
        pedidos.enviarPedido(pedido);
        assertTrue(pedidos.getPedidosAlmacenados().isEmpty());
        long nroOrigen = pedido.getId();
        List<ar.com.syrador.client.model.PedidoCabecera> enviados = pedidos.getPedidosCabecera(EstadoPedido.NO_FINALIZADO.getId(), 30).stream()
                .filter(p -> p.getNrpeorcb() == nroOrigen).collect(Collectors.toList());
        assertEquals(1, enviados.size());
        assertEquals("FRT P101", pedidos.getPedidoItem(enviados.get(0).getNropedcb()).get(0).getArticulo().getCodigoComercial());
        assertEquals(2, pedidos.getPedidosCabecera(EstadoPedido.FINALIZADO.getId(), 60).size());
        // The same order stored and sent again: the server refuses the duplicate and the program takes it as sent.
        JdbcTemplate jdbc = new JdbcTemplate(programa.getBean("dataSource", DataSource.class));
        jdbc.update("INSERT INTO PedidoCabecera (id, nombre, fechahora, comentario, PedidoPlazo_id, sucursal_id) VALUES (?, ?, ?, ?, ?, ?)",
                pedido.getId(), pedido.getNombre(), pedido.getFechahora(), pedido.getComentario(), 7, "S");
        jdbc.update("INSERT INTO PedidoItem (PedidoCabecera_id, item, articulo_marca_id, articulo_codigo, articulo_supermedida, cantidad, aceptaalternativa)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?)", pedido.getId(), 1, "FRT", "P101", "", 3, "true");
        pedidos.enviarPedido(pedidos.getPedidosAlmacenados().get(0));
        assertTrue(pedidos.getPedidosAlmacenados().isEmpty());
        assertEquals(1, pedidos.getPedidosCabecera(EstadoPedido.NO_FINALIZADO.getId(), 30).stream().filter(p -> p.getNrpeorcb() == nroOrigen).count());
    }

    @Test
    void cuentaCorrienteYComprobanteEnPdf() throws Exception {
        ServiceCuentaCorriente cuentas = bean(ServiceCuentaCorriente.class);
        assertEquals(6, cuentas.getCuentas(hace(365)).size());
        Calendar futuro = Calendar.getInstance();
        futuro.set(Calendar.YEAR, 3013);
        assertEquals(4, cuentas.getCuentas(futuro.getTime()).size(), "pending movements");
        ServiceArcoreRefactor online = bean(ServiceArcoreRefactor.class);
        assertEquals(38750.5f, online.getSaldoResumenDeCuentaAFechaSec(hace(35)));
        assertEquals(List.of("FAC", "NC", "FAC", "ND"),
                online.getComprobantesCronologicoSec(hace(45), new Date()).stream().map(c -> c.getDescripcion()).collect(Collectors.toList()));
        File pdf = bean(ServiceComprobante.class).getReporte(1, "A", 1622L, (short) 1);
        assertEquals("FAC_A_0001_00001622.pdf", pdf.getName());
        assertEquals("%PDF", new String(Files.readAllBytes(pdf.toPath()), 0, 4));
        assertTrue(cuentas.getReporteResumen(hace(90), new Date()).length() > 0);
        assertThrows(ArcoreException.class, () -> bean(ServiceComprobante.class).getReporte(1, "A", 99L, (short) 1));
    }

    @Test
    void reclamosYSusMovimientos() {
        ServiceArcoreRefactor online = bean(ServiceArcoreRefactor.class);
        assertEquals(List.of(3001, 3020, 3025), online.getReclamosSec(hace(30)).stream().map(r -> r.getNumerga()).collect(Collectors.toList()));
        assertEquals(List.of("INGRESADO", "EN ANALISIS"), online.getReclamosLogSec(3001).stream().map(l -> l.getDescerga()).collect(Collectors.toList()));
    }

    @Test
    void stockDeUnArticuloYSuAlternativa() throws Exception {
        ServiceArticulos articulos = bean(ServiceArticulos.class);
        Articulo p101 = articulos.getArticulo("FRT", "P101", "");
        List<DTOArticulo> alternativas = articulos.getAlternativas(p101.getId(), p101.getAlternativaId().getId());
        DTOArticulo articulo = new DTOArticulo(p101, false, null);
        CompletableFuture<Set<StockCatalogoDTO>> encontrado = new CompletableFuture<>();
        bean(ServiceArticuloStock.class).search(articulo, alternativas, new ArticuloStockCallback<StockCatalogoDTO>() {
            @Override
            public void onBeforeSearch() {
            }

            @Override
            public void onStockCatalogoFound(DTOArticulo dto, Set<StockCatalogoDTO> stock) {
                encontrado.complete(stock);
            }
        });
        Set<StockCatalogoDTO> stockAlternativas = encontrado.get(30, TimeUnit.SECONDS);
        assertEquals(new ArticuloPK("FRT", "P102", ""), stockAlternativas.iterator().next().getArticuloPK());
        assertEquals(1, stockAlternativas.size());
        assertNotEquals(StockCatalogoDTO.STOCK_ERROR_COLOR, stockAlternativas.iterator().next().getColor());
        assertNotEquals(StockCatalogoDTO.STOCK_ERROR_COLOR, articulo.getStockCatalogoDTO().getColor());
    }

    @Test
    void notificacionEntregadaYGuardada() throws Exception {
        ServiceNotificacion notificaciones = bean(ServiceNotificacion.class);
        // An anonymous class (not a lambda), so Spring sees which events it takes.
        programa.addApplicationListener(new ApplicationListener<PayloadApplicationEvent<NotificationEvent>>() {
            @Override
            public void onApplicationEvent(PayloadApplicationEvent<NotificationEvent> e) {
                notificaciones.save(e.getPayload().getNotification());
            }
        });
        HttpRequest admin = HttpRequest.newBuilder(URI.create("http://localhost:" + http + "/admin/notificaciones?usuario=1234-" + nroInstalacion
                + "&texto=Nueva%20lista%20de%20precios")).POST(HttpRequest.BodyPublishers.noBody()).build();
        // Retried until the program's STOMP client has connected.
        esperar(() -> HttpClient.newHttpClient().send(admin, HttpResponse.BodyHandlers.ofString()).body().contains("true"));
        esperar(() -> notificaciones.findAllNotificaciones().stream().anyMatch(n -> "Nueva lista de precios".equals(n.getMessage())));
    }

    @Test
    void backupGuardadoEnElServidorYRecuperado() throws Exception {
        programa.getBean("remoteBackupSynchronizer", EntitySinchronizer.class).sinchronize();
        Path local = bean(ServiceBackup.class).getBackupFilePath(bean(ServiceCliente.class).getCliente());
        byte[] guardado = Files.readAllBytes(local);
        Files.delete(local);
        assertTrue(bean(ServiceBackup.class).isBackupAvailable());
        assertArrayEquals(guardado, Files.readAllBytes(local));
        assertTrue(Files.exists(datosServidor.resolve("backups/1234-" + nroInstalacion).resolve(local.getFileName())));
    }

    private static Date hace(int dias) {
        return new Date(System.currentTimeMillis() - dias * 86400000L);
    }

    private static void esperar(Condicion condicion) throws Exception {
        long limite = System.currentTimeMillis() + 30000;
        while (!condicion.cumplida()) {
            assertTrue(System.currentTimeMillis() < limite, "timed out");
            Thread.sleep(200);
        }
    }

    interface Condicion {
        boolean cumplida() throws Exception;
    }
}
