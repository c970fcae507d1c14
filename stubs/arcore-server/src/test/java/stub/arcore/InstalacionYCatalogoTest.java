package stub.arcore;

import static org.junit.jupiter.api.Assertions.*;
import static stub.arcore.Instalacion.*;

import ar.com.syrador.context.CatalogoAppContext;
import ar.com.syrador.context.DataSourceType;
import ar.com.syrador.entidades.ArticuloPK;
import ar.com.syrador.entidades.PedidoCabecera;
import ar.com.syrador.entidades.PedidoItem;
import ar.com.syrador.entidades.Rentabilidadmarca;
import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.FullTextIndexNotFoundException;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.servicios.ServiceArticulos;
import ar.com.syrador.servicios.ServiceBackup;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.ServicePedidos;
import ar.com.syrador.servicios.actualizacion.ServiceDataUpdate;
import ar.com.syrador.servicios.filter.ArticuloFullTextFilter;
import ar.com.syrador.servicios.filter.FacetedResult;
import ar.com.syrador.servicios.fulltext.indexer.ServiceFullTextIndexer;
import ar.com.syrador.servicios.impl.ServiceArchivosBean.StaticContentEnum;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean.ConfiguracionEnum;
import ar.com.syrador.servicios.security.ServiceSeguridad;
import ar.com.syrador.utiles.Constants;
import ar.com.syrador.utiles.jdbc.ReconnectablePooledDataSource;
import ar.com.syrador.utiles.messages.Message;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;
import javax.sql.DataSource;
import org.apache.commons.dbcp2.BasicDataSource;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.store.FSDirectory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.util.FileSystemUtils;

// Installation and catalogue jobs through the program's services: register, validate, download, synchronise, index,
// hot-swap, back up and restore, activity log; and the errors they rest on.
class InstalacionYCatalogoTest {
    @BeforeAll
    static void primerArranque() throws Exception {
        iniciar();
    }

    @Test
    void primerArranqueRegistraLaInstalacionYLaTerminaLaPrimeraActualizacion() throws Exception {
        ServiceCliente cliente = bean(ServiceCliente.class);
        desinstalar();
        assertNull(cliente.getClienteOrNull());
        assertEquals(nroInstalacion, bean(ServiceSeguridad.class).registrarCliente(1234));
        assertEquals(List.of(1234, nroInstalacion, "Repuestos El Sol S.R.L."),
                List.of(cliente.getCliente().getId(), cliente.getCliente().getInstalacionId(), cliente.getNombreCliente()));
        assertTrue(bean(ServiceSeguridad.class).esClienteValido());
        assertFalse(cliente.isInstalacionTerminada());
        actualizar();
        assertTrue(cliente.isInstalacionTerminada());
    }

    @Test
    void actualizacionDescargaIndexaSincronizaEIntercambiaLaBase() throws Exception {
        ServicePedidos pedidos = bean(ServicePedidos.class);
        ServiceConfiguracion configuracion = bean(ServiceConfiguracion.class);
        PedidoCabecera pedido = guardarPedido("Reposición frenos");
        configuracion.setVariableConfiguracion(ConfiguracionEnum.BUSQUEDA_ORDEN, "3");
        Rentabilidadmarca rentabilidad = new Rentabilidadmarca("FRT");
        rentabilidad.setRentabilidadmarca(1.3);
        configuracion.setRentabilidadMarca(rentabilidad);
        BasicDataSource pool = programa.getBean("dataSource", ReconnectablePooledDataSource.class).getWrappedDatasource();
        try {
            ServiceDataUpdate actualizacion = bean(ServiceDataUpdate.class);
            enSegundoPlano(() -> actualizacion.downloadAndPrepareDataUpdates(null));
            assertFalse(Files.exists(StaticContentEnum.SYNCDATA_DOWNLOAD_FILE.getPath()));
            assertTrue(Files.exists(StaticContentEnum.TEMPORAL_FULL_TEXT_FACETS.getPath()));
            JdbcTemplate descargada = new JdbcTemplate(programa.getBean("migrationDataSource", DataSource.class));
            assertEquals(List.of("true", 1, 2), List.of(descargada.queryForObject("SELECT valor FROM configuracion WHERE id = 27", String.class),
                    descargada.queryForObject("SELECT COUNT(*) FROM \"schema_version\"", Integer.class),
                    descargada.queryForObject("SELECT COUNT(*) FROM promocion WHERE activo", Integer.class)));
            enSegundoPlano(actualizacion::synchronizeDatabases);
            assertEquals(List.of(1, 1, 1), List.of(descargada.queryForObject("SELECT COUNT(*) FROM cliente", Integer.class),
                    descargada.queryForObject("SELECT COUNT(*) FROM PedidoItem WHERE PedidoCabecera_id = ?", Integer.class, pedido.getId()),
                    descargada.queryForObject("SELECT COUNT(*) FROM RENTABILIDADMARCA", Integer.class)));
            enSegundoPlano(actualizacion::installDataUpdates);
            assertFalse(Files.exists(StaticContentEnum.SYNCDATA_DOWNLOAD_FILE_ENTRY.getPath()));
            assertFalse(Files.exists(StaticContentEnum.FULL_TEXT_INDEX_TEMPORAL_DIR.getPath()));
            try (DirectoryReader indice = DirectoryReader.open(FSDirectory.open(StaticContentEnum.FULL_TEXT_INDEX_DIR.getPath()))) {
                assertEquals(12, indice.numDocs());
            }
            BasicDataSource nuevo = programa.getBean("dataSource", ReconnectablePooledDataSource.class).getWrappedDatasource();
            assertTrue(pool.isClosed() && nuevo != pool && !nuevo.isClosed());
            assertEquals("Pastilla de freno delantera Autolar Brisa", bean(ServiceArticulos.class).getArticulo("FRT", "P101", "").getDescripcion());
            assertEquals(1, pedidos.getItemsPedido(pedidos.getPedidosAlmacenados().get(0)).size());
            assertEquals("3", configuracion.getValue(ConfiguracionEnum.BUSQUEDA_ORDEN));
            assertEquals(1.3, bean(ServiceArticulos.class).getRentabilidadMarcas().get(0).getRentabilidadmarca());
            assertTrue(bean(ServiceCliente.class).isInstalacionTerminada());
        } finally {
            pedidos.borrarPedido(pedido);
            configuracion.setVariableConfiguracion(ConfiguracionEnum.BUSQUEDA_ORDEN, "1");
            configuracion.removerRentabilidadMarca(rentabilidad);
        }
    }

