/*
 * Runs one background job for a JavaFX screen, chosen by the thread name given to the constructor.
 * The jobs load pending or historical current-account records into a table, build an account
 * statement with its balances, build a category-and-brand tree of price changes, or check
 * connectivity at startup. Each constructor fills only the controls its job reads, and the other
 * fields stay null, so the name must match the constructor used. Data is fetched and grouped on
 * this thread into DTOCuentaCorriente or DTOCtaCteLocal rows carrying group and running balances,
 * then handed to the controls through Platform.runLater. The saldoAcumulado field carries the
 * running balance across the groups that getCuentas feeds to detallada or resumida.
 */
package ar.com.syrador;

import ar.com.syrador.client.model.Comprobante;
import ar.com.syrador.client.model.ComprobanteCuentaCorriente;
import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.Marca;
import ar.com.syrador.entidades.Rubro;
import ar.com.syrador.entidadesLocales.DTOCtaCteLocal;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.factories.ServiceManager;
import ar.com.syrador.guiUtiles.DTOCuentaCorriente;
import ar.com.syrador.guiUtiles.DialogUtils;
import ar.com.syrador.servicios.ServiceArcore;
import ar.com.syrador.servicios.ServiceArcoreRefactor;
import ar.com.syrador.servicios.ServiceArticulos;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.ServiceCuentaCorriente;
import ar.com.syrador.servicios.ServicePedidos;
import ar.com.syrador.servicios.impl.ServiceComprobanteBean;
import ar.com.syrador.utiles.DateTimeFormat;
import ar.com.syrador.utiles.FechaDB2Utils;
import ar.com.syrador.utiles.FormatoNumero;
import ar.com.syrador.utiles.messages.Message;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.TableView;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extends Thread, so each instance runs its job once through start(); calling start() a second
 * time on the same instance throws IllegalThreadStateException.
 */
public class Subproceso extends Thread {

    private final static Logger logger = LoggerFactory.getLogger(Subproceso.class);
    /**
     * Field initializers run before every constructor body, so each instance resolves all six
     * services whatever job it will run.
     */
    private ServiceArcoreRefactor arcoreServiceOnline = ServiceManager.getComponent(ServiceArcoreRefactor.class);
    private ServiceArcore arcoreService = ServiceManager.getComponent(ServiceArcore.class);
    private ServicePedidos pedidoService = ServiceManager.getComponent(ServicePedidos.class);
    private ServiceCliente clienteService = ServiceManager.getComponent(ServiceCliente.class);
    private ServiceArticulos serviceArticulos = ServiceManager.getComponent(ServiceArticulos.class);
    private ServiceCuentaCorriente serviceCuentaCorriente = ServiceManager.getComponent(ServiceCuentaCorriente.class);
    private ProgressBar barraProgreso;
    /**
     * Holds the rows of the pending-accounts jobs so that actualizarSaldo can total them after
     * getCuentas fills the list.
     */
    private ArrayList<DTOCuentaCorriente> devolver;
    private TableView tablaPendientes, unaTabla;
    private ObservableList unaLista;
    private ProgressIndicator barraProgresoGenerica;
    private Label saldoTotalPendiente, saldoTotalPendienteInicial;
    private Date fechaDesde, fechaHasta;
    private Button botonBuscar;
    private ListView cabecerasReclamos;
    private TreeView arbol;
    private Calendar periodoDesde;
    private ComboBox periodo;
    /**
     * Running balance that detallada and resumida add to across all groups. getCuentas never
     * resets it, so it keeps growing if getCuentas runs twice on the same instance.
     */
    private BigDecimal saldoAcumulado = new BigDecimal(0.00);

    /**
     * Name-only form, which is enough for the "Inicializar Aplicacion" job because that job reads
     * no controls.
     */
    public Subproceso(String nombre) {
        super(nombre);
    }

    public Subproceso(String nombre, ProgressIndicator barraProgreso) {
        super(nombre);
        this.barraProgresoGenerica = barraProgreso;
    }

    /**
     * Fits the "Obtener marcas con variacion precio" job, which reads arbol, barraProgreso,
     * periodoDesde and periodo.
     */
    public Subproceso(TreeView arbol, ProgressBar barraProgreso, String nombre, Calendar periodoDesde, ComboBox periodo) {
        super(nombre);
        this.arbol = arbol;
        this.barraProgreso = barraProgreso;
        this.periodoDesde = periodoDesde;
        this.periodo = periodo;
    }

    /**
     * Pairs with the "Vaciar Tabla" and "Cargar Tabla" tasks; the list is what "Cargar Tabla" sets.
     */
    public Subproceso(String nombre, TableView unaTabla, ObservableList unaLista) {
        super(nombre);
        this.unaTabla = unaTabla;
        this.unaLista = unaLista;
    }

    /*
     * Constructor para que actualice el saldo
     */
    public Subproceso(String nombre, TableView tablaPendientes, ProgressIndicator barraprogreso, Label saldoTotalPendiente) {
        // Fits the two "Cuentas pendientes" jobs. The detailed one also needs saldoTotalPendiente
        // for actualizarSaldo.
        super(nombre);
        this.tablaPendientes = tablaPendientes;
        this.barraProgresoGenerica = barraprogreso;
        this.saldoTotalPendiente = saldoTotalPendiente;
    }

    /*
     * Constructor de ctacte historica
     */
    public Subproceso(String nombre, TableView tablaPendientes, ProgressIndicator barraprogreso, Button boton, Date fecha) {
        // Fits the two "Cuentas historicas" jobs, which hide the button while loading and query
        // records by fechaDesde.
        super(nombre);
        this.tablaPendientes = tablaPendientes;
        this.barraProgresoGenerica = barraprogreso;
        this.botonBuscar = boton;
        this.fechaDesde = fecha;
    }
    
