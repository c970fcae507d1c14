/*
 * Drives a JavaFX configuration window that reads and writes discount, budget header, per-brand
 * profitability and search-order settings, and shows whether the client's installation is enabled.
 * Settings are Configuracion entries looked up by a section and a name, each holding a string
 * value, and flags are written as the text "true" or "false". initialize registers a tab listener
 * that loads the profitability and budget tabs when they are selected, fills the discount tab and
 * search options at once, and starts a background thread that checks the client and then updates
 * labels on the FX thread. Save handlers read the current field text, check numeric fields with
 * validarRentabilidad, and persist the changed entries as one list through guardarConfiguraciones.
 * The two update buttons call an UpdateEventHandler, which has to be set through
 * setUpdateEventHandler before they are pressed, or the call fails into the generic error dialog.
 */
package ar.com.syrador;

import ar.com.syrador.context.CatalogoAppContext;
import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.ArticuloMarca;
import ar.com.syrador.entidades.Cliente;
import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.entidades.Marca;
import ar.com.syrador.entidades.Rentabilidadmarca;
import ar.com.syrador.entidadesLocales.DTORenglonPresupuesto;
import ar.com.syrador.entidadesLocales.DTORentabilidadMarcaMarca;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.LongNumeroClienteException;
import ar.com.syrador.exceptions.NroClientePositivoException;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.guiUtiles.DialogUtils;
import ar.com.syrador.guiUtiles.ImageUtils;
import ar.com.syrador.guiUtiles.Tabla;
import ar.com.syrador.servicios.ServiceArticulos;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.ServiceImagenes;
import ar.com.syrador.servicios.ServicePresupuesto;
import ar.com.syrador.servicios.impl.ServiceArchivosBean;
import ar.com.syrador.servicios.security.ServiceSeguridad;
import ar.com.syrador.task.DataUpdateDownloaderFXService;
import ar.com.syrador.utiles.StringUtils;
import ar.com.syrador.utiles.messages.Message;

import java.io.File;
import java.net.URL;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.concurrent.Task;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Dialogs;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
public class ControladorConfiguracion implements Initializable {

    /**
     * Compared with Tab.getId() in the tab listener, so these must match the ids given to the tabs
     * in the FXML; tabs with other ids load nothing extra.
     */
    private static final String TAB_RENTABILIDADES = "rentabilidades";
    private static final String TAB_PRESUPUESTO = "presupuesto";
    private static final Logger logger = LoggerFactory
            .getLogger(ControladorConfiguracion.class);
    /**
     * Supplies the stored client record, its number and the branch name shown on screen.
     */
    @Inject
    private ServiceCliente serviceCliente;
    /**
     * Key-value store of settings; every load and save in this controller goes through section
     * plus name lookups here.
     */
    @Inject
    private ServiceConfiguracion serviceConfiguracion;
    @Inject
    private ServiceArticulos serviceArticulos;
    /**
     * Decides whether the client is valid and refreshes the client's stored data for a given
     * client number.
     */
    @Inject
    private ServiceSeguridad serviceSeguridad;
    /**
     * Provides the configuration stage that owns most dialogs opened here.
     */
    @Inject
    private ControladorMarcoGeneral controladorMarcoGeneral;
    @Inject
    private ServicePresupuesto servicePresupuesto;
    @Inject
    private ServiceImagenes serviceImagenes;
    /**
     * Only its running state is read, to refuse a second data update while one is in progress.
     */
    @Inject
    private DataUpdateDownloaderFXService dataUpdateDownloaderFXService;
    /**
     * Receives the show-alternatives flag when search options are saved, so the product view
     * changes without a reload.
     */
    @Inject
    private ControladorProducto controladorProducto;
    /**
     * Configures the profitability table after its rows are first loaded.
     */
    @Inject
    private Tabla tabla;
    /**
     * Null until setUpdateEventHandler is called; both update buttons dereference it.
     */
    private UpdateEventHandler updateEventHandler;
    @FXML
    private Label nombreCliente;
    @FXML
    private TextField nroCuenta;
    @FXML
    private TextField nroInstalacion;
    @FXML
    private TextField sucursal;
    @FXML
    private TextField direccion;
    @FXML
    private TextField correoElectronico;
    /**
     * Shows "Habilitada" in green or "Deshabilitada" in red depending on the last validity check.
     */
    @FXML
    private Label habilitaInstalacion;
    @FXML
    private CheckBox descuentosArcore;
    @FXML
    private CheckBox descuentosCaja;
    @FXML
    private TextField descuentoCaja1;
    @FXML
    private TextField descuentoCaja2;
    @FXML
    private TextField descuentoCaja3;
    @FXML
    private TextField descuentoCaja4;
    @FXML
    private CheckBox rentabilidad;
    @FXML
    private TextField rentabilidadText;
    @FXML
    private CheckBox impuestos;
    @FXML
    private TextField impuestosText;
    @FXML
    private TextField precioFinal;
    @FXML
    private TextField precioLista;
    /**
     * Raw-typed list of percentages; calcularPrecioFinal parses the selected item's toString as a
     * number, and cargarSolapaDescuentos selects its first item at startup.
     */
    @FXML
    private ChoiceBox listaDescuentosArcore;
    /**
     * Text stored under the nombreColumnaPrecioFinal setting.
     */
    @FXML
    private TextField segundaColumna;
    @FXML
    private Label nombreClientePresup;
    /**
     * Budget number; while it is empty the budget tab is treated as not yet loaded, so
     * cargarPresupuesto fills the tab only on the first visit.
     */
    @FXML
    private TextField txtNumero;
    @FXML
    private TextField web;
    @FXML
    private TextField cuit;
    @FXML
    private TextField ingBrutos;
    @FXML
    private TextField inicioActividades;
    @FXML
    private TextField formaPago;
    @FXML
    private TextField porcentajeDescuentos;
    @FXML
    private CheckBox subDctos;
    @FXML
    private CheckBox subIVA;
    @FXML
    private ImageView imagen;
    /**
     * Image file picked in seleccionarArchivo during this session; guardarPresupuesto saves its
     * path only when this is non-null.
     */
    private File archivoGuardar = null;
    @FXML
    private Button cambiarImagen;
    /**
     * Raw-typed list of Marca items; an empty list is the guard that makes cargarRentabilidades
     * load once.
     */
    @FXML
    private ComboBox comboMarcasRent;
    /**
     * Holds DTORentabilidadMarcaMarca rows, at most one per brand when rows are added through
     * handleNuevaRentabilidad.
     */
    @FXML
    private TableView tablaRent;
    @FXML
    private TextField textMarcaRentabilidad;
    @FXML
    private RadioButton rdbBusquedaDescripcion;
    @FXML
    private RadioButton rdbBusquedaMarca;
    @FXML
    private RadioButton rdbBusquedaMarcaCodigo;
    @FXML
    private CheckBox chbMostrarAlternativas;
    @FXML
    private TabPane tabPane;
    /**
     * Owner stage for the validation dialogs in rentabilidadValida.
     */
    @FXML
    private Stage stageNoValido;