    @Test
    void busquedaLibrePorCodigoDescripcionMarcaVehiculoYMotorConFacetas() {
        assertEquals(List.of("FRT P101"), codigos(buscar("P101")));
        assertEquals(List.of("IGN B502"), codigos(buscar("iridio")));
        assertEquals(List.of("IGN B501", "IGN B502", "IGN C601"), codigos(buscar("Ignix")));
        assertTrue(codigos(buscar("Andes")).containsAll(List.of("FIL F701", "FIL K801", "SUS A301", "SUS A302", "SUS R401")));
        assertEquals(List.of("FIL F701", "SUS A301"), codigos(buscar("TDI")));
        Map<ArcoreFacet.FacetEnum, ArcoreFacet> facetas = buscar("freno").getArcoreFacetResults();
        assertEquals(List.of("Discos de freno:2", "Pastillas de freno:2"), conteos(facetas.get(ArcoreFacet.FacetEnum.SUBRUBRO)));
        assertEquals(List.of("Frentex:4"), conteos(facetas.get(ArcoreFacet.FacetEnum.MARCA)));
    }

    @Test
    void sinIndiceLaBusquedaFallaYElIndiceSeReconstruyeComoEnControladorProducto() throws Exception {
        FileSystemUtils.deleteRecursively(StaticContentEnum.FULL_TEXT_INDEX_DIR.getPath());
        assertThrows(FullTextIndexNotFoundException.class, () -> buscar("bujia"));
        enSegundoPlano(() -> {
            CatalogoAppContext.setRoutingDatasourceType(DataSourceType.ACTIVE);
            bean(ServiceFullTextIndexer.class).indexArticulosAndSwapFiles();
            CatalogoAppContext.setRoutingDatasourceType(DataSourceType.MIGRATION);
        });
        assertEquals(List.of("IGN B501", "IGN B502"), codigos(buscar("bujia")));
    }

    @Test
    void backupLocalYRemotoRestauradoEnUnaInstalacionNueva() throws Exception {
        ServiceBackup backup = bean(ServiceBackup.class);
        ServiceConfiguracion configuracion = bean(ServiceConfiguracion.class);
        ServicePedidos pedidos = bean(ServicePedidos.class);
        guardarPedido("Pedido del backup");
        configuracion.setVariableConfiguracion(ConfiguracionEnum.BUSQUEDA_ORDEN, "2");
        Path local = backup.getBackupFilePath(bean(ServiceCliente.class).getCliente());
        Files.deleteIfExists(local);
        backup.save();
        assertTrue(Files.readString(local).contains("Pedido del backup"));
        actualizar();
        byte[] remoto = Files.readAllBytes(datosServidor.resolve("backups/1234-" + nroInstalacion).resolve(local.getFileName()));
        assertArrayEquals(Files.readAllBytes(local), remoto, "the update's pre-synchroniser sends the copy");
        desinstalar();
        configuracion.setVariableConfiguracion(ConfiguracionEnum.BUSQUEDA_ORDEN, "1");
        Files.delete(local);
        bean(ServiceSeguridad.class).registrarCliente(1234);
        actualizar();
        try {
            assertTrue(backup.isBackupAvailable());
            assertArrayEquals(remoto, Files.readAllBytes(local), "a new installation leaves the server's copy as it was");
            backup.restore();
            assertEquals("2", configuracion.getValue(ConfiguracionEnum.BUSQUEDA_ORDEN));
            assertEquals(List.of("Pedido del backup"), pedidos.getPedidosAlmacenados().stream().map(p -> p.getNombre()).collect(Collectors.toList()));
            assertEquals(1, pedidos.getItemsPedido(pedidos.getPedidosAlmacenados().get(0)).size());
        } finally {
            pedidos.getPedidosAlmacenados().forEach(pedidos::borrarPedido);
            configuracion.setVariableConfiguracion(ConfiguracionEnum.BUSQUEDA_ORDEN, "1");
        }
    }