    /**
     * Para el subproceso de generar resumen de cuenta.
     * 
     * @param nombre
     * @param tablaResumenCuenta
     * @param boton
     * @param barraprogreso
     * @param saldoTotalPendiente
     * @param saldoTotalPendienteInicial
     * @param fechaDesde
     * @param fechaHasta 
     */
    Subproceso(String nombre, TableView tablaResumenCuenta, Button boton, ProgressIndicator barraprogreso, Label saldoTotalPendiente, Label saldoTotalPendienteInicial, Date fechaDesde, Date fechaHasta) {
        // Package-private, so only classes in this package can build the statement job.
        super(nombre);
        this.tablaPendientes = tablaResumenCuenta;
        this.barraProgresoGenerica = barraprogreso;
        this.saldoTotalPendiente = saldoTotalPendiente;
        this.saldoTotalPendienteInicial = saldoTotalPendienteInicial;
        this.fechaDesde = fechaDesde;
        this.fechaHasta = fechaHasta;
        this.botonBuscar = boton;
    }

    @Override
    public void run() {
        // An exception from any job, including the ArcoreException thrown by the startup checks,
        // ends up here, where it is logged and shown in an error dialog instead of leaving the
        // thread.
        try {
            // A thread name that matches no case makes run do nothing.
            switch (this.getName()) {
                case "Cuentas pendientes detallado":
                    // Platform.runLater queues work in order on the FX thread, so the show, clear,
                    // load and hide steps below run in the order they are queued while the data
                    // loading happens on this thread.
                    Subproceso.modificarVisibilidadBarraProgresoControlado(true, barraProgresoGenerica);

                    try {
                        vaciarTablaControlado(tablaPendientes);
                        this.devolver = new ArrayList<DTOCuentaCorriente>();
                        this.devolver.addAll(getCuentas("D"));
                        // Only this detailed job updates the total label, and it must do so after
                        // devolver has been filled.
                        this.actualizarSaldo();
                        ObservableList cuentasPtes = FXCollections.observableArrayList(devolver);
                        cargarTablaControlado(tablaPendientes, cuentasPtes);
                    } finally {
                        // The hide is queued in finally, so it happens even when loading throws
                        // and the indicator is not left visible.
                        Subproceso.modificarVisibilidadBarraProgresoControlado(false, barraProgresoGenerica);
                    }
                    break;
                case "Cuentas pendientes resumido":
                    Subproceso.modificarVisibilidadBarraProgresoControlado(true, barraProgresoGenerica);
                    try {
                        vaciarTablaControlado(tablaPendientes);
                        this.devolver = new ArrayList<DTOCuentaCorriente>();
                        // "R" routes each group through resumida, which keeps only the rows whose
                        // own keys match their reference keys.
                        this.devolver.addAll(getCuentas("R"));
                        ObservableList cuentasResumido = FXCollections.observableArrayList(devolver);
                        cargarTablaControlado(tablaPendientes, cuentasResumido);
                    } finally {
                        Subproceso.modificarVisibilidadBarraProgresoControlado(false, barraProgresoGenerica);
                    }
                    break;
                case "Cuentas historicas detalladas":
                    modificarVisibilidadBarraProgresoControlado(true, barraProgresoGenerica);
                    modificarVisibilidadBotonControlado(false, botonBuscar);
                    try {
                        vaciarTablaControlado(tablaPendientes);
                        // Historical records are fetched for fechaDesde and regrouped by
                        // getCuentasDetallado(ObservableList), which gives each group's closing
                        // row the group and running balances.
                        ObservableList<ComprobanteCuentaCorriente> cuentas = FXCollections.observableArrayList(serviceCuentaCorriente.getCuentas(fechaDesde));
                        ObservableList<DTOCuentaCorriente> cuentasPendientes = FXCollections.observableArrayList(getCuentasDetallado(cuentas));
                        cargarTablaControlado(tablaPendientes, cuentasPendientes);
                    } finally {
                        modificarVisibilidadBarraProgresoControlado(false, barraProgresoGenerica);
                        modificarVisibilidadBotonControlado(true, botonBuscar);
                    }
                    break;
                case "Cuentas historicas resumidas":
                    Subproceso.modificarVisibilidadBarraProgresoControlado(true, barraProgresoGenerica);
                    modificarVisibilidadBotonControlado(false, botonBuscar);
                    try {
                        vaciarTablaControlado(tablaPendientes);
                        ObservableList cuentasHistoricas = FXCollections.observableArrayList(serviceCuentaCorriente.getCuentas(fechaDesde));
                        // getCuentasResumido fetches the records for fechaDesde again itself. It
                        // then folds each group's zero-balance rows into one row that carries the
                        // closing balances.
                        ArrayList<DTOCuentaCorriente> dtoCuentas = getCuentasResumido(fechaDesde, FXCollections.observableArrayList(getCuentasDetallado(cuentasHistoricas)));
                        ObservableList cuentasPendientesHistoricas = FXCollections.observableArrayList(dtoCuentas);
                        cargarTablaControlado(tablaPendientes, cuentasPendientesHistoricas);
                    } finally {
                        modificarVisibilidadBarraProgresoControlado(false, barraProgresoGenerica);
                        modificarVisibilidadBotonControlado(true, botonBuscar);
                    }
                    break;
                case "Resumen de Cuenta":
                    // If generarResumenDeCuenta throws, this stays 0.0, so the label shows zero
                    // while the error dialog reports the cause.
                    double saldoTotal = 0.0;
                    try {
                        saldoTotal = generarResumenDeCuenta();
                    } catch (Exception ex) {
                        logger.error("se agrega log", ex);
                        DialogUtils.showError(ex);
                    }finally {
                        // The total is copied into a final local because the anonymous Runnable
                        // can only capture effectively final values.
                        final BigDecimal saldoAux = new BigDecimal(saldoTotal);
                        modificarVisibilidadBarraProgresoControlado(false, barraProgresoGenerica);
                        Platform.runLater(
                                new Runnable() {
                            @Override
                            public void run() {
                                saldoTotalPendiente.setText(FormatoNumero.formatearNumero(saldoAux));
                                // Mostrar el botón de buscar nuevamente.
                                botonBuscar.setVisible(true);
                            }
                        });
                    }

                    break;
                case "Obtener marcas con variacion precio":
                    this.periodo.setDisable(true);
                    this.barraProgreso.setVisible(true);
                    try {
                        // cargarArbol rethrows its failures as ArcoreException. The finally block
                        // still hides the bar and re-enables the period combo before the outer
                        // catch reports the error.
                        this.cargarArbol();
                    } finally {
                        this.barraProgreso.setVisible(false);
                        this.periodo.setDisable(false);
                    }
                    break;
                case "Vaciar Tabla":
                    logger.debug("entre al subproceso VACIAR");
                    this.unaTabla.getItems().clear();
                    break;
                case "Cargar Tabla":
                    logger.debug("la lista: " + this.unaLista.size());
                    // setItems makes the table show unaLista itself, so later changes to that list
                    // appear in the table.
                    this.unaTabla.setItems(this.unaLista);
                    logger.debug("entre al subproceso CARGAR");
                    break;
                case "Inicializar Aplicacion":
                    // The startup checks run in this order, and the first failure throws, which
                    // skips every later check and verificarRegistro.
                    this.pedidoService.corroborarPedidoActual();
                    // The probe URL comes from configuration and falls back to the default given
                    // here.
                    java.net.URI internet = java.net.URI.create(ar.com.syrador.utiles.Configuration.getAsString(ar.com.syrador.utiles.Configuration.PropertyEnum.INTERNET_CHECK_URL, "http://www.google.com"));
                    // URI.getPort returns -1 when the URL has no port, so the default URL is
                    // probed on port 80.
                    if (!verificarConexion(internet.getHost(), internet.getPort() < 0 ? 80 : internet.getPort())) {
                        throw new ArcoreException(Message.INIT_INTERNET_CONNECTION_ERROR);
                    }

                    try {
                        if (!arcoreService.isServerReachable()) {
                            throw new ArcoreException(Message.INIT_UPDATE_SERVER_CONNECTION_ERROR);
                        }
                    } catch (ServiceException e) {
                        throw new ArcoreException(Message.INIT_UPDATE_SERVER_CONNECTION_ERROR);
                    }

                    try {
                        if (!arcoreServiceOnline.isServerReachable()) {
                            throw new ArcoreException(Message.INIT_QUERY_SERVER_ERROR);
                        }
                    } catch (ServiceException e) {
                        throw new ArcoreException(Message.INIT_QUERY_SERVER_ERROR);
                    }

                    // Reached only after the connectivity check and both server checks have
                    // passed.
                    this.clienteService.verificarRegistro();
            }
        } catch (Exception ex) {
            logger.error("se agrega log", ex);
            DialogUtils.showError(ex);
        }
    }