    public Stage getStageNoValido() {
        return stageNoValido;
    }

    /**
     * Button handler that repeats the validity check on the FX thread, so a slow check blocks the
     * window here, unlike the startup check.
     */
    @FXML
    private void verificarHabilitacionAction() {
        verificarHabilitacion(esClienteValido());
    }

    /**
     * Only the invalid case opens a dialog; a valid result just updates the label.
     */
    private void verificarHabilitacion(boolean esClienteValido) {
        if (esClienteValido) {
            habilitaInstalacion.setText("Habilitada");
            habilitaInstalacion.setTextFill(Color.GREEN);

        } else {
            habilitaInstalacion.setText("Deshabilitada");
            habilitaInstalacion.setTextFill(Color.RED);
            Dialogs.showInformationDialog(controladorMarcoGeneral.getConfiguracionStage(), "Su Instalación NO se encuentra Habilitada.",
                    "Instalacion NO Habilitada", "Notificación");
        }
    }

    /**
     * Refreshes the client's data only when the check passed; a ServiceException is logged and
     * swallowed so the startup task still reaches its UI update.
     */
    private void actualizarDatosCliente(boolean esClienteValido) {
        try { 
            if (esClienteValido) {
                int nroCliente = serviceCliente.getNumeroCliente();
                serviceSeguridad.actualizarDatosClientes(nroCliente);
            }
        } catch (ServiceException ex) {
            logger.error("Ocurrió un error actualizando los datos del cliente", ex);
        }
       
    }