    // The rows go with the database the update replaces, so they must reach the server before the swap, however busy the
    // program's task pool is.
    @Test
    void actividadRegistradaSeEnviaAlServidorAntesDelIntercambio() throws Exception {
        bean(ServiceCliente.class).registrarActividad(1, "bujia iridio", -1, "", -1, -1, -1, -1, 2);
        CountDownLatch libre = new CountDownLatch(1);
        ThreadPoolTaskExecutor tareas = programa.getBean("asyncExecutor", ThreadPoolTaskExecutor.class);
        for (int i = 0; i < tareas.getCorePoolSize(); i++) {
            tareas.execute(() -> assertDoesNotThrow(() -> libre.await()));
        }
        try {
            actualizar();
        } finally {
            libre.countDown();
        }
        assertTrue(Files.readString(datosServidor.resolve("registros-actividad.json")).contains("\"bujia iridio\""));
    }

    @Test
    void descargaVencidaNoSeSincroniza() throws Exception {
        ServiceDataUpdate actualizacion = bean(ServiceDataUpdate.class);
        ServiceConfiguracion configuracion = bean(ServiceConfiguracion.class);
        enSegundoPlano(() -> actualizacion.downloadAndPrepareDataUpdates(null));
        configuracion.setVariableLastDataDownload(new Date(System.currentTimeMillis() - 3 * 3600000L));
        ServiceException e = assertThrows(ServiceException.class, () -> enSegundoPlano(actualizacion::synchronizeDatabases));
        assertEquals(Message.DATA_SYNC_EXPIRED_DATABASE_ERROR.getMessageDetail(3L, 2), e.getMessage());
        configuracion.setVariableLastDataDownload(new Date());
        actualizar(false);
    }

    @Test
    void descargaConUnaInstalacionNoHabilitadaDaElMensajeDelPrograma() throws Exception {
        ServiceCliente cliente = bean(ServiceCliente.class);
        cliente.setIdInstalacion(nroInstalacion + 1);
        try {
            bean(ServiceSeguridad.class).isLLaveSimetricaValida(); // as the program's start, which drops the cached credentials
            ArcoreException e = assertThrows(ArcoreException.class, () -> actualizar());
            assertEquals(Message.DATA_SYNC_NRO_INSTALL_NOT_ENABLE.getMessageDetail(), e.getMessage());
        } finally {
            cliente.setIdInstalacion(nroInstalacion);
            bean(ServiceSeguridad.class).isLLaveSimetricaValida();
        }
    }

    // What a new installation on this machine finds: no customer row, the "never updated" date, no stored orders.
    private static void desinstalar() {
        ServicePedidos pedidos = bean(ServicePedidos.class);
        pedidos.getPedidosAlmacenados().forEach(pedidos::borrarPedido);
        bean(ServiceCliente.class).borrarDatosCliente();
        bean(ServiceConfiguracion.class).setVariableConfiguracion(ConfiguracionEnum.ACTUALIZACION_FECHA, Constants.INITIAL_DATABASE_UPDATE_TIME);
    }

    private static PedidoCabecera guardarPedido(String nombre) throws Exception {
        ServicePedidos pedidos = bean(ServicePedidos.class);
        PedidoCabecera pedido = pedidos.guardarPedido(nombre, "", pedidos.getPedidoPlazo(7), pedidos.getSucursal("S"));
        PedidoItem item = new PedidoItem(2, "true", pedido, new ArticuloPK("FRT", "D201", ""), "Frentex", "FRT D201", "Disco", false);
        item.getPedidoItemPK().setItem(1);
        pedidos.guardarPedidoItem(item);
        return pedido;
    }

    private static FacetedResult<DTOArticulo> buscar(String texto) {
        ArticuloFullTextFilter filtro = new ArticuloFullTextFilter().setQueryText(texto);
        filtro.setPageSize(100);
        return bean(ServiceArticulos.class).searchArticulos(filtro);
    }

    private static List<String> codigos(FacetedResult<DTOArticulo> r) {
        return r.getResult().stream().map(a -> a.getUnArticulo().getCodigoComercial()).sorted().collect(Collectors.toList());
    }

    private static List<String> conteos(ArcoreFacet faceta) {
        return Arrays.stream(faceta.getPaths()).map(p -> p.getLabel() + ":" + p.getValue()).sorted().collect(Collectors.toList());
    }
}