    /**
     * Verifica la conexión con un servidor.
     *
     * @param servidor Nombre del servidor.
     * @param puerto Puerto al que se conectara.
     * @return true si el servidor es accesible y false en caso contrario.
     */
    private boolean verificarConexion(final String servidor, final int puerto) {
        // Success means the TCP connection opened. try-with-resources closes the socket at once,
        // and isConnected is true for any socket whose constructor returned. The two-argument
        // constructor sets no connect timeout, so this thread waits as long as the system allows.
        try {

            try (Socket s = new Socket(servidor, puerto)) {
                return s.isConnected();
            }
        } catch (UnknownHostException e) {
            // A name that cannot be resolved and any other I/O failure both end in the return
            // false below, after logging.
            logger.error("No se conocer el servidor '{}'", servidor);
        } catch (IOException e) {
            logger.error("Hay problemas de conectividad con el servidor '{}:{}'", servidor, puerto);
        }
        return false;
    }

    private String getFechaYHora() {
        // Builds a day/month/year hour:minute:second:millisecond string from the current time in
        // the default time zone, with no zero padding.
        Calendar cal1 = Calendar.getInstance();
        return "" + cal1.get(Calendar.DAY_OF_MONTH) + "/" + cal1.get(Calendar.MONTH) + "/" + cal1.get(Calendar.YEAR) + " "
                + cal1.get(Calendar.HOUR) + ":" + cal1.get(Calendar.MINUTE) + ":" + cal1.get(Calendar.SECOND) + ":" + cal1.get(Calendar.MILLISECOND);
    }

    private String formatearNombreArchivo(String nombre_archivo) {
        // Removes the nine characters \ / : * ? " < > |, which Windows does not allow in file
        // names; for example "a/b:c?" becomes "abc".
        nombre_archivo = nombre_archivo.replace("\\", "");
        nombre_archivo = nombre_archivo.replace("/", "");
        nombre_archivo = nombre_archivo.replace(":", "");
        nombre_archivo = nombre_archivo.replace("*", "");
        nombre_archivo = nombre_archivo.replace("?", "");
        nombre_archivo = nombre_archivo.replace("\"", "");
        nombre_archivo = nombre_archivo.replace("<", "");
        nombre_archivo = nombre_archivo.replace(">", "");
        nombre_archivo = nombre_archivo.replace("|", "");
        return nombre_archivo;
    }

    private static String formatearNombreArchivos(String nombre_archivo) {
        // Static copy of formatearNombreArchivo with the same removals, so it can be called
        // without an instance.
        nombre_archivo = nombre_archivo.replace("\\", "");
        nombre_archivo = nombre_archivo.replace("/", "");
        nombre_archivo = nombre_archivo.replace(":", "");
        nombre_archivo = nombre_archivo.replace("*", "");
        nombre_archivo = nombre_archivo.replace("?", "");
        nombre_archivo = nombre_archivo.replace("\"", "");
        nombre_archivo = nombre_archivo.replace("<", "");
        nombre_archivo = nombre_archivo.replace(">", "");
        nombre_archivo = nombre_archivo.replace("|", "");
        return nombre_archivo;
    }