    /**
     * Order matters: the listener is added first, then the discount and search tabs are filled
     * synchronously, the placeholder image is set if needed, and the slow client check is started
     * last on another thread.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        try {
            // A ChangeListener fires only when the selection changes, so the tab already selected
            // when this is added is not loaded by it.
            tabPane.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<Tab>() {
                @Override
                public void changed(ObservableValue<? extends Tab> observable, Tab oldValue, Tab newValue) {
                    try {
                        String tabId = newValue.getId();
                        // Tabs without an id are ignored, and any id other than the two constants
                        // falls through the switch without loading.
                        if (tabId != null) {
                            switch (tabId) {
                                case TAB_RENTABILIDADES:
                                    cargarRentabilidades();
                                    break;
                                case TAB_PRESUPUESTO:
                                    cargarPresupuesto();
                                    break;
                            }
                        }
                    } catch (Exception ex) {
                        logger.error("Se produjo un error en la carga del tab {}", newValue.getText());
                        logger.error("", ex);
                        DialogUtils.showError(Message.CONFIG_TAB_LOAD_ERROR, newValue.getText());
                    }
                }
            });

            cargarSolapaDescuentos();
            cargarOpcionesBusquedas();
            // The placeholder is used only when the FXML gave the image view no image.
            if (imagen.getImage() == null) {
                setDefaultImage();
            }

            initializeOnBackground();
        } catch (Exception ex) {
            logger.error("Error inicializando la pantalla de configuración", ex);
            DialogUtils.showError(ex);
        }
    }

    /**
     * Runs the validity check and data refresh off the FX thread, then posts the label and field
     * updates back with Platform.runLater, because JavaFX nodes may only be changed on the FX
     * application thread.
     */
    private void initializeOnBackground() {
        Task<Void> task = new Task<Void>() {

            @Override
            protected Void call() throws Exception {
                // The result is computed once and used by both the data refresh and the label, so
                // they cannot disagree.
                boolean esClienteValido = esClienteValido();
                actualizarDatosCliente(esClienteValido);
                Platform.runLater(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after actualizarDatosCliente has finished on the worker thread, so
                        // the fields show the refreshed client data.
                        cargarDatosCliente();
                        verificarHabilitacion(esClienteValido);
                    }
                });
                return null;
            }
        };
        // A plain thread with no executor; each call to initializeOnBackground starts a new one.
        new Thread(task).start();
    }

    /**
     * Any exception from the security service yields false, which the callers show as a disabled
     * installation with its dialog.
     */
    private boolean esClienteValido() {
        try {
            return serviceSeguridad.esClienteValido();
        } catch (Exception e) {
            logger.error("No se pudo verificar si el cliente es valido.");
            
        }
        return false;
    }
 
    /**
     * If no client is stored, the null result makes the first getter throw, and the catch shows
     * the generic error dialog instead of filling the fields.
     */
    private void cargarDatosCliente() {
        try {
            Cliente cliente = serviceCliente.getClienteOrNull();
            nombreCliente.setText(cliente.getNombre());
            nombreClientePresup.setText(cliente.getNombre());
            // Concatenation with an empty string turns the numeric ids into text for the fields.
            nroCuenta.setText(cliente.getId() + "");
            nroInstalacion.setText(cliente.getInstalacionId()+ "");
            sucursal.setText(serviceCliente.getNombreSucursal(cliente.getSucursal()));
            direccion.setText(cliente.getDomicilio());
            correoElectronico.setText(cliente.getEmail());
        } catch (Exception ex) {
            Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(), "Ha ocurrido un error inesperado en la carga de los datos del cliente. La información disponible puede no ser la correcta.",
                    "Error inesperado", "Error");
        }
    }

    /**
     * Asks the application context whether a newer version exists; if so, hands off to the handler
     * and then hides the window that holds the clicked button.
     */
    @FXML
    private void handleActualizarSoftwareAction(ActionEvent event) {
        try {
            if (CatalogoAppContext.isApplicationUpgradeAvailable()) {
                // The handler is called before the hide, so if it throws, the window stays open
                // and the error dialog appears.
                updateEventHandler.onApplicationUpdatePressed();
                ((Node) (event.getTarget())).getScene().getWindow().hide();
            } else {
                Dialogs.showInformationDialog(controladorMarcoGeneral.getConfiguracionStage(), "Su versión del catálogo ya se encuentra en la versión más reciente", "Actualizado", "Notificación");
            }
        } catch (Exception ex) {
            logger.error("se agrega log", ex);
            Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(), "Ha ocurrido un error inesperado. Detalles: " + ex.getMessage(), "Error Inesperado", "Error");
        }
    }

    /**
     * Starts a data update through the handler only while the downloader service is idle, then
     * hides the window of the clicked button.
     */
    @FXML
    private void onActionActualizarDatos(ActionEvent event) {
        try {
            if (!dataUpdateDownloaderFXService.isRunning()) {
                updateEventHandler.onDataUpdatePressed();
                ((Node) (event.getTarget())).getScene().getWindow().hide();
            } else {
                Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(), "El proceso de actualización ejecutado anteriormente aún no ha finalizado.",
                        "Proceso en ejecución", "Error");
            }
        } catch (Exception ex) {
            logger.error("se agrega log", ex);
            Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(), "Ha ocurrido un error inesperado. Detalles: " + ex.getMessage(), "Error Inesperado", "Error");
        }
    }

    /**
     * Parses the budget number first, so non-numeric text fails before any setting is read; each
     * of the budget settings is then fetched and either updated in place or created with a null
     * id.
     */
    @FXML
    private void guardarPresupuesto() {
        try {
            ArrayList<Configuracion> configuraciones = new ArrayList<>();
            // Leading zeros are lost here: "00042" parses to 42 and is stored as "42".
            int numeroPresupuesto = Integer.parseInt(txtNumero.getText());
            Configuracion numeroC = serviceConfiguracion.getVariableConfiguracion("Presupuesto", "numero");
            Configuracion webC = serviceConfiguracion.getVariableConfiguracion("Presupuesto", "web");
            Configuracion cuitC = serviceConfiguracion.getVariableConfiguracion("Presupuesto", "cuit");
            Configuracion ingBrutosC = serviceConfiguracion.getVariableConfiguracion("Presupuesto", "ingBrutos");
            Configuracion inicioActividadesC = serviceConfiguracion.getVariableConfiguracion("Presupuesto", "inicioActividades");
            Configuracion formaPagoC = serviceConfiguracion.getVariableConfiguracion("Presupuesto", "formaPago");
            Configuracion porcentajeDescuentosC = serviceConfiguracion.getVariableConfiguracion("Presupuesto", "porcentajeDescuentos");
            Configuracion subDctosC = serviceConfiguracion.getVariableConfiguracion("Presupuesto", "subDctos");
            Configuracion subIVAC = serviceConfiguracion.getVariableConfiguracion("Presupuesto", "subIVA");
            
            Configuracion imagen = serviceConfiguracion.getVariableConfiguracion("Presupuesto", "rutaimagen");            
            if (imagen == null) {//si la direccion del presupuesto es nulla la igualo a ""
                imagen = new Configuracion(null, "Presupuesto", "rutaimagen", "");
                logger.debug("el retorno de la direccion del presupuesto es NULL");
            }
            // Same pattern for each setting: reuse the stored entry and replace its value, or
            // build a new one with the screen value when none exists.
            if (numeroC == null) {
                numeroC = new Configuracion(null, "Presupuesto", "numero", numeroPresupuesto + "");
            } else {
                numeroC.setValor("" + numeroPresupuesto);
            }
            if (webC == null) {
                webC = new Configuracion(null, "Presupuesto", "web", web.getText());
            } else {
                webC.setValor(web.getText());
            }
            if (ingBrutosC == null) {
                ingBrutosC = new Configuracion(null, "Presupuesto", "ingBrutos", ingBrutos.getText());
            } else {
                ingBrutosC.setValor(ingBrutos.getText());
            }
            if (inicioActividadesC == null) {
                inicioActividadesC = new Configuracion(null, "Presupuesto", "inicioActividades", inicioActividades.getText());
            } else {
                inicioActividadesC.setValor(inicioActividades.getText());
            }
            if (formaPagoC == null) {
                formaPagoC = new Configuracion(null, "Presupuesto", "formaPago", formaPago.getText());
            } else {
                formaPagoC.setValor(formaPago.getText());
            }
            if (porcentajeDescuentosC == null) {
                porcentajeDescuentosC = new Configuracion(null, "Presupuesto", "porcentajeDescuentos", porcentajeDescuentos.getText());
            } else {
                porcentajeDescuentosC.setValor(porcentajeDescuentos.getText());
            }
            if (subDctosC == null) {
                // Checkbox states are stored as the text "true" or "false", which getValorBoolean
                // reads back.
                subDctosC = new Configuracion(null, "Presupuesto", "subDctos", subDctos.isSelected() + "");
            } else {
                subDctosC.setValor(subDctos.isSelected() + "");
            }
            if (subIVAC == null) {
                subIVAC = new Configuracion(null, "Presupuesto", "subIVA", subIVA.isSelected() + "");
            } else {
                subIVAC.setValor(subIVA.isSelected() + "");
            }
            if (cuitC == null) {
                cuitC = new Configuracion(null, "Presupuesto", "cuit", cuit.getText());
            } else {
                cuitC.setValor(cuit.getText());
            }
            
            // The image path is written only when a new file was chosen in this session; otherwise
            // the stored path stays as it was.
            if (archivoGuardar != null) {
                 imagen.setValor(archivoGuardar.getAbsolutePath());
                 configuraciones.add(imagen);   
            } 
          
            // The image entry, when present, goes first in the list, followed by the remaining
            // budget settings.
            configuraciones.add(numeroC);
            configuraciones.add(webC);
            configuraciones.add(cuitC);
            configuraciones.add(ingBrutosC);
            configuraciones.add(inicioActividadesC);
            configuraciones.add(formaPagoC);
            configuraciones.add(porcentajeDescuentosC);
            configuraciones.add(subDctosC);
            configuraciones.add(subIVAC);
            serviceConfiguracion.guardarConfiguraciones(configuraciones);
            Dialogs.showInformationDialog(controladorMarcoGeneral.getConfiguracionStage(),
                    "Configuración almacenada correctamente", "Éxito", "Notificaión");
        } catch (Exception ex) {
            // Any failure, including a non-numeric number, resets only the on-screen number to
            // "1"; this branch writes nothing.
            txtNumero.setText("1");
            logger.error("se agrega log", ex);
            Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(), "Error al guardar los parámetros del presupuesto" + ex.getMessage(), "Error Inesperado", "Error");
        }
    }

    /**
     * Fills the budget tab from one list of budget settings, looking each name up in that list; it
     * does nothing once the number field has text, so later visits keep what the user typed.
     */
    private void cargarPresupuesto() {
        if (StringUtils.isEmpty(txtNumero.getText())) {
            ArrayList<Configuracion> configuraciones = servicePresupuesto.getConfiguracionesPresupuesto();
            // Missing entries come back as an empty string, which getValorBoolean turns into
            // false.
            boolean subDctosB = getValorBoolean(getValorPresupuesto("subDctos", configuraciones));
            boolean subIVAB = getValorBoolean(getValorPresupuesto("subIVA", configuraciones));
            String numeroPresupuesto = getValorPresupuesto("numero", configuraciones);
            // A missing or non-numeric stored number makes parseInt throw; for example an absent
            // entry gives "" and the field then shows "00001".
            try {
                Integer.parseInt(numeroPresupuesto);
            } catch (Exception ex) {
                logger.error("se agrega log", ex);
                numeroPresupuesto = "00001";
            }
            txtNumero.setText(numeroPresupuesto);

            web.setText(getValorPresupuesto("web", configuraciones));
            cuit.setText(getValorPresupuesto("cuit", configuraciones));
            ingBrutos.setText(getValorPresupuesto("ingBrutos", configuraciones));
            inicioActividades.setText(getValorPresupuesto("inicioActividades", configuraciones));
            formaPago.setText(getValorPresupuesto("formaPago", configuraciones));
            porcentajeDescuentos.setText(getValorPresupuesto("porcentajeDescuentos", configuraciones));
            subDctos.setSelected(subDctosB);
            subIVA.setSelected(subIVAB);
            cuit.setText(getValorPresupuesto("cuit", configuraciones));
            Configuracion configuracionRutaImagen = servicePresupuesto.getVariablePresupuesto("rutaimagen", configuraciones);

            // When the stored path points to an existing file it is shown; when the file is gone
            // the placeholder is shown; when there is no entry the image view keeps its current
            // image.
            if (configuracionRutaImagen != null) {
                String filePath = configuracionRutaImagen.getValor();
                File imageFile = new File(filePath);
                if (imageFile.exists()) {
                    imagen.setImage(new Image("file:///" + filePath));
                }
                else {
                    setDefaultImage();
                }
            }
        }
    }

    /**
     * Builds two sample rows with fixed values and passes them to generarPresupuesto to preview
     * the budget layout; nothing typed on screen goes into the rows.
     */
    @FXML
    private void vistaPreviaPresupuesto() {
        try {

            ArrayList<DTORenglonPresupuesto> renglones = new ArrayList<>();
            Articulo unArticulo = new Articulo("AA", "9545TT", "");
            unArticulo.setCodigoComercial("9545TT");
            ArticuloMarca articuloMarca = new ArticuloMarca(1, "S/ Especificar");
            unArticulo.setArticuloMarca(articuloMarca);
            unArticulo.setCodigoComercial("9545TT");

            Articulo otroArticulo = new Articulo("SC", "58652", "00012 D");
            otroArticulo.setCodigoComercial("58652");

            unArticulo.setDescripcion("Arbol LEV. CM3250");
            otroArticulo.setDescripcion("Bomba Aceite FCRD TAUNUS");

            ArticuloMarca otroArticuloMarca = new ArticuloMarca(1, "S/ Especificar");
            otroArticulo.setArticuloMarca(otroArticuloMarca);
            DTORenglonPresupuesto renglonuno = new DTORenglonPresupuesto(unArticulo, 5, 0.75);
            DTORenglonPresupuesto renglondos = new DTORenglonPresupuesto(otroArticulo, 3, 7.30);

            renglones.add(renglonuno);
            renglones.add(renglondos);

            servicePresupuesto.generarPresupuesto(renglones);

        } catch (Exception ex) {
            DialogUtils.showError(ex);
        }
    }

    /**
     * Lets the user pick an image with one filter for common formats; the dialog has no owner
     * window.
     */
    @FXML
    private void seleccionarArchivo() {
        FileChooser seleccionador = new FileChooser();
        ArrayList<String> extensiones = new ArrayList<>();
        seleccionador.setTitle("Seleccione una foto");
        extensiones.add("*.jpg");
        extensiones.add("*.png");
        extensiones.add("*.bmp");
        extensiones.add("*.gif");

        FileChooser.ExtensionFilter filter1 = new FileChooser.ExtensionFilter("Imagen (*.jpg, *.png, *.bmp, *.gif)", extensiones);
        seleccionador.getExtensionFilters().add(filter1);
        File archivoSeleccionado = seleccionador.showOpenDialog(null);
        // Cancelling returns null and leaves both the preview and archivoGuardar unchanged; a
        // chosen file is only previewed and remembered until guardarPresupuesto stores its path.
        if (archivoSeleccionado != null) {
            logger.debug(archivoSeleccionado.getAbsolutePath() + " -> " + archivoSeleccionado.getName());
            archivoGuardar = archivoSeleccionado;
            imagen.setImage(new Image("file:///" + archivoSeleccionado.getAbsolutePath()));
        }
    }
    
    /**
     * Shows the bundled "not available" image, used at startup and when a stored image file no
     * longer exists.
     */
    private void setDefaultImage() {
        Image noDisponible = ImageUtils.createImage(ServiceArchivosBean.StaticContentEnum.IMAGES_NO_DISPONIBLE);
        imagen.setImage(noDisponible);
    }

    /**
     * Writes "1" as the budget number at once, without the save button; on SQLException only the
     * log records it and the field keeps its text.
     */
    @FXML
    public void reiniciarConteo() {
        try {
            serviceConfiguracion.setVariableConfiguracion("Presupuesto", "numero", "1");
            txtNumero.setText("1");
        } catch (SQLException ex) {
            logger.error("", ex);
        }
    }

    /**
     * Loads the eleven discount settings into the discount tab; if any is missing it jumps to the
     * catch, which stores defaults only for the missing entries.
     */
    private void cargarSolapaDescuentos() {
        Configuracion configDcto1 = null;
        Configuracion configDcto2 = null;
        Configuracion configDcto3 = null;
        Configuracion configDcto4 = null;
        Configuracion rentabilidadDcto = null;
        Configuracion impuestosDcto = null;

        Configuracion aplicarDescuentosArcore = null;
        Configuracion aplicarDescuentosCaja = null;
        Configuracion aplicarRentabilidad = null;
        Configuracion aplicarImpuestos = null;
        Configuracion nombreColumnaPrecioFinal = null;

        // Selected before the lookups so calcularPrecioFinal always finds a selected list item,
        // even if the loads below fail.
        listaDescuentosArcore.getSelectionModel().selectFirst();

        try {
            configDcto1 = serviceConfiguracion.getVariableConfiguracion("Descuento", "descuentoCaja1");
            configDcto2 = serviceConfiguracion.getVariableConfiguracion("Descuento", "descuentoCaja2");
            configDcto3 = serviceConfiguracion.getVariableConfiguracion("Descuento", "descuentoCaja3");
            configDcto4 = serviceConfiguracion.getVariableConfiguracion("Descuento", "descuentoCaja4");
            rentabilidadDcto = serviceConfiguracion.getVariableConfiguracion("Descuento", "descuentoRentabilidad");
            impuestosDcto = serviceConfiguracion.getVariableConfiguracion("Descuento", "descuentoImpuestos");

            aplicarDescuentosArcore = serviceConfiguracion.getVariableConfiguracion("Descuento", "aplicarDescuentosArcore");
            aplicarDescuentosCaja = serviceConfiguracion.getVariableConfiguracion("Descuento", "aplicarDescuentosCaja");
            aplicarRentabilidad = serviceConfiguracion.getVariableConfiguracion("Descuento", "aplicarRentabilidad");
            aplicarImpuestos = serviceConfiguracion.getVariableConfiguracion("Descuento", "aplicarImpuestos");
            nombreColumnaPrecioFinal = serviceConfiguracion.getVariableConfiguracion("Descuento", "nombreColumnaPrecioFinal");

            // Throwing here moves control to the same catch as a failed lookup; if a lookup itself
            // throws, every entry not yet read is still null and also gets a default.
            if (configDcto1 == null || configDcto2 == null || configDcto3 == null || configDcto4 == null || rentabilidadDcto == null || impuestosDcto == null || aplicarDescuentosArcore == null || aplicarDescuentosCaja == null || aplicarRentabilidad == null || aplicarImpuestos == null || nombreColumnaPrecioFinal == null) {
                throw new ArcoreException("Ha fallado la carga de algún descuento. ");
            }

            descuentoCaja1.setText(configDcto1.getValor());
            descuentoCaja2.setText(configDcto2.getValor());
            descuentoCaja3.setText(configDcto3.getValor());
            descuentoCaja4.setText(configDcto4.getValor());
            rentabilidadText.setText(rentabilidadDcto.getValor());
            impuestosText.setText(impuestosDcto.getValor());

            descuentosArcore.setSelected(getValorBoolean(aplicarDescuentosArcore.getValor()));
            descuentosCaja.setSelected(getValorBoolean(aplicarDescuentosCaja.getValor()));
            rentabilidad.setSelected(getValorBoolean(aplicarRentabilidad.getValor()));
            impuestos.setSelected(getValorBoolean(aplicarImpuestos.getValor()));
            segundaColumna.setText(nombreColumnaPrecioFinal.getValor());
        } catch (ArcoreException ex) {
            // On this path the fields are not filled during this pass; the stored defaults appear
            // the next time this method runs.
            logger.debug("Cargando descuentos por defecto.." + ex.getMessage());
            ArrayList<Configuracion> configuracionesDescuentos = new ArrayList<>();
            // Defaults: box discounts 10, 5, 0 and 0, profitability and taxes 0, all four apply
            // flags true, and the column name "Precio Final".
            if (configDcto1 == null) {
                configuracionesDescuentos.add(new Configuracion(null, "Descuento", "descuentoCaja1", "10"));
            }
            if (configDcto2 == null) {
                configuracionesDescuentos.add(new Configuracion(null, "Descuento", "descuentoCaja2", "5"));
            }
            if (configDcto3 == null) {
                configuracionesDescuentos.add(new Configuracion(null, "Descuento", "descuentoCaja3", "0"));
            }
            if (configDcto4 == null) {
                configuracionesDescuentos.add(new Configuracion(null, "Descuento", "descuentoCaja4", "0"));
            }
            if (rentabilidadDcto == null) {
                configuracionesDescuentos.add(new Configuracion(null, "Descuento", "descuentoRentabilidad", "0"));
            }
            if (impuestosDcto == null) {
                configuracionesDescuentos.add(new Configuracion(null, "Descuento", "descuentoImpuestos", "0"));
            }
            if (aplicarDescuentosArcore == null) {
                configuracionesDescuentos.add(new Configuracion(null, "Descuento", "aplicarDescuentosArcore", "true"));
            }
            if (aplicarDescuentosCaja == null) {
                configuracionesDescuentos.add(new Configuracion(null, "Descuento", "aplicarDescuentosCaja", "true"));
            }
            if (aplicarRentabilidad == null) {
                configuracionesDescuentos.add(new Configuracion(null, "Descuento", "aplicarRentabilidad", "true"));
            }
            if (aplicarImpuestos == null) {
                configuracionesDescuentos.add(new Configuracion(null, "Descuento", "aplicarImpuestos", "true"));
            }
            if (nombreColumnaPrecioFinal == null) {
                configuracionesDescuentos.add(new Configuracion(null, "Descuento", "nombreColumnaPrecioFinal", "Precio Final"));
            }
            // A failure to store the defaults is only logged; the window opens with the fields as
            // the FXML left them.
            try {
                serviceConfiguracion.guardarConfiguraciones(configuracionesDescuentos);
            } catch (ArcoreException ex1) {
                logger.error("Error general al persistir descuentos por defecto.", ex1);
            }
        }

    }

    /**
     * Validates all four box discounts even when the box checkbox is off, so a bad value blocks
     * the save either way; with it off, every box discount is stored as "0".
     */
    @FXML
    private void guardarDescuentosCaja() {
        try {
            // Relies on the entries created by cargarSolapaDescuentos; only ArcoreException is
            // caught, so any other failure is not handled in this method.
            Configuracion configDcto1 = serviceConfiguracion.getVariableConfiguracion("Descuento", "descuentoCaja1");
            Configuracion configDcto2 = serviceConfiguracion.getVariableConfiguracion("Descuento", "descuentoCaja2");
            Configuracion configDcto3 = serviceConfiguracion.getVariableConfiguracion("Descuento", "descuentoCaja3");
            Configuracion configDcto4 = serviceConfiguracion.getVariableConfiguracion("Descuento", "descuentoCaja4");

            // The lookups happen before validation, but nothing is written until all four values
            // pass.
            validarRentabilidad(descuentoCaja1.getText());
            validarRentabilidad(descuentoCaja2.getText());
            validarRentabilidad(descuentoCaja3.getText());
            validarRentabilidad(descuentoCaja4.getText());

            if (descuentosCaja.isSelected()) {
                configDcto1.setValor(descuentoCaja1.getText());
                configDcto2.setValor(descuentoCaja2.getText());
                configDcto3.setValor(descuentoCaja3.getText());
                configDcto4.setValor(descuentoCaja4.getText());
            } else {
                configDcto1.setValor("0");
                configDcto2.setValor("0");
                configDcto3.setValor("0");
                configDcto4.setValor("0");
            }

            ArrayList<Configuracion> configuracionesDescuentos = new ArrayList<>();
            configuracionesDescuentos.add(configDcto1);
            configuracionesDescuentos.add(configDcto2);
            configuracionesDescuentos.add(configDcto3);
            configuracionesDescuentos.add(configDcto4);
            serviceConfiguracion.guardarConfiguraciones(configuracionesDescuentos);

            Dialogs.showInformationDialog(controladorMarcoGeneral.getConfiguracionStage(),
                    "Descuentos de caja almacenados correctamente", "Éxito", "Notificaión");

        } catch (ArcoreException ex) {
            logger.error("ArcoreException - guardarDescuentosCaja", ex);
            Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(), "Ha ocurrido un error inesperado. Detalles: " + ex.getMessage(), "Error Inesperado", "Error");
        }
    }

    /**
     * Saves the whole discount tab: each section's value is stored only if its checkbox is on,
     * otherwise "0", and the checkbox states are stored as flags.
     */
    @FXML
    private void guardarDescuentos() {
        try {
            Configuracion configDcto1 = serviceConfiguracion.getVariableConfiguracion("Descuento", "descuentoCaja1");
            Configuracion configDcto2 = serviceConfiguracion.getVariableConfiguracion("Descuento", "descuentoCaja2");
            Configuracion configDcto3 = serviceConfiguracion.getVariableConfiguracion("Descuento", "descuentoCaja3");
            Configuracion configDcto4 = serviceConfiguracion.getVariableConfiguracion("Descuento", "descuentoCaja4");
            Configuracion rentabilidadDcto = serviceConfiguracion.getVariableConfiguracion("Descuento", "descuentoRentabilidad");
            Configuracion impuestosDcto = serviceConfiguracion.getVariableConfiguracion("Descuento", "descuentoImpuestos");

            Configuracion aplicarDescuentosArcore = serviceConfiguracion.getVariableConfiguracion("Descuento", "aplicarDescuentosArcore");
            Configuracion aplicarDescuentosCaja = serviceConfiguracion.getVariableConfiguracion("Descuento", "aplicarDescuentosCaja");
            Configuracion aplicarRentabilidad = serviceConfiguracion.getVariableConfiguracion("Descuento", "aplicarRentabilidad");
            Configuracion aplicarImpuestos = serviceConfiguracion.getVariableConfiguracion("Descuento", "aplicarImpuestos");
            Configuracion nombreColumnaPrecioFinal = serviceConfiguracion.getVariableConfiguracion("Descuento", "nombreColumnaPrecioFinal");

            // All six numeric fields must pass before anything is written; one empty or
            // out-of-range field cancels the whole save.
            validarRentabilidad(descuentoCaja1.getText());
            validarRentabilidad(descuentoCaja2.getText());
            validarRentabilidad(descuentoCaja3.getText());
            validarRentabilidad(descuentoCaja4.getText());
            validarRentabilidad(rentabilidadText.getText());
            validarRentabilidad(impuestosText.getText());

            if (descuentosCaja.isSelected()) {
                configDcto1.setValor(descuentoCaja1.getText());
                configDcto2.setValor(descuentoCaja2.getText());
                configDcto3.setValor(descuentoCaja3.getText());
                configDcto4.setValor(descuentoCaja4.getText());
            } else {
                configDcto1.setValor("0");
                configDcto2.setValor("0");
                configDcto3.setValor("0");
                configDcto4.setValor("0");
            }

            // With profitability unchecked and 30 typed, descuentoRentabilidad is stored as "0"
            // and aplicarRentabilidad as "false", so the next load shows 0 in that field.
            if (rentabilidad.isSelected()) {
                rentabilidadDcto.setValor(rentabilidadText.getText());
            } else {
                rentabilidadDcto.setValor("0");
            }

            if (impuestos.isSelected()) {
                impuestosDcto.setValor(impuestosText.getText());
            } else {
                impuestosDcto.setValor("0");
            }

            aplicarDescuentosArcore.setValor(descuentosArcore.isSelected() + "");
            aplicarDescuentosCaja.setValor(descuentosCaja.isSelected() + "");
            aplicarRentabilidad.setValor(rentabilidad.isSelected() + "");
            aplicarImpuestos.setValor(impuestos.isSelected() + "");
            nombreColumnaPrecioFinal.setValor(segundaColumna.getText());

            // The same eleven entries read above are written back together in one call.
            ArrayList<Configuracion> configuracionesDescuentos = new ArrayList<>();
            configuracionesDescuentos.add(configDcto1);
            configuracionesDescuentos.add(configDcto2);
            configuracionesDescuentos.add(configDcto3);
            configuracionesDescuentos.add(configDcto4);
            configuracionesDescuentos.add(rentabilidadDcto);
            configuracionesDescuentos.add(impuestosDcto);
            configuracionesDescuentos.add(aplicarDescuentosArcore);
            configuracionesDescuentos.add(aplicarDescuentosCaja);
            configuracionesDescuentos.add(aplicarRentabilidad);
            configuracionesDescuentos.add(aplicarImpuestos);
            configuracionesDescuentos.add(nombreColumnaPrecioFinal);
            serviceConfiguracion.guardarConfiguraciones(configuracionesDescuentos);

            Dialogs.showInformationDialog(controladorMarcoGeneral.getConfiguracionStage(),
                    "Configuración almacenada correctamente", "Éxito", "Notificaión");
        } catch (ArcoreException ex) {
            logger.error("ArcoreException - guardarDescuentos", ex);
            Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(), "Ha ocurrido un error inesperado. Detalles: " + ex.getMessage(), "Error Inesperado", "Error");
        }
    }

    /**
     * Case-sensitive: only the exact text "true" gives true, so "TRUE" or an empty string gives
     * false.
     */
    private boolean getValorBoolean(String variable) {
        if (variable.equals("true")) {
            return true;
        }
        return false;
    }

    /**
     * Returns an empty string when the named budget setting is absent from the list, so callers
     * can set text fields directly.
     */
    private String getValorPresupuesto(String nombre, ArrayList<Configuracion> configuraciones) {
        Configuracion configuracion = servicePresupuesto.getVariablePresupuesto(nombre, configuraciones);
        return configuracion == null ? "" : configuracion.getValor();
    }

    /**
     * Checks every input first and returns after one error dialog; only then computes the price,
     * applying each percentage as a successive factor whatever the checkboxes say.
     */
    @FXML
    private void calcularPrecioFinal() {
        try {
            validarRentabilidad(descuentoCaja1.getText());
            validarRentabilidad(descuentoCaja2.getText());
            validarRentabilidad(descuentoCaja3.getText());
            validarRentabilidad(descuentoCaja4.getText());
            validarRentabilidad(rentabilidadText.getText());
            validarRentabilidad(impuestosText.getText());
            Double.parseDouble(precioLista.getText());
        } catch (ArcoreException | NumberFormatException ex) {
            logger.error("ArcoreException - calcularPrecioFinal", ex);
            Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(), "Ha ocurrido un error inesperado. Detalles: " + ex.getMessage(), "Error Inesperado", "Error");
            return;
        }
        // This parsing runs only after the validation above has passed.
        Double pLista = Double.parseDouble(precioLista.getText());
        // Each percentage is divided by 100, so 10 becomes 0.10.
        Double dctoCaja1 = Double.parseDouble(descuentoCaja1.getText()) / 100;
        Double dctoCaja2 = Double.parseDouble(descuentoCaja2.getText()) / 100;
        Double dctoCaja3 = Double.parseDouble(descuentoCaja3.getText()) / 100;
        Double dctoCaja4 = Double.parseDouble(descuentoCaja4.getText()) / 100;
        Double rent = Double.parseDouble(rentabilidadText.getText()) / 100;
        Double imp = Double.parseDouble(impuestosText.getText()) / 100;

        double descuentoFinal = pLista;

        // cálculo de la formula
        descuentoFinal =descuentoFinal * (1 - Double.parseDouble(listaDescuentosArcore.getSelectionModel().getSelectedItem().toString()) / 100);
        // Discounts compound rather than add: 10% then 10% leaves 81% of the price, a 19%
        // reduction.
        descuentoFinal *= 1 - dctoCaja1;
        descuentoFinal *= 1 - dctoCaja2;
        descuentoFinal *= 1 - dctoCaja3;
        descuentoFinal *= 1 - dctoCaja4;
        // Worked example: list price 100, list discount 10, box discounts 10, 5, 0, 0,
        // profitability 30, taxes 21 gives 100, 90, 81, 76.95, 100.035, then 121.04235, shown as
        // "121.04".
        descuentoFinal *= 1 + rent;
        descuentoFinal *= 1 + imp;

        precioFinal.setText(formatFloat(descuentoFinal));
    }

    public static Double getPrecioFinal() {
        return 0.0;
    }

    /**
     * The pattern keeps at most two decimals and drops trailing zeros, with no grouping: 80.0
     * gives "80" and 1234.5 gives "1234.5"; the default locale supplies the decimal separator.
     */
    private String formatFloat(double valor) {
        DecimalFormat formateador = new DecimalFormat("###.##");
        return formateador.format(valor);
    }

    /**
     * Saves a profitability percentage for the brand chosen in the combo and updates the table; a
     * comma is replaced with a dot, so "12,5" is read as 12.5.
     */
    @FXML
    private void handleNuevaRentabilidad() {
        try {
            Marca marca = (Marca) comboMarcasRent.getSelectionModel().getSelectedItem();
            Rentabilidadmarca rentabilidadMarca = new Rentabilidadmarca();
            if (marca != null) {
                rentabilidadMarca.setMarca(marca.getId());
                String textoRent = textMarcaRentabilidad.getText();
                textoRent = textoRent.replace(",", ".");
                // rentabilidadValida shows its own dialog and returns false on bad input, so
                // nothing is saved or added in that case.
                if (rentabilidadValida(textoRent)) {
                    // Narrows the range further: "9999.5" passes rentabilidadValida but is
                    // rejected here because the upper bound is 9999.
                    validarRentabilidad(textoRent);
                    rentabilidadMarca.setRentabilidadmarca(Double.parseDouble(textoRent));
                    DTORentabilidadMarcaMarca rm = new DTORentabilidadMarcaMarca(marca, rentabilidadMarca);
                    // When the save returns 1, the row with an equal brand is removed before the
                    // new row is added; on any other return value the new row is only appended.
                    if (serviceConfiguracion.setRentabilidadMarca(rentabilidadMarca) == 1) {
                        for (int j = 0; j < tablaRent.getItems().size(); j++) {
                            if (((DTORentabilidadMarcaMarca) tablaRent.getItems().get(j)).getUnaMarca().equals(rm.getUnaMarca())) {
                                tablaRent.getItems().remove(j);
                                break;
                            }
                        }
                    }
                    tablaRent.getItems().add(rm);
                }

            } else {
                // With no brand chosen this dialog has no owner window and nothing is stored.
                Dialogs.showInformationDialog(null, "Debe seleccionar la marca a la que desea asociar la rentabilidad",
                        "Seleccione una Marca", "Notificación");
            }
        } catch (ArcoreException ex) {
            logger.error("se agrega log", ex);
            Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(),
                    "No se pudo almacenar la información. Detalles: " + ex.getMessage(),
                    "Error Inesperado", "Error"); 
        } catch (Exception ex) {
            logger.error("se agrega log", ex);
            Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(),
                    "Verifique los valores ingresados." + ex.getMessage(),
                    "Error Inesperado", "Error");
        }
    }

    /**
     * Accepts text that parses as a float strictly between 0 and 9999.99 and is at most seven
     * characters long; each rejection shows a dialog, refocuses the input and returns false.
     */
    private boolean rentabilidadValida(String porcentRent) {

        try {
            float rent = Float.parseFloat(porcentRent);
            if (rent <= 0.0f || rent >= 9999.99) {
                throw new NroClientePositivoException();
            }
            // The length check runs after the range check, so "9999.981", which is in range, still
            // fails on its eight characters.
            if (porcentRent.length() > 7) {
                throw new LongNumeroClienteException();
            }
            return true;
        } catch (NroClientePositivoException ex) {
            Dialogs.showInformationDialog(getStageNoValido(), "El porcentaje debe ser mayor que cero.",
                    "Porcentaje Invalido", "Notificación");
            textMarcaRentabilidad.requestFocus();
            return false;
        } catch (LongNumeroClienteException ex) {
            Dialogs.showInformationDialog(getStageNoValido(), "El porcentaje debe ser menor o igual a 3 digitos.",
                    "Porcentaje Invalido", "Notificación");
            textMarcaRentabilidad.requestFocus();
            return false;
        } catch (NumberFormatException ex) {
            Dialogs.showInformationDialog(getStageNoValido(), "El porcentaje debe ser numérico.",
                    "Porcentaje Invalido", "Notificación");
            textMarcaRentabilidad.requestFocus();
            return false;
        }
    }

    /**
     * Copies the selected table row back into the brand combo and percentage field, so the user
     * can change the value and save it again through handleNuevaRentabilidad.
     */
    @FXML
    private void editarMarcaRent() {
        DTORentabilidadMarcaMarca marcaRent = (DTORentabilidadMarcaMarca) tablaRent.getSelectionModel().getSelectedItem();
        if (marcaRent == null) {
            return;
        }
        // Selection by object depends on Marca equality with the items already in the combo.
        comboMarcasRent.getSelectionModel().select(marcaRent.getUnaMarca());
        textMarcaRentabilidad.setText(marcaRent.getRentabilidadmarca().getRentabilidadmarca() + "");
    }

    /**
     * Data is loaded only once, guarded by the combo being empty. On failure the combo and table
     * are cleared so the next selection of the tab tries again. The exception is rethrown so the tab listener
     * shows the error.
     */
    private void cargarRentabilidades() {
        if (comboMarcasRent.getItems().isEmpty()) {
            try {
                logger.debug("Cargando rentabilidades...");
                comboMarcasRent.getItems().addAll(serviceArticulos.getMarcas());
                tablaRent.getItems().addAll(serviceConfiguracion.getMarcasRentabilidad());
                tabla.cargarAsociacionesTablaMarcaRent(tablaRent);
            } catch (Exception e) {
                comboMarcasRent.getItems().clear();
                tablaRent.getItems().clear();
                throw e;
            }

        }
    }

    /**
     * Bounds are inclusive: 0 and 9999 pass, while -0.5 and 9999.01 throw.
     */
    private void validarRentabilidad(Double rentabilidad) throws ArcoreException {
        if ((rentabilidad > 9999) || (rentabilidad < 0)) {
            throw new ArcoreException("Solo se permite hasta 9999");
        }
    }

    /**
     * Turns empty and non-numeric text into ArcoreException so callers need to catch only one
     * type; Double.parseDouble trims surrounding spaces, so " 5 " is accepted as 5.
     */
    private void validarRentabilidad(String rentabilidad) throws ArcoreException {
        try {
            if (rentabilidad.equals("")) {
                throw new ArcoreException("El campo no puede ser Vacio");
            }

            Double a = Double.parseDouble(rentabilidad);
            validarRentabilidad(a);
        } catch (NumberFormatException ex) {
            throw new ArcoreException("El campo debe ser Numérico");
        }
    }

    /**
     * Public so the FXML can bind it; writes the search order as a code and the show-alternatives
     * flag, then pushes the flag to the product controller so it applies at once.
     */
    public void gusrdarCambiosBusqueda() {
        try {

            // Each selected button writes its code, 1 for description, 2 for brand and 3 for brand
            // plus code; with none selected the stored order is left unchanged.
            if (rdbBusquedaDescripcion.isSelected()) {
                serviceConfiguracion.setVariableConfiguracion("Busqueda", "ordenarBusqueda", "1");
            }
            if (rdbBusquedaMarca.isSelected()) {
                serviceConfiguracion.setVariableConfiguracion("Busqueda", "ordenarBusqueda", "2");

            }
            if (rdbBusquedaMarcaCodigo.isSelected()) {
                serviceConfiguracion.setVariableConfiguracion("Busqueda", "ordenarBusqueda", "3");

            }
            if (chbMostrarAlternativas.isSelected()) {
                serviceConfiguracion.setVariableConfiguracion("Busqueda", "mostrarAlternativa", "true");
                controladorProducto.setAlternativa(true);

            } else {
                serviceConfiguracion.setVariableConfiguracion("Busqueda", "mostrarAlternativa", "false");
                controladorProducto.setAlternativa(false);
            }
            Dialogs.showInformationDialog(controladorMarcoGeneral.getConfiguracionStage(),
                    "Cambios en las opciones de Busqueda, almacenados correctamente", "Éxito", "Notificaión");
        } catch (SQLException ex) {
            logger.error("", ex);

        }
    }

    /**
     * Reads the stored search settings into the controls; a missing entry becomes an empty string,
     * which selects no radio button.
     */
    public void cargarOpcionesBusquedas() {

        try {
            Configuracion ordenarC = serviceConfiguracion.getVariableConfiguracion("Busqueda", "ordenarBusqueda");
            Configuracion alternativaC = serviceConfiguracion.getVariableConfiguracion("Busqueda", "mostrarAlternativa");
            String valor = ordenarC == null ? "" : ordenarC.getValor();
            String alternativa = alternativaC == null ? "" : alternativaC.getValor();
            if (valor.equals("1")) {
                rdbBusquedaDescripcion.setSelected(true);
            }
            if (valor.equals("2")) {
                rdbBusquedaMarca.setSelected(true);
            }
            if (valor.equals("3")) {
                rdbBusquedaMarcaCodigo.setSelected(true);
            }
            // el valor se guarda en minusculas, se compara sin distinguir mayusculas
            if (alternativa.equalsIgnoreCase("TRUE")) {
                chbMostrarAlternativas.setSelected(true);
            }
            if (alternativa.equalsIgnoreCase("FALSE")) {
                chbMostrarAlternativas.setSelected(false);
            }
        } catch (ArcoreException ex) {
            logger.error("", ex);
        }
    }

    /**
     * Must be called before either update button is used, because both handlers call the stored
     * handler.
     */
    public void setUpdateEventHandler(UpdateEventHandler updateEventHandler) {
        this.updateEventHandler = updateEventHandler;
    }
    
    
    /**
     * Implemented outside this controller; each method is called by its update button just before
     * the configuration window hides.
     */
    interface UpdateEventHandler {
        void onApplicationUpdatePressed();
        void onDataUpdatePressed();
    }
    
}
