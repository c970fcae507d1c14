/*
 * Shows warranty claims: a list of claim headers and a log table for the selected claim, both
 * filled by ReclamosHilo background threads that also drive the progress indicator.
 * getReclamosPendientes starts the first header load once, covering the last year; choosing a
 * period in the combo, which is visible only while finished claims are requested, reloads the
 * headers from a new start date. Selecting a header parses its claim number and loads that claim's
 * logs into the table. A single subproceso field is shared by every load, so the period and log
 * handlers start a new thread only when no earlier one is still alive.
 */
package ar.com.syrador;

import ar.com.syrador.client.model.ReclamoGarantiaLog;
import ar.com.syrador.guiUtiles.TableViewHelper;
import ar.com.syrador.subprocesos.ReclamosHilo;
import ar.com.syrador.utiles.DateTimeFormat;
import ar.com.syrador.utiles.FechaDB2Utils;

import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Pos;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.ListView;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.util.Callback;

import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Controlador de la ventana Reclamos
 *
 */
@Named
public class ControladorReclamos implements Initializable {

    private static final Logger logger = LoggerFactory.getLogger(ControladorReclamos.class);
    @FXML
    private ComboBox periodo;
    @FXML
    private CheckBox verFinalizados;
    @FXML
    private ListView<String> cabecerasReclamos;
    @FXML
    private ProgressIndicator barraProgreso;
    @FXML
    private TableView<ReclamoGarantiaLog> tablaReclamosLog;
    /**
     * Start of the period to query, passed to the thread as a Date; created when the controller is
     * built.
     */
    private Calendar diasSeleccionados = Calendar.getInstance();
    private ReclamosHilo subproceso = null;
    /**
     * Makes getReclamosPendientes act only on its first call for this controller.
     */
    private boolean ejecutoInicio = false;

    @Override
    public void initialize(URL url, ResourceBundle rb) {

        cargarAsociacionesTabla();
    }

    public void getReclamosPendientes() {

        if (!ejecutoInicio) {

            ejecutoInicio = true;
            // Moves the date created with the controller one year back, for example from a given
            // day to the same day a year earlier.
            diasSeleccionados.add(Calendar.YEAR, -1);
            subproceso = new ReclamosHilo("Obtener Reclamos", cabecerasReclamos, barraProgreso, true, diasSeleccionados.getTime());
            // The first load starts without checking whether another thread is alive.
            subproceso.start();
        }
    }

    @FXML
    private void mostrarPeriodo() {

        // The period selector is shown only while finished claims are requested.
        if (verFinalizados.isSelected()) {

            periodo.setVisible(true);

        } else {

            periodo.setVisible(false);
        }

    }

    @FXML
    private void periodoAction() {

        // Matches the exact option text; any other text leaves the start date at now.
        String textoSeleccionado = periodo.getSelectionModel().getSelectedItem().toString();
        // A fresh Calendar keeps periods from adding up across several selections.
        diasSeleccionados = Calendar.getInstance();

        if (textoSeleccionado.equals("Últimas 48 hs")) {

            diasSeleccionados.add(Calendar.DAY_OF_MONTH, -2);

        } else if (textoSeleccionado.equals("Últimos 7 días")) {

            // For example, "Últimos 7 días" sets the start to this moment minus seven days.
            diasSeleccionados.add(Calendar.DAY_OF_MONTH, -7);

        } else if (textoSeleccionado.equals("Último mes")) {

            diasSeleccionados.add(Calendar.MONTH, -1);

        } else if (textoSeleccionado.equals("Último año")) {

            diasSeleccionados.add(Calendar.YEAR, -1);
        }

        // While a thread is still running, the new date is stored but no reload starts.
        if (subproceso == null || !subproceso.isAlive()) {

            subproceso = new ReclamosHilo("Obtener Reclamos", cabecerasReclamos, barraProgreso, false, diasSeleccionados.getTime());
            subproceso.start();
        }
    }

    @FXML
    private void cargarLogs() {

        String valoresReclamo = cabecerasReclamos.getSelectionModel().getSelectedItem();

        if (valoresReclamo != null) {

            // Headers must start with the claim number followed by a space, so "1234 ..." yields
            // 1234; any other first token makes parseInt throw NumberFormatException.
            String[] valoresReclamoSeparados = valoresReclamo.split(" ");
            int nroReclamo = Integer.parseInt(valoresReclamoSeparados[0]);

            if (subproceso == null || !subproceso.isAlive()) {

                subproceso = new ReclamosHilo("Obtener logs de reclamos", tablaReclamosLog, barraProgreso, nroReclamo);
                subproceso.start();
            }
        }
    }

    /**
     * Columns are taken by position, so the FXML column order must match these four factories.
     */
    private void cargarAsociacionesTabla() {

        ((TableColumn<ReclamoGarantiaLog, String>) tablaReclamosLog.getColumns().get(0)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<ReclamoGarantiaLog, String>, ObservableValue<String>>() {

            @Override
            public ObservableValue<String> call(TableColumn.CellDataFeatures<ReclamoGarantiaLog, String> reclamolog) {

                return new SimpleStringProperty(reclamolog.getValue().getDescerga());
            }
        });

        // Fecha - hora
        ((TableColumn<ReclamoGarantiaLog, String>) tablaReclamosLog.getColumns().get(1)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<ReclamoGarantiaLog, String>, ObservableValue<String>>() {

            @Override
            public ObservableValue<String> call(TableColumn.CellDataFeatures<ReclamoGarantiaLog, String> reclamolog) {

                Date fecha = reclamolog.getValue().getFecclrga();
                String fechaReclamoString = DateTimeFormat.GENERAL_DATE.format(fecha);
                // The row shows the date formatted as GENERAL_DATE followed by the time converted
                // by FechaDB2Utils.
                String fechaCadena = fechaReclamoString + " " + FechaDB2Utils.convertirHoraTradicional(reclamolog.getValue().getHoralrga());

                return new SimpleStringProperty(fechaCadena);
            }
        });


        // Dias
        ((TableColumn<ReclamoGarantiaLog, String>) tablaReclamosLog.getColumns().get(2)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<ReclamoGarantiaLog, String>, ObservableValue<String>>() {

            @Override
            public ObservableValue<String> call(TableColumn.CellDataFeatures<ReclamoGarantiaLog, String> reclamolog) {

                // Age of the claim as the day count that restaFechas returns for today and the
                // claim date, shown as text.
                long dias = FechaDB2Utils.restaFechas(new Date(), reclamolog.getValue().getFecclrga());

                return new SimpleStringProperty(dias + "");
            }
        });

        // Descripcion de log
        ((TableColumn<ReclamoGarantiaLog, String>) tablaReclamosLog.getColumns().get(3)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<ReclamoGarantiaLog, String>, ObservableValue<String>>() {

            @Override
            public ObservableValue<String> call(TableColumn.CellDataFeatures<ReclamoGarantiaLog, String> reclamolog) {

                return new SimpleStringProperty(reclamolog.getValue().getDesclrga());
            }
        });

        // Right-aligns column 2, the numeric day count.
        TableViewHelper.alinearColumna(tablaReclamosLog, 2, Pos.CENTER_RIGHT);
    }
}