    /**
     * Fetches every record using the far-future date and groups consecutive records that share
     * feci12 + tipi12 + comi12. Inside a group every row gets zero balances except the last, which
     * gets the group balance and the running balance. Returns null if the fetch throws
     * ArcoreException.
     */
    private ArrayList<DTOCuentaCorriente> getCuentasDetallado() {
        ComprobanteCuentaCorriente ctacteActual = null;
        ComprobanteCuentaCorriente ctacte2Iterar = null;
        ArrayList<DTOCuentaCorriente> cuentasDTO = new ArrayList<DTOCuentaCorriente>();
        BigDecimal saldoGrupo = new BigDecimal("0.0");
        BigDecimal saldoAcumulado = new BigDecimal("0.0");
        boolean agregado = false;
        boolean salirDelWhile = true;

        DTOCuentaCorriente ultimoGrupo;
        // primeroGrupo starts as a placeholder that wraps null, so the flag and saldo calls after
        // the loop always have an object to act on.
        DTOCuentaCorriente primeroGrupo = new DTOCuentaCorriente(ctacteActual, new BigDecimal("0.0"), new BigDecimal("0.0"));
        ObservableList cuentas = null;

        int i;

        try {
            // A date in the year 3013 is passed as the query date for the pending records.
            Date date = getFuture3013Date();
            cuentas = FXCollections.observableArrayList(serviceCuentaCorriente.getCuentas(date));

            i = 0;
        } catch (ArcoreException ex) {
            logger.error("Error", ex);
            return null;
        }

        try {
            saldoAcumulado = new BigDecimal("0.0");
            // When i reaches the last record, cuentas.get(i + 1) throws IndexOutOfBoundsException.
            // The catch below then books that record as a group of its own, so the loop normally
            // ends through that exception.
            for (i = 0; i < cuentas.size(); i++) {
                ctacteActual = (ComprobanteCuentaCorriente) cuentas.get(i);
                ctacte2Iterar = (ComprobanteCuentaCorriente) cuentas.get(i + 1);
                String clave1 = ctacteActual.getFeci12() + ctacteActual.getTipi12() + ctacteActual.getComi12() + "";
                String clave2 = ctacte2Iterar.getFeci12() + ctacte2Iterar.getTipi12() + ctacte2Iterar.getComi12() + "";
                saldoGrupo = new BigDecimal("0.0");

                // The first record of a group adds its amount unless its flag is 'H'. Rows read
                // inside the while add only when their flag is 'D'.
                if (ctacteActual.getDhtco() == 'H') {
                    saldoGrupo = saldoGrupo.subtract(ctacteActual.getImpo12());
                } else {
                    saldoGrupo = saldoGrupo.add(ctacteActual.getImpo12());
                }
                // Pulls following records into the group while their key matches. salirDelWhile
                // stops the loop once i is the last index, so get(i + 1) is never read past the
                // end.
                while (clave1.equals(clave2) && salirDelWhile) {
                    // When the first match is found, the group's first record is added once as a
                    // zero-balance row.
                    if (!agregado) {
                        primeroGrupo = new DTOCuentaCorriente(ctacteActual, new BigDecimal("0.0"), new BigDecimal("0.0"));
                        cuentasDTO.add(primeroGrupo);
                        agregado = true;
                    }
                    cuentasDTO.add(new DTOCuentaCorriente(ctacte2Iterar, new BigDecimal("0.0"), new BigDecimal("0.0")));
                    if (ctacte2Iterar.getDhtco() == 'D') {
                        saldoGrupo = saldoGrupo.add(ctacte2Iterar.getImpo12());
                    } else {
                        saldoGrupo = saldoGrupo.subtract(ctacte2Iterar.getImpo12());
                    }
                    i++;
                    if ((i + 1) < cuentas.size()) {
                        ctacte2Iterar = (ComprobanteCuentaCorriente) cuentas.get(i + 1);
                    } else {
                        salirDelWhile = false;
                    }
                    clave2 = ctacte2Iterar.getFeci12() + ctacte2Iterar.getTipi12() + ctacte2Iterar.getComi12() + "";
                }

                salirDelWhile = true;

                if (agregado) {
                    // Every record so far has produced exactly one row, so row i is the
                    // zero-balance row of the group's last record; it is removed and added again
                    // below with the balances. Example: A(D,100) and B(H,30) sharing a key give
                    // the rows A(0,0) and B(70,70).
                    cuentasDTO.remove(i);
                }

                saldoAcumulado = saldoAcumulado.add(saldoGrupo);
                ultimoGrupo = new DTOCuentaCorriente((ComprobanteCuentaCorriente) cuentas.get(i), saldoGrupo, saldoAcumulado);
                cuentasDTO.add(ultimoGrupo);
                // primeroGrupo still points at the first row of the latest group that had more
                // than one record; that row is flagged for partial sums and given the closing
                // group balance.
                primeroGrupo.setHabilitadoSumaParcial(true);
                logger.debug(primeroGrupo.getSaldo() + " - " + primeroGrupo.getSaldoAcumulado());
                primeroGrupo.setSaldo(ultimoGrupo.getSaldo());
                agregado = false;
            }
        } catch (Exception ex) {
            // Recomputes the group balance for record i alone, where 'D' adds and any other flag
            // subtracts, and appends that record with the updated running balance.
            saldoGrupo = new BigDecimal("0.0");
            if (((ComprobanteCuentaCorriente) cuentas.get(i)).getDhtco() == 'D') {
                saldoGrupo = saldoGrupo.add(((ComprobanteCuentaCorriente) cuentas.get(i)).getImpo12());
            } else {
                saldoGrupo = saldoGrupo.subtract(((ComprobanteCuentaCorriente) cuentas.get(i)).getImpo12());
            }
            saldoAcumulado = saldoAcumulado.add(saldoGrupo);
            cuentasDTO.add(new DTOCuentaCorriente((ComprobanteCuentaCorriente) cuentas.get(i), saldoGrupo, saldoAcumulado));
        }

        return cuentasDTO;
    }

    /**
     * Obtiene el 5 de Mayo de 3013.
     *
     * @return  Un Date.
     */
    private Date getFuture3013Date() {
        // Only the listed fields are overwritten, on a calendar for the current moment in the
        // default time zone.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, 3013);
        cal.set(Calendar.MONTH, Calendar.MAY);
        cal.set(Calendar.DAY_OF_MONTH, 5);
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    /**
     * Obtiene las cuentas pendientes.
     *
     * @param visualizacion  D para detallada, cualquier otro valor para resumida.
     */
    private ArrayList<DTOCuentaCorriente> getCuentas(String visualizacion) {
        // Groups consecutive records by pvti12 + leti12 + tipi12 + comi12, in the order the
        // service returns them, and hands each finished group to agregarGrupo. A key that appears
        // again after a different key starts a new group.
        ComprobanteCuentaCorriente ctacteActual = null;
        ArrayList<DTOCuentaCorriente> grupo = new ArrayList<DTOCuentaCorriente>();
        ArrayList<DTOCuentaCorriente> cuentasDTO = new ArrayList<DTOCuentaCorriente>();
        boolean inicio = true;
        String claveAnterior = "";
        ObservableList cuentas = null;

        java.util.Date futureDate = this.getFuture3013Date();
        cuentas = FXCollections.observableArrayList(serviceCuentaCorriente.getCuentas(futureDate));
        for (int i = 0; i < cuentas.size(); i++) {
            ctacteActual = (ComprobanteCuentaCorriente) cuentas.get(i);
            String claveActual = ctacteActual.getPvti12() + ctacteActual.getLeti12() + ctacteActual.getTipi12() + ctacteActual.getComi12() + "";
            // The first record only seeds claveAnterior, so no empty group is flushed before it.
            if (inicio) {
                claveAnterior = claveActual;
                inicio = false;
            }
            if (!claveAnterior.equals(claveActual)) { // Compara claves de Grupos
                this.agregarGrupo(grupo, cuentasDTO, visualizacion);
                grupo = new ArrayList<DTOCuentaCorriente>();
                claveAnterior = claveActual;
            }
            // Each row is built with saldoAcumulado as it stands now; detallada and resumida
            // advance that field only when the group is flushed.
            grupo.add(new DTOCuentaCorriente(ctacteActual, saldoAcumulado));	// Agrega al grupo
        }
        // Flushes the final group, which no later change of key would trigger. With no records,
        // nothing is added.
        if (!grupo.isEmpty()) {		// Si quedo un grupo por agregar
            this.agregarGrupo(grupo, cuentasDTO, visualizacion);
        }

        return cuentasDTO;
    }


    public void agregarGrupo(ArrayList<DTOCuentaCorriente> grupoDTO, ArrayList<DTOCuentaCorriente> cuentaDTO, String visualiza) {

        // Only the exact string "D" selects the detailed form; any other value, including "R",
        // selects the summary.
        if (visualiza.equals("D")) {
            detallada(grupoDTO, cuentaDTO);
        } else {
            resumida(grupoDTO, cuentaDTO);
        }
    }

    /**
     * Adds every row of the group in order. Example: rows D 200 then H 50 with saldoAcumulado at
     * 1000 leave the first row with saldo 0 and saldoGrupo 150, and the last row with saldo 150
     * and saldoAcumulado 1150.
     */
    public void detallada(ArrayList<DTOCuentaCorriente> grupoDTO, ArrayList<DTOCuentaCorriente> cuentaDTO) {
        BigDecimal saldo = new BigDecimal(0.00);
        for (int i = 0; i < grupoDTO.size(); i++) {// Itera sobre el grupo
            DTOCuentaCorriente comprobante = grupoDTO.get(i);
            if (comprobante.getCtacte().getDhtco() == 'D') {
                logger.debug("Se suma a " + saldo + " (" + comprobante.getCtacte().getComp12() + ") el importe de " + comprobante.getCtacte().getImpo12());
                saldo = saldo.add(comprobante.getCtacte().getImpo12());
                saldoAcumulado = saldoAcumulado.add(comprobante.getCtacte().getImpo12());
            } else {
                logger.debug("Se resta a " + saldo + " (" + comprobante.getCtacte().getComp12() + ") el importe de " + comprobante.getCtacte().getImpo12());
                saldo = saldo.subtract(comprobante.getCtacte().getImpo12());
                saldoAcumulado = saldoAcumulado.subtract(comprobante.getCtacte().getImpo12());
            }
            // Every row is zeroed first, and on the last row the group balance then overwrites
            // that zero.
            comprobante.setSaldo(new BigDecimal(0.00));
            if (i == grupoDTO.size() - 1) {
                //Ultimo comprobante del grupo
                comprobante.setSaldo(saldo);
                grupoDTO.get(0).setSaldoGrupo(saldo);
                comprobante.setSaldoAcumulado(saldoAcumulado);
            }
            // Rows whose own keys equal their reference keys are flagged for the partial sum.
            if (comparaClaves(comprobante.getCtacte())) {
                comprobante.setHabilitadoSumaParcial(true);
            }
            cuentaDTO.add(comprobante);
            logger.debug(comprobante.getCtacte().getTipo12() + " Saldo Grupo asignado:" + comprobante.getSaldo());
            if (saldo != null) {
                logger.debug("getCuentasDetallado. Saldo: {}", saldo.toPlainString());
            }
        }
    }

    /**
     * Accumulates the same way as detallada, but adds to cuentaDTO only the rows that
     * comparaClaves accepts, and puts the group totals on the first row.
     */
    public void resumida(ArrayList<DTOCuentaCorriente> grupoDTO, ArrayList<DTOCuentaCorriente> cuentaDTO) {
        logger.debug("metodo para mostrar de forma resumida...");
        BigDecimal saldo = new BigDecimal(0.00);
        for (int i = 0; i < grupoDTO.size(); i++) {// Itera sobre el grupo
            DTOCuentaCorriente comprobante = grupoDTO.get(i);
            if (comprobante.getCtacte().getDhtco() == 'D') {
                logger.debug("Se suma a " + saldo + " (" + comprobante.getCtacte().getComp12() + ") el importe de " + comprobante.getCtacte().getImpo12());
                saldo = saldo.add(comprobante.getCtacte().getImpo12());
                saldoAcumulado = saldoAcumulado.add(comprobante.getCtacte().getImpo12());
            } else {
                logger.debug("Se resta a " + saldo + " (" + comprobante.getCtacte().getComp12() + ") el importe de " + comprobante.getCtacte().getImpo12());
                saldo = saldo.subtract(comprobante.getCtacte().getImpo12());
                saldoAcumulado = saldoAcumulado.subtract(comprobante.getCtacte().getImpo12());
            }
            comprobante.setSaldo(new BigDecimal(0.00));
            if (i == grupoDTO.size() - 1) {
                // Runs on the last iteration, after the first row was zeroed. cuentaDTO holds the
                // same object, so the totals show even though that row was added earlier. If the
                // first row fails comparaClaves, the totals land on a row that is not listed.
                grupoDTO.get(0).setSaldo(saldo);
                grupoDTO.get(0).setSaldoGrupo(saldo);
                grupoDTO.get(0).setSaldoAcumulado(saldoAcumulado);
            }
            if (comparaClaves(comprobante.getCtacte())) {
                comprobante.setHabilitadoSumaParcial(true);
                cuentaDTO.add(comprobante);
            }
            logger.debug("Subproceso resumida " + comprobante.getCtacte().getTipo12() + " Saldo Grupo asignado:" + comprobante.getSaldo());
            if (saldo != null) {
                logger.debug(saldo.toPlainString());
            }
        }
    }

    /**
     * Builds two strings in the same field order, one from leti12, tipi12, pvti12 and comi12 and
     * one from letr12, tipo12, pvta12 and comp12, and returns whether they are equal. The values
     * are joined without separators.
     */
    public boolean comparaClaves(ComprobanteCuentaCorriente cuenta) {
        String claveComp = cuenta.getLeti12() + cuenta.getTipi12() + cuenta.getPvti12() + cuenta.getComi12() + "";
        String claveGrupo = cuenta.getLetr12() + cuenta.getTipo12() + cuenta.getPvta12() + cuenta.getComp12() + "";
        if (claveComp.equals(claveGrupo)) {
            return true;
        }
        return false;
    }

    private void actualizarSaldo() {
        // The total is computed only while the label reads exactly "0.0"; any other text leaves
        // the label unchanged.
        if (this.saldoTotalPendiente.getText().equals("0.0")) {
            BigDecimal saldoTotal = new BigDecimal("0.0");
            for (int i = 0; devolver.size() > i; i++) {
                // Adds the saldo of every row whose text form is not empty. In detallada output
                // only the last row of each group carries a nonzero saldo, so the sum equals the
                // sum of the group balances.
                if (!devolver.get(i).getSaldo().toString().equals("")) {
                    saldoTotal = saldoTotal.add(devolver.get(i).getSaldo());
                }
            }
            if (saldoTotal.signum() == -1) {
                modificarSaldoControlado(saldoTotalPendiente, saldoTotal);
            } else {
                modificarSaldoControlado(saldoTotalPendiente, saldoTotal);
            }
        }
    }

    /**
     * Queues the label update on the FX thread, since the jobs run on this background thread.
     */
    public void modificarSaldoControlado(final Label l, final BigDecimal valor) {
        Platform.runLater(
                new Runnable() {
            @Override
            public void run() {
                l.setText(FormatoNumero.formatearNumero(valor));
            }
        });
    }

    /**
     * Static, so it can be called without an instance. The change is queued rather than immediate
     * and takes effect after any runnables queued before it.
     */
    public static void modificarVisibilidadBarraProgresoControlado(final boolean valor, final ProgressIndicator barraProg) {
        Platform.runLater(
                new Runnable() {
            @Override
            public void run() {
                barraProg.setVisible(valor);
            }
        });
    }

    /**
     * Queued like the other UI helpers, so a cargarTablaControlado call made after it runs after
     * this clear.
     */
    private void vaciarTablaControlado(final TableView tabla) {
        Platform.runLater(
                new Runnable() {
            @Override
            public void run() {
                tabla.getItems().clear();
            }
        });
    }

    private void cargarTablaControlado(final TableView tabla, final ObservableList items) {
        Platform.runLater(
                new Runnable() {
            @Override
            public void run() {
                tabla.setItems(items);
            }
        });
    }

    private void modificarVisibilidadBotonControlado(final boolean b, final Button botonBuscar) {
        Platform.runLater(
                new Runnable() {
            @Override
            public void run() {
                botonBuscar.setVisible(b);
            }
        });
    }

    /**
     * Collapses the output of getCuentasDetallado(): for each position it keeps that row, copies
     * in saldo and saldoAcumulado from the first row at or after it whose saldo is not zero, and
     * continues after that row. Example: A(0.0) followed by B(70) gives one row A with saldo 70.
     */
    private ArrayList<DTOCuentaCorriente> getCuentasResumido() {
        ArrayList<DTOCuentaCorriente> cuentasDTO = new ArrayList<DTOCuentaCorriente>();
        ArrayList<DTOCuentaCorriente> retorno = new ArrayList<DTOCuentaCorriente>();
        DTOCuentaCorriente dtoAux = null;
        cuentasDTO = getCuentasDetallado();
        for (int i = 0; i < cuentasDTO.size(); i++) {
            dtoAux = cuentasDTO.get(i);
            // Both "0.0" and "0" are tested because BigDecimal.equals also compares scale, so the
            // two zeros are not equal to each other.
            while (cuentasDTO.get(i).getSaldo().equals(new BigDecimal("0.0")) || cuentasDTO.get(i).getSaldo().equals(new BigDecimal("0"))) {
                i++;
            }
            dtoAux.setSaldo(cuentasDTO.get(i).getSaldo());
            dtoAux.setSaldoAcumulado(cuentasDTO.get(i).getSaldoAcumulado());
            retorno.add(dtoAux);
        }
        return retorno;

    }


    /**
     * Fills the statement table for fechaDesde to fechaHasta with one DTOCtaCteLocal row per
     * comprobante, in date order. Returns the opening balance plus the 'D' amounts minus all other
     * amounts. Example: opening 1000, D 200 and H 50 return 1150.
     */
    private double generarResumenDeCuenta() {
        // Mostrar la barra de progreso y ocultar el botón de buscar.
        this.modificarVisibilidadBarraProgresoControlado(true, barraProgresoGenerica);
        modificarVisibilidadBotonControlado(false, botonBuscar);
        // Preparar los datos.
        Float saldoInicial = this.arcoreServiceOnline.getSaldoResumenDeCuentaAFechaSec(fechaDesde);
        
        // The opening-balance label is queued before the comprobantes are fetched, so it can
        // appear while the list is still loading.
        this.modificarSaldoControlado(saldoTotalPendienteInicial, new BigDecimal(saldoInicial));
        List<Comprobante> comprobantes = this.arcoreServiceOnline.getComprobantesCronologicoSec(fechaDesde, fechaHasta);
        // The total is kept in double arithmetic, starting from the float opening balance.
        double saldoTotal = saldoInicial;
        List<DTOCtaCteLocal> cc = new ArrayList<>();
        for (Comprobante comprob : comprobantes) {
            String fecha = DateTimeFormat.GENERAL_DATE.format(comprob.getFecha());
            String comprobante = comprob.getDescripcionCatalogo();
            String debeHaber = comprob.getDebeOHaber();
            Float saldo = comprob.getSaldo();
            // The type id is looked up in ServiceComprobanteBean.TipoComprobanteEnum by the
            // comprobante's description.
            cc.add(new DTOCtaCteLocal(fecha, comprobante, 
                    debeHaber, saldo, comprob.getPuntoVenta(), comprob.getLetra(), comprob.getNroComprobante(), 
                    ServiceComprobanteBean.TipoComprobanteEnum.get(comprob.getDescripcion()).getId()));
            if (debeHaber.equals("D")) {
                saldoTotal += saldo;
            } else {
                saldoTotal -= saldo;
            }
        }
        ObservableList<DTOCtaCteLocal> cuentasResumen = FXCollections.observableArrayList(cc);
        // Only the table is loaded here; run's finally block sets the total label from the value
        // returned.
        cargarTablaControlado(tablaPendientes, cuentasResumen);
        return saldoTotal;
    } // Fin del método generarResumenDeCuenta.

    

    /**
     * Uses the same grouping as getCuentasDetallado(), but over a list the caller supplies, and
     * flags every group's closing row for the partial sum. An empty list gives an empty result.
     * With a single record, get(i + 1) throws at once and the catch adds that record alone.
     */
    private ArrayList<DTOCuentaCorriente> getCuentasDetallado(ObservableList cuentas) {
        ComprobanteCuentaCorriente ctacteActual = null;
        ComprobanteCuentaCorriente ctacte2Iterar = null;
        ArrayList<DTOCuentaCorriente> cuentasDTO = new ArrayList<DTOCuentaCorriente>();
        BigDecimal saldoGrupo = new BigDecimal("0.0");
        BigDecimal saldoAcumulado = new BigDecimal("0.0");
        boolean agregado = false;
        boolean salirDelWhile = true;

        DTOCuentaCorriente ultimo;

        // The size is read once, which holds because the list is not changed inside the loop.
        int tamanoCuentas = cuentas.size();
        int i = 0;

        try {
            for (i = 0; i < tamanoCuentas; i++) {
                ctacteActual = (ComprobanteCuentaCorriente) cuentas.get(i);
                ctacte2Iterar = (ComprobanteCuentaCorriente) cuentas.get(i + 1);
                String clave1 = ctacteActual.getFeci12() + ctacteActual.getTipi12() + ctacteActual.getComi12() + "";
                String clave2 = ctacte2Iterar.getFeci12() + ctacte2Iterar.getTipi12() + ctacte2Iterar.getComi12() + "";
                saldoGrupo = new BigDecimal("0.0");
                if (ctacteActual.getDhtco() == 'H') {
                    saldoGrupo = saldoGrupo.subtract(ctacteActual.getImpo12());
                } else {
                    saldoGrupo = saldoGrupo.add(ctacteActual.getImpo12());
                }
                while (clave1.equals(clave2) && salirDelWhile) {
                    if (!agregado) {
                        cuentasDTO.add(new DTOCuentaCorriente(ctacteActual, new BigDecimal("0.0"), new BigDecimal("0.0")));
                        agregado = true;
                    }
                    cuentasDTO.add(new DTOCuentaCorriente(ctacte2Iterar, new BigDecimal("0.0"), new BigDecimal("0.0")));
                    if (ctacte2Iterar.getDhtco() == 'D') {
                        saldoGrupo = saldoGrupo.add(ctacte2Iterar.getImpo12());
                    } else {
                        saldoGrupo = saldoGrupo.subtract(ctacte2Iterar.getImpo12());
                    }
                    i++;
                    if ((i + 1) < tamanoCuentas) {
                        ctacte2Iterar = (ComprobanteCuentaCorriente) cuentas.get(i + 1);
                    } else {
                        salirDelWhile = false;
                    }
                    clave2 = ctacte2Iterar.getFeci12() + ctacte2Iterar.getTipi12() + ctacte2Iterar.getComi12() + "";
                }

                salirDelWhile = true;

                if (agregado) {
                    // This works because every record has produced exactly one row, so row i is
                    // the zero-balance copy of the group's last record.
                    cuentasDTO.remove(i);
                }

                saldoAcumulado = saldoAcumulado.add(saldoGrupo);
                ultimo = new DTOCuentaCorriente((ComprobanteCuentaCorriente) cuentas.get(i), saldoGrupo, saldoAcumulado);
                ultimo.setHabilitadoSumaParcial(true);
                cuentasDTO.add(ultimo);
                agregado = false;
            }
        } catch (Exception ex) {
            // Any exception in the loop ends here, not only a read past the end, and only record i
            // is booked.
            saldoGrupo = new BigDecimal("0.0");
            if (((ComprobanteCuentaCorriente) cuentas.get(i)).getDhtco() == 'D') {
                saldoGrupo = saldoGrupo.add(((ComprobanteCuentaCorriente) cuentas.get(i)).getImpo12());
            } else {
                saldoGrupo = saldoGrupo.subtract(((ComprobanteCuentaCorriente) cuentas.get(i)).getImpo12());
            }
            saldoAcumulado = saldoAcumulado.add(saldoGrupo);
            cuentasDTO.add(new DTOCuentaCorriente((ComprobanteCuentaCorriente) cuentas.get(i), saldoGrupo, saldoAcumulado));
        }

        return cuentasDTO;
    }

    /**
     * The cuentas argument is replaced by a fresh fetch for fecha. If that fetch throws
     * ArcoreException, a dialog is shown and an empty list is returned.
     */
    private ArrayList<DTOCuentaCorriente> getCuentasResumido(Date fecha, ObservableList cuentas) {
        ArrayList<DTOCuentaCorriente> cuentasDTO = new ArrayList<DTOCuentaCorriente>();
        ArrayList<DTOCuentaCorriente> devolver = new ArrayList<DTOCuentaCorriente>();
        DTOCuentaCorriente dtoAux = null;

        try {
            cuentas = FXCollections.observableArrayList(serviceCuentaCorriente.getCuentas(fecha));
            cuentasDTO = getCuentasDetallado(cuentas);
        } catch (ArcoreException ex) {
            logger.error("se agrega log", ex);
            DialogUtils.showError(null, "Ha ocurrido un Error inesperado. Detalles: " + ex.getMessage(), "Error Inesperado", "Error"); //Se muestra el error ocurrido
        }

        for (int i = 0; i < cuentasDTO.size(); i++) {
            dtoAux = cuentasDTO.get(i);
            // Skips only the scale-1 zero "0.0", which is the zero getCuentasDetallado creates,
            // and stops at the last row. Example: A(0.0), B(0.0), C(150) give one row A with saldo
            // 150 and C's running balance.
            while (i < cuentasDTO.size() - 1 && cuentasDTO.get(i).getSaldo().equals(new BigDecimal("0.0"))) {
                i++;
            }
            dtoAux.setSaldo(cuentasDTO.get(i).getSaldo());
            dtoAux.setSaldoAcumulado(cuentasDTO.get(i).getSaldoAcumulado());
            devolver.add(dtoAux);
        }
        return devolver;
    }



    /**
     * Collects each brand once, for articles of the period whose last price change falls after
     * periodo and whose percentage change is not zero. On ArcoreException it shows a dialog and
     * returns an empty list.
     */
    private List<Marca> getMarcasCambiadas(Calendar periodo) {
        try {
            ArrayList<Marca> marcasCambiadas = new ArrayList<>();
            for (Articulo art : this.serviceArticulos.getArticulos(periodo)) {  // Busca los artículos del periodo.
                // El precio está guardado como cadena, lo parseamos a número y le restamos el precio anterior.
                double valorPorcentual = Float.parseFloat(art.getPrecio()) - art.getPrecioanterior();
                valorPorcentual *= 100;
                valorPorcentual /= art.getPrecioanterior(); // dividimos por el precio anterior.
                // Agregar la marca del artículo si se cumplen las condiciones.
                if (!marcasCambiadas.contains(art.getMarca())
                        && FechaDB2Utils.convertirAFecha(art.getUltCambioPrecio()).after(periodo)
                        && valorPorcentual != 0) {
                    // The contains check above relies on Marca.equals to decide what counts as a
                    // repeated brand.
                    marcasCambiadas.add(art.getMarca());
                }
            } // Fin de recorrer artículos.
            return marcasCambiadas;
        } catch (ArcoreException ex) {
            logger.error("se agrega log", ex);
            DialogUtils.showError(null, "Ha ocurrido un Error inesperado. Detalles: " + ex.getMessage(), "Error Inesperado", "Error"); //Se muestra el error ocurrido
        }
        return new ArrayList<>();
    }


    private void cargarArbol() throws ArcoreException {
        try {
            // Crea el nodo primario.
            TreeItem<String> treeRoot = new TreeItem<>("Todos");
            // Crear una lista de rubros.
            ArrayList<TreeItem<String>> listaRubros = new ArrayList<>();
            // Obtener las marcas en que hubo variación de precios.
            List<Marca> marcasCambiadas = this.getMarcasCambiadas(periodoDesde);
            // Obtener los rubros cuyas marcas tuvieron una variación de precios.
            List<Rubro> rubros = this.getRubrosCambiados(marcasCambiadas);
            // Agregar todos los rubros que se encontraron.
            for (Rubro unRubro : rubros) {
                // Agregar el rubro como un nodo de primer nivel.
                listaRubros.add(new TreeItem<>(unRubro.toString()));
            }
            // Agregar toda la lista de rubros como nodos del primer nivel.
            treeRoot.getChildren().addAll(listaRubros);
            // Ahora obtenemos las marcas de cada rubro.
            for (int i = 0; i < rubros.size(); i++) {
                // Extraemos la lista de marcas.
                List<Marca> marcas = rubros.get(i).getMarcaList();
                // Obtenemos cada marca.
                for (Marca unaMarca : marcas) {
                    // Comparamos la marca con las marcas donde hubo cambios de precios.
                    if (marcasCambiadas.contains(unaMarca)) {
                        // Agregar la marca como un nodo hijo del rubro actual.
                        treeRoot.getChildren().get(i).getChildren().add(new TreeItem<>(unaMarca.toString()));
                    }
                }
            } // Fin de agregar rubros y marcas.

            // The tree is finished before it is queued, so only the attach, show and expand steps
            // touch the live control, and they run on the FX thread.
            Platform.runLater(
                    new Runnable() {
                @Override
                public void run() {
                    Subproceso.this.arbol.setShowRoot(true);
                    Subproceso.this.arbol.setRoot(treeRoot);
                    treeRoot.setExpanded(true);
                }
            });
        }
        catch (Exception ex) {
            // Any failure is logged, shown and rethrown as ArcoreException, so the caller's
            // finally block still restores its controls.
            logger.error("se agrega log", ex);
            DialogUtils.showError(null, "Error al generar el árbol de rubros. Puede que la sección no funcione correctamente. Detalles: " + ex.getMessage(), "Error Inesperado", "Error");
            throw new ArcoreException("Error al generar el árbol de rubros. Puede que la sección no funcione correctamente. Detalles: " + ex.getMessage());
        }
    }

    /**
     * Método para obtener los rubros donde hubo variación de precio.
     * 
     * @param marcasCambiadas       Una lista con todas las marcas en las que hubo variación de precios.     
     */
    private List<Rubro> getRubrosCambiados(List<Marca> marcasCambiadas) {
        // getRubroId returns a Rubro here. Categories are deduplicated with Rubro.equals and kept
        // in the order their first brand appears.
        ArrayList<Rubro> rubrosCambiados = new ArrayList<>();
        for (Marca m : marcasCambiadas) {
            if (!rubrosCambiados.contains(m.getRubroId())) {
                rubrosCambiados.add(m.getRubroId());
            }
        }
        return rubrosCambiados;
    }
}
