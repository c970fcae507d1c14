/*
 * Runs the account-statement screen: a table of pending or historic movements, a date-bounded
 * account summary whose rows offer a per-voucher report download, and two web views whose
 * addresses come from configuration. initialize wires the column factories, adds the three date
 * pickers to their panes and starts the detailed pending load at once. The radio buttons and
 * search buttons reach onActionPendiente, buscar, getCuentaCorriente and solicitarResumenCuenta,
 * which check the chosen dates against month limits before handing work to a Subproceso or a
 * report Task. Report Tasks run on plain threads and share one set of handlers that swaps the
 * summary search button for its progress indicator and opens the resulting file. sumaParcial and
 * lblSumaParcial together track the balances of the rows ticked in the pending table.
 */
package ar.com.syrador;

import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.entidadesLocales.DTOCtaCteLocal;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.guiUtiles.DTOCuentaCorriente;
import ar.com.syrador.guiUtiles.DialogUtils;
import ar.com.syrador.guiUtiles.ImageUtils;
import ar.com.syrador.guiUtiles.TableViewHelper;
import ar.com.syrador.servicios.ServiceComprobante;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.ServiceCuentaCorriente;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean;
import ar.com.syrador.utiles.FormatoNumero;
import ar.com.syrador.utiles.messages.Message;

import eu.schudt.javafx.controls.calendar.DatePicker;

import ar.com.syrador.utiles.FileUtils;
import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.concurrent.Task;
import javafx.concurrent.WorkerStateEvent;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Dialogs;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Tab;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.Tooltip;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import javafx.stage.Stage;
import javafx.util.Callback;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
public class ControladorCuentaCorriente implements Initializable {

	private static final Logger logger = LoggerFactory.getLogger(ControladorCuentaCorriente.class);
	/**
	 * Loaded once and shared by every download button built in the summary table's first column.
	 */
	final static Image DOWNLOAD_ASSET = ImageUtils.createImageFromResource("ar/com/syrador/assets/pdf24x24.png");

	/**
	 * Column positions in resumenDeCuenta, in the order the view defines them; configure and the
	 * alignment calls expect at least six columns in this order.
	 */
	private static int TABLE_RESUMEN_CUENTA_DOWNLOAD = 0;
	private static int TABLE_RESUMEN_CUENTA_FECHA = 1;
	private static int TABLE_RESUMEN_CUENTA_COMPROBANTE = 2;
	private static int TABLE_RESUMEN_CUENTA_DEBE = 3;
	private static int TABLE_RESUMEN_CUENTA_HABER = 4;
	private static int TABLE_RESUMEN_CUENTA_SALDO = 5;

	/**
	 * serviceConfiguracion supplies the web page addresses and the date limits read in
	 * solicitarResumenCuenta.
	 */
	@Inject
	private ServiceConfiguracion serviceConfiguracion;
	@Inject
	private ServiceCuentaCorriente serviceCuentaCorriente;
	/**
	 * serviceCuentaCorriente and serviceComprobante build the report files returned by the
	 * download Tasks.
	 */
	@Inject
	private ServiceComprobante serviceComprobante;
	/**
	 * Its configuration stage owns every notice and error dialog shown here.
	 */
	@Inject
	private ControladorMarcoGeneral controladorMarcoGeneral;
	@FXML
	private TableView<DTOCtaCteLocal> resumenDeCuenta;
	/**
	 * Shared by the pending and historic loads; its column 0 holds the partial-sum check boxes and
	 * columns 1 to 6 the values set in cargarAsociacionesTabla.
	 */
	@FXML
	private TableView<DTOCuentaCorriente> tablaPendientes;
	@FXML
	private Label saldoTotalPendiente;
	@FXML
	private Label labelDesde;
	@FXML
	private Button botonBuscar;
	@FXML
	private RadioButton radioPendiente;
	@FXML
	private RadioButton radioHistorica;
	@FXML
	private RadioButton radioDetallada;
	@FXML
	private RadioButton radioResumida;
	@FXML
	private ProgressIndicator progressBar;
	@FXML
	private Label saldoResumenCuenta;
	@FXML
	private Label saldoResumenCuentaInicial;
	@FXML
	private ProgressIndicator barraProgresoResumenCuenta;
	@FXML
	private Button botonBuscarResumenCuenta;
	/**
	 * The most recent run started for tablaPendientes; each load replaces the reference with a new
	 * one.
	 */
	private Subproceso p1 = null;
	/**
	 * The DESDE picker for the historic search, placed in panel; getStage also uses it to find the
	 * window.
	 */
	private DatePicker fecha;
	/**
	 * fechaInicio and fechaHasta bound the account summary in getCuentaCorriente and
	 * solicitarResumenCuenta.
	 */
	private DatePicker fechaInicio;
	private DatePicker fechaHasta;
	@FXML
	private AnchorPane panel;
	@FXML
	private AnchorPane panelResumenCuentaDesde;
	@FXML
	private AnchorPane panelResumenCuentaHasta;
	@FXML
	private WebView webNoticiasctacte;
	@FXML
	private WebView webCtasBancarias;
	@FXML
	private Tab tabCtasBancarias;
	@FXML
	private Label lblSumaParcial;
	/**
	 * Created in initialize before cargarAsociacionesTabla, which calls its configure first.
	 */
	private TableViewResumenCuentaCellFactory tableViewResumenCuentaCellFactory;
	/**
	 * Running total of the balances of ticked pending rows; only the pending loads reset it,
	 * through resetSumaParcial.
	 */
	private BigDecimal sumaParcial = new BigDecimal("0.0");
	/**
	 * Latest download of each kind; kept so a second request can see whether the first is still
	 * running.
	 */
	private Task<File> taskResumenCuenta;
	private Task<File> taskComprobante;

	/**
	 * Order matters: the cell factory must exist before cargarAsociacionesTabla, and the historic
	 * search is hidden before the first pending load. An exception at any step is logged and the
	 * remaining steps, such as adding the pickers or loading the pages, are skipped.
	 */
	public void initialize(URL location, ResourceBundle resources) {
		try {
			/** Preparamos la tabla de detalle del comprobante */
			tableViewResumenCuentaCellFactory = new TableViewResumenCuentaCellFactory();
			cargarAsociacionesTabla();
			ocultarBuscador();
			// Loads pending rows only if radioPendiente is already selected when the view is
			// built.
			getPendientesDetallada();
			// Spanish locale for the pickers' month and day names.
			Locale locale = new Locale("es", "ES");

			fecha = new DatePicker(locale);
			fechaInicio = new DatePicker(locale);
			fechaHasta = new DatePicker(locale);
			locale = null;
			inicializarFecha(fecha);
			inicializarFecha(fechaInicio);
			inicializarFecha(fechaHasta);
			// The pickers are not part of the view file, so they go into placeholder panes; panel
			// is shown and hidden with the historic search controls.
			this.panel.getChildren().add(fecha);
			this.panelResumenCuentaDesde.getChildren().add(fechaInicio);
			this.panelResumenCuentaHasta.getChildren().add(fechaHasta);

			// noticias
			WebEngine webEngineNoti = webNoticiasctacte.getEngine();
			// The configured value is the page address; when there is no configuration entry a
			// built-in default address is loaded instead.
			Configuracion noticiasCtaCte = this.serviceConfiguracion
					.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.CUENTA_CORRIENTE_NOTICIAS_CTA_CTE);
			// A failed page load is only logged; the web view stays as it is.
			webEngineNoti.getLoadWorker().exceptionProperty().addListener(new ChangeListener<Throwable>() {
				@Override
				public void changed(ObservableValue<? extends Throwable> observable, Throwable oldValue,
						Throwable newValue) {
					logger.error("Error cargando página de noticias", newValue);
				}
			});
			if (noticiasCtaCte == null) {
				webEngineNoti.load("https://www.empresa.example/web/noticiasctacte.php");
			} else {
				webEngineNoti.load(noticiasCtaCte.getValor());
			}

			// ctas Bancarias
			WebEngine webEngineCtas = webCtasBancarias.getEngine();
			Configuracion noticiasCtasBancarias = this.serviceConfiguracion
					.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.CUENTA_CORRIENTE_NOTICIAS_CTAS_BANCARIAS);
			// Same handling as the news page: load errors are logged and nothing else changes.
			webEngineCtas.getLoadWorker().exceptionProperty().addListener(new ChangeListener<Throwable>() {
				@Override
				public void changed(ObservableValue<? extends Throwable> observable, Throwable oldValue,
						Throwable newValue) {
					logger.error("Error cargando página de cuentas bancarias", newValue);
				}
			});

			if (noticiasCtasBancarias == null) {
				webEngineCtas.load("https://www.empresa.example/web/ctasbancarias.php");
			} else {
				webEngineCtas.load(noticiasCtasBancarias.getValor());
			}
		} catch (Exception ex) {
			logger.error("se agrega log", ex);
		}
	}

	/**
	 * Gives all three pickers the same day/month/four-digit-year format, calendar options, width
	 * and stylesheet.
	 */
	private void inicializarFecha(DatePicker fecha) {
		fecha.setDateFormat(new SimpleDateFormat("dd/MM/yyyy"));
		fecha.getCalendarView().todayButtonTextProperty().set("Today");
		fecha.getCalendarView().setShowWeeks(false);
		fecha.setPrefWidth(80.0);
		fecha.getStylesheets().add("ar/com/syrador/css/DatePicker.css");
	}

	/**
	 * Clears the running total and its label together so they stay in step; called before each
	 * pending load because the rows and their ticks are replaced.
	 */
	private void resetSumaParcial() {
		lblSumaParcial.setText("0.0");
		sumaParcial = new BigDecimal("0.0");
	}

	@FXML
	private void getPendientesDetallada() {
		try {
			if (this.radioPendiente.isSelected() == true) {
				ocultarBuscador();
				resetSumaParcial();
				// The label text is what tells the run which query to make; the detailed and
				// summarized variants differ only in this text.
				p1 = new Subproceso("Cuentas pendientes detallado", tablaPendientes, progressBar, saldoTotalPendiente);
				p1.start();
			}
		} catch (Exception ex) {
			logger.error("se agrega log", ex);
			Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(),
					"Ha ocurrido un error inesperado. Es posible que la instalción no se encuentre Habilitada. Detalles: "
							+ ex.getMessage(),
					"Error Inesperado", "Error");
		}
	}

	@FXML
	private void getPendientesResumida() {
		try {
			if (this.radioPendiente.isSelected() == true) {
				ocultarBuscador();
				resetSumaParcial();
				p1 = new Subproceso("Cuentas pendientes resumido", tablaPendientes, progressBar, saldoTotalPendiente);
				p1.start();
			}
		} catch (Exception ex) {
			logger.error("se agrega log", ex);
			Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(),
					"Ha ocurrido un error inesperado. Es posible que la instalción no se encuentre Habilitada. Detalles: "
							+ ex.getMessage(),
					"Error Inesperado", "Error");
		}
	}

	/**
	 * Hides the DESDE label, its picker pane and the search button; mostrarBuscador reverses all
	 * three.
	 */
	private void ocultarBuscador() {
		this.labelDesde.setVisible(false);
		this.panel.setVisible(false);
		this.botonBuscar.setVisible(false);
	}

	@FXML
	private void mostrarBuscador() {
		this.labelDesde.setVisible(true);
		this.panel.setVisible(true);
		this.botonBuscar.setVisible(true);
	}

	@FXML
	private void buscar() {
		if (this.radioDetallada.isSelected() == true) {
			getHistoricaDetallada();
		} else if (this.radioResumida.isSelected() == true) {
			getHistoricaResumida();
		}
	}

	@FXML
	private void onActionPendiente() {
		if (this.radioDetallada.isSelected() == true) {
			getPendientesDetallada();
		} else if (this.radioResumida.isSelected() == true) {
			getPendientesResumida();
		}
	}

	/**
	 * Requires a DESDE date later than the current moment minus six months. Example: on the 15th
	 * of a month at noon the cutoff is the 15th six months back at noon, so a date picked for that
	 * 15th, which carries an earlier time, is refused while the 16th is accepted.
	 */
	private void getHistoricaDetallada() {
		try {
			Calendar calendar = Calendar.getInstance();
			Calendar calendarioSeleccionado = Calendar.getInstance();
			if (fecha.getSelectedDate() != null) {
				calendarioSeleccionado.setTime(fecha.getSelectedDate());

				// resto seis meses al calendario traido por defecto
				calendar.add(Calendar.MONTH, -6);

				// pregunto si la fecha seleccionada es posterior a la obtenida
				if (calendar.compareTo(calendarioSeleccionado) < 0) {
					// Historic runs get botonBuscar instead of the total label used by the pending
					// runs.
					p1 = new Subproceso("Cuentas historicas detalladas", tablaPendientes, progressBar, botonBuscar,
							fecha.getSelectedDate());
					p1.start();

				} else {

					Dialogs.showInformationDialog(controladorMarcoGeneral.getConfiguracionStage(),
							"La fecha seleccionada no puede poseer una antiguedad mayor a seis meses", "Aviso",
							"Notificación");
				}
			} else {
				Dialogs.showInformationDialog(controladorMarcoGeneral.getConfiguracionStage(),
						"La fecha del campo DESDE no puede ser vacia.", "Aviso", "Notificación");

			}
		} catch (Exception ex) {
			logger.error("se agrega log", ex);
			Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(),
					"Ha ocurrido un error inesperado. Detalles: " + ex.getMessage(), "Error Inesperado", "Error");
		}
	}

	/**
	 * Starts the summarized historic run with the DESDE date as it stands; the empty and six-month
	 * checks are made only in getHistoricaDetallada.
	 */
	private void getHistoricaResumida() {
		try {
			p1 = new Subproceso("Cuentas historicas resumidas", tablaPendientes, progressBar, botonBuscar,
					fecha.getSelectedDate());
			p1.start();
		} catch (Exception ex) {
			logger.error("se agrega log", ex);
			Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(),
					"Ha ocurrido un error inesperado. Detalles: " + ex.getMessage(), "Error Inesperado", "Error");
		}
	}

	/**
	 * Configures the summary table through the inner factory, then the seven pending columns by
	 * position, then the alignment of both tables. tablaPendientes must define at least seven
	 * columns in this order: tick, date, voucher, debit, credit, balance, accumulated balance.
	 */
	public void cargarAsociacionesTabla() {
		this.tableViewResumenCuentaCellFactory.configure();
		((TableColumn) tablaPendientes.getColumns().get(0)).setCellFactory(new Callback<TableColumn, TableCell>() {

			// Each update builds a fresh check box when the value is non-null; a null value, as
			// for rows that may not be summed or empty rows, leaves the cell without a graphic.
			public TableCell call(TableColumn param) {

				TableCell cell = new TableCell<DTOCuentaCorriente, Boolean>() {

					public void updateItem(Boolean item, boolean empty) {
						super.updateItem(item, empty);
						CheckBox cb = null;
						if (item != null) {
							cb = new CheckBox();
							cb.setSelected(item);
							cb.setOnAction(new EventHandler<ActionEvent>() {
								public void handle(ActionEvent event) {
									// A ticked row adds its balance (its group's, where set) to the partial sum; unticked, it takes it off.
									DTOCuentaCorriente cuenta = getTableView().getItems().get(getIndex());
									// The tick is stored on the row object, so when the cell is
									// rebuilt the value factory restores it from getSumaParcial.
									cuenta.setSumaParcial(((CheckBox) event.getSource()).isSelected());
									BigDecimal saldo = cuenta.getSaldoGrupo() != null ? cuenta.getSaldoGrupo() : cuenta.getSaldo();
									// Example: with a total of 100.00, ticking a row whose balance
									// is 25.50 gives 125.50, and unticking it gives 100.00 again.
									sumaParcial = cuenta.getSumaParcial() ? sumaParcial.add(saldo) : sumaParcial.subtract(saldo);
									lblSumaParcial.setText(sumaParcial + "");
								}
							});
						}
						setGraphic(cb);
					}

				};

				cell.setAlignment(Pos.CENTER);
				return cell;
			}

		});

		((TableColumn<DTOCuentaCorriente, Boolean>) tablaPendientes.getColumns().get(0))
				.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOCuentaCorriente, Boolean>, ObservableValue<Boolean>>() {
					// A new property is made per call and is not bound to the row, so tick changes
					// only reach the row through the handler above.
					public ObservableValue<Boolean> call(
							TableColumn.CellDataFeatures<DTOCuentaCorriente, Boolean> cuenta) {
						// Only the rows that may be summed get a value, and so a check box.
						return cuenta.getValue().getHabilitadoSumaParcial()
								? new SimpleBooleanProperty(cuenta.getValue().getSumaParcial()).asObject() : null;
					}
				});
		((TableColumn<DTOCuentaCorriente, String>) tablaPendientes.getColumns().get(1))
				.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOCuentaCorriente, String>, ObservableValue<String>>() {
					public ObservableValue<String> call(
							TableColumn.CellDataFeatures<DTOCuentaCorriente, String> cuentaCorriente) {
						// getFech12 is expected to print as eight digits in year-month-day order,
						// which formatearFecha rearranges to day/month/year.
						return new SimpleStringProperty(formatearFecha(
								cuentaCorriente.getValue().getCtacte().getFech12() + ""));
					}
				});
		((TableColumn<DTOCuentaCorriente, String>) tablaPendientes.getColumns().get(2))
				.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOCuentaCorriente, String>, ObservableValue<String>>() {
					public ObservableValue<String> call(
							TableColumn.CellDataFeatures<DTOCuentaCorriente, String> cuentaCorriente) {
						// Voucher text is abbreviation, letter, then point of sale padded to four
						// digits and number padded to eight; point 3 with number 123 gives
						// 0003-00000123.
						return new SimpleStringProperty(cuentaCorriente.getValue().getCtacte().getAbrtco() + " "
								+ cuentaCorriente.getValue().getCtacte().getLetr12() + " "
								+ formatearCadena(4, cuentaCorriente.getValue().getCtacte().getPvta12() + "") + "-"
								+ formatearCadena(8, cuentaCorriente.getValue().getCtacte().getComp12() + ""));
					}
				});
		((TableColumn<DTOCuentaCorriente, String>) tablaPendientes.getColumns().get(3))
				.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOCuentaCorriente, String>, ObservableValue<String>>() {
					public ObservableValue<String> call(
							TableColumn.CellDataFeatures<DTOCuentaCorriente, String> cuentaCorriente) {
						// The debit column shows the amount only for movements marked 'D'.
						if (cuentaCorriente.getValue().getCtacte().getDhtco().charValue() == 'D') {
							return new SimpleStringProperty(FormatoNumero
									.formatearNumero(cuentaCorriente.getValue().getCtacte().getImpo12()));
						} else {
							return new SimpleStringProperty("");
						}
					}
				});
		((TableColumn<DTOCuentaCorriente, String>) tablaPendientes.getColumns().get(4))
				.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOCuentaCorriente, String>, ObservableValue<String>>() {
					public ObservableValue<String> call(
							TableColumn.CellDataFeatures<DTOCuentaCorriente, String> cuentaCorriente) {
						// In summarized mode the credit column shows the amount minus the
						// remaining balance, as a plain BigDecimal string: 500.00 with a balance
						// of 200.00 shows 300.00. The column stays empty when that difference
						// prints as 0.00 or 0.
						if (radioResumida.isSelected()) {
							String haberCadena = cuentaCorriente.getValue().getCtacte().getImpo12()
									.subtract(cuentaCorriente.getValue().getSaldo()) + "";
							if (!haberCadena.equals("0.00") && !haberCadena.equals("0")) {
								return new SimpleStringProperty(haberCadena);
							}
						} else if (cuentaCorriente.getValue().getCtacte().getDhtco().charValue() == 'H') {
							return new SimpleStringProperty(FormatoNumero
									.formatearNumero(cuentaCorriente.getValue().getCtacte().getImpo12()));
						}
						return new SimpleStringProperty("");
					}
				});
		((TableColumn<DTOCuentaCorriente, String>) tablaPendientes.getColumns().get(5))
				.setCellValueFactory(
						new Callback<TableColumn.CellDataFeatures<DTOCuentaCorriente, String>, ObservableValue<String>>() {
							public ObservableValue<String> call(
									TableColumn.CellDataFeatures<DTOCuentaCorriente, String> cuentaCorriente) {
								// The zero test is on the printed form, so only a zero printing as
								// 0.0 or 0 leaves the cell empty; any other balance is formatted.
								BigDecimal saldo = cuentaCorriente.getValue().getSaldo();
								String saldoCadena = cuentaCorriente.getValue().getSaldo() + "";
								if (!saldoCadena.equals("0.0") && !saldoCadena.equals("0")) {
									return new SimpleStringProperty(FormatoNumero.formatearNumero(saldo));
								} else {
									return new SimpleStringProperty("");
								}
							}
						});
		((TableColumn<DTOCuentaCorriente, String>) tablaPendientes.getColumns().get(6))
				.setCellValueFactory(
						new Callback<TableColumn.CellDataFeatures<DTOCuentaCorriente, String>, ObservableValue<String>>() {
							public ObservableValue<String> call(
									TableColumn.CellDataFeatures<DTOCuentaCorriente, String> cuenta) {
								// The value shown is the accumulated balance, but whether it is
								// shown depends on the row's own balance, so a row whose balance
								// prints as zero shows nothing here either.
								BigDecimal saldo = cuenta.getValue().getSaldoAcumulado();
								String saldoCadena = cuenta.getValue().getSaldo() + "";
								if (!saldoCadena.equals("0.0") && !saldoCadena.equals("0")) {
									return new SimpleStringProperty(FormatoNumero.formatearNumero(saldo));
								} else {
									return new SimpleStringProperty("");
								}
							}
						});
		// The summary table aligns by the named column positions; the pending table below uses
		// plain positions 1 to 6, leaving the tick column as its cell sets it.
		TableViewHelper.alinearColumna(resumenDeCuenta, TABLE_RESUMEN_CUENTA_FECHA, Pos.CENTER);
		TableViewHelper.alinearColumna(resumenDeCuenta, TABLE_RESUMEN_CUENTA_COMPROBANTE, Pos.CENTER);
		TableViewHelper.alinearColumna(resumenDeCuenta, TABLE_RESUMEN_CUENTA_DEBE, Pos.CENTER_RIGHT);
		TableViewHelper.alinearColumna(resumenDeCuenta, TABLE_RESUMEN_CUENTA_HABER, Pos.CENTER_RIGHT);
		TableViewHelper.alinearColumna(resumenDeCuenta, TABLE_RESUMEN_CUENTA_SALDO, Pos.CENTER_RIGHT);
		// la tabla de cuentas pendientes
		TableViewHelper.alinearColumna(tablaPendientes, 1, Pos.CENTER);
		TableViewHelper.alinearColumna(tablaPendientes, 2, Pos.CENTER);
		TableViewHelper.alinearColumna(tablaPendientes, 3, Pos.CENTER_RIGHT);
		TableViewHelper.alinearColumna(tablaPendientes, 4, Pos.CENTER_RIGHT);
		TableViewHelper.alinearColumna(tablaPendientes, 5, Pos.CENTER_RIGHT);
		TableViewHelper.alinearColumna(tablaPendientes, 6, Pos.CENTER_RIGHT);
	}

	/**
	 * Left-pads with zeros up to the given length: "45" with length 4 gives "0045". Input already
	 * at or over the length is returned unchanged.
	 */
	private String formatearCadena(int longitudCadena, String cadenaEntrada) {
		int longitudCadenaEntrada = cadenaEntrada.length();
		String ceros = "";
		while (longitudCadenaEntrada < longitudCadena) {
			ceros = "0" + ceros;
			longitudCadenaEntrada++;
		}
		return ceros + cadenaEntrada;

	}

	/**
	 * Expects at least eight characters in year-month-day order; shorter input throws
	 * StringIndexOutOfBoundsException from substring.
	 */
	private String formatearFecha(String fecha) {
		String dia = fecha.substring(6, 8);
		String mes = fecha.substring(4, 6);
		String ano = fecha.substring(0, 4);
		return dia + "/" + mes + "/" + ano;
	}

	@FXML
	private void getCuentaCorriente() {
		if (fechaInicio.getSelectedDate() != null) {
			if (fechaHasta.getSelectedDate() != null) {

				Calendar calendar = Calendar.getInstance();
				Calendar calendarioSeleccionado = Calendar.getInstance();
				calendarioSeleccionado.setTime(fechaInicio.getSelectedDate());

				// resto seis meses al calendario traido por defecto
				calendar.add(Calendar.MONTH, -6);

				// pregunto si la fecha seleccionada es posterior a la obtenida
				if (calendar.compareTo(calendarioSeleccionado) < 0) {
					Subproceso p = new Subproceso("Resumen de Cuenta", resumenDeCuenta, botonBuscarResumenCuenta,
							barraProgresoResumenCuenta, saldoResumenCuenta, saldoResumenCuentaInicial,
							fechaInicio.getSelectedDate(), fechaHasta.getSelectedDate());

					p.start();

				} else {
					Dialogs.showInformationDialog(controladorMarcoGeneral.getConfiguracionStage(),
							"La fecha inicial no puede poseer una antiguedad mayor a seis meses", "Aviso",
							"Notificación");
				}

			} else {
				Dialogs.showInformationDialog(controladorMarcoGeneral.getConfiguracionStage(),
						"La fecha del campo HASTA no puede ser vacia.", "Aviso", "Notificación");

			}
		} else {
			Dialogs.showInformationDialog(controladorMarcoGeneral.getConfiguracionStage(),
					"La fecha del campo DESDE no puede ser vacia.", "Aviso", "Notificación");
		}
	}

	/**
	 * Valid only once the DESDE picker is in a scene; used as owner of the viewer error dialog.
	 */
	private Stage getStage() {
		return (Stage) fecha.getScene().getWindow();
	}

	/**
	 * The service call runs on the worker thread, and its File becomes the Task value read in
	 * onSucceeded.
	 */
	private Task<File> getTaskReporteResumenCuenta(final Date fechaInicio, final Date fechaHasta) {
		Task<File> task = new Task<File>() {
			@Override
			protected File call() throws Exception {
				return serviceCuentaCorriente.getReporteResumen(fechaInicio, fechaHasta);
			}
		};
		return task;
	}

	/**
	 * Captures the voucher key so the service call runs later on the worker thread with the values
	 * of the clicked row.
	 */
	private Task<File> getTaskReporteComprobantes(final int puntoVenta, final String letraComprobante,
			final long numeroComprobante, final short tipoComprobante) {
		Task<File> task = new Task<File>() {
			@Override
			protected File call() throws Exception {
				return serviceComprobante.getReporte(puntoVenta, letraComprobante, numeroComprobante, tipoComprobante);
			}
		};
		return task;
	}

	/**
	 * The handlers run on the JavaFX application thread. Both kinds of download share the
	 * summary's indicator and search button, so a voucher download also hides that button, and
	 * whichever download finishes first shows it again.
	 */
	private void setEventHandlerToTaskReporte(final Task<File> task) {
		task.setOnRunning(new EventHandler<WorkerStateEvent>() {
			@Override
			public void handle(WorkerStateEvent event) {
				setVisibilityProgressIndicatorResumenCuenta(true);
			}
		});

		task.setOnSucceeded(new EventHandler<WorkerStateEvent>() {
			@Override
			public void handle(WorkerStateEvent event) {
				setVisibilityProgressIndicatorResumenCuenta(false);
				// The source is the Task itself, so its value is the File returned by call.
				final File archivo = (File) event.getSource().getValue();
				// The generated file goes to the desktop's default viewer.
				FileUtils.abrir(archivo, e -> DialogUtils.showError(getStage(), Message.GENERAL_PDF_VIEWER_ERROR));
			}
		});

		task.setOnFailed(new EventHandler<WorkerStateEvent>() {
			@Override
			public void handle(WorkerStateEvent event) {
				setVisibilityProgressIndicatorResumenCuenta(false);
				// The failure is logged, then shown to the user from the Task's own exception.
				logger.error("Error al obtener el reporte", task.getException());
				DialogUtils.showError(task.getException());
			}
		});
	}

	/**
	 * Crea un nuevo Task para descargar el reporte del resumen de cuenta para el
	 * período seleccionado. Si ya hay un Task ejecutando, no crea uno nuevo y
	 * muestra un aviso.
	 */
	private void downloadReporteResumenCuenta(Date fechaInicio, Date fechaHasta) {
		if (taskResumenCuenta != null && taskResumenCuenta.isRunning()) {
			DialogUtils.showInfoDialog(Message.CUENTA_CORRIENTE_TASK_RUNNING);
		} else {
			taskResumenCuenta = getTaskReporteResumenCuenta(fechaInicio, fechaHasta);
			// Handlers are attached before the thread starts so no state change of the Task is
			// missed.
			setEventHandlerToTaskReporte(taskResumenCuenta);
			new Thread(taskResumenCuenta).start();
		}
	}

	/**
	 * Crea un nuevo Task para descargar el reporte del comprobante seleccionado. Si
	 * ya hay un Task ejecutando, no crea uno nuevo y muestra un aviso.
	 */
	final void downloadReporteComprobantes(int puntoVenta, String letraComprobante, long numeroComprobante,
			short tipoComprobante) {
		if (taskComprobante != null && taskComprobante.isRunning()) {
			DialogUtils.showInfoDialog(Message.CUENTA_CORRIENTE_TASK_RUNNING);
		} else {
			taskComprobante = getTaskReporteComprobantes(puntoVenta, letraComprobante, numeroComprobante,
					tipoComprobante);
			setEventHandlerToTaskReporte(taskComprobante);
			new Thread(taskComprobante).start();
		}
	}

	/**
	 * While visible is true the summary search button is hidden, so no new summary can be
	 * requested from it during a download.
	 */
	private void setVisibilityProgressIndicatorResumenCuenta(boolean visible) {
		barraProgresoResumenCuenta.setVisible(visible);
		botonBuscarResumenCuenta.setVisible(!visible);
	}

	@FXML
	private void solicitarResumenCuenta() {
		int limite;
		if (fechaInicio.getSelectedDate() != null) {
			if (fechaHasta.getSelectedDate() != null) {
				try {
					String limiteStr = serviceConfiguracion
							.getVariableConfiguracion("CuentaCorriente", "limiteFechaInicial").getValor();
					limite = Integer.parseInt(limiteStr);
				} catch (ArcoreException ex) {
					logger.error("se agrega log", ex);
					limite = 24;

				}

				Calendar calendar = Calendar.getInstance();
				Calendar calendarioSeleccionado = Calendar.getInstance();
				calendarioSeleccionado.setTime(fechaInicio.getSelectedDate());

				// resto el limite en meses al calendario traido por defecto
				calendar.add(Calendar.MONTH, -limite);
				int rango;
				// rango maximo entre fechas, en meses
				try {
					String rangoStr = serviceConfiguracion.getVariableConfiguracion("CuentaCorriente", "rangoEntreFechas")
							.getValor();
					rango = Integer.parseInt(rangoStr);
				} catch (ArcoreException ex) {
					rango = 3;
				}

				Calendar calendarioInicio = Calendar.getInstance();
				Calendar calendarioFin = Calendar.getInstance();
				Calendar calendarioFinControl = Calendar.getInstance();
				calendarioInicio.setTime(fechaInicio.getSelectedDate());
				calendarioFinControl.setTime(fechaHasta.getSelectedDate());
				calendarioFin.setTime(fechaHasta.getSelectedDate());

				// Checks run in order: start strictly before end, end minus the range strictly
				// before start, then start after now minus the limit. With a range of 3, an end of
				// 31 May goes back to the last day of February, before a 1 March start, so it
				// passes; an end of 1 June goes back to 1 March, equal to the start, and is
				// refused.
				calendarioFin.add(Calendar.MONTH, -rango);

				if (calendarioInicio.compareTo(calendarioFinControl) < 0) {
					if (calendarioFin.compareTo(calendarioInicio) < 0) {
						// pregunto si la fecha seleccionada es posterior a la
						// obtenida
						if (calendar.compareTo(calendarioSeleccionado) < 0) {
							logger.debug("fechaInicio", fechaInicio.getSelectedDate());
							downloadReporteResumenCuenta(fechaInicio.getSelectedDate(), fechaHasta.getSelectedDate());
						} else {
							Dialogs.showInformationDialog(controladorMarcoGeneral.getConfiguracionStage(),
									"La fecha inicial no puede poseer una antiguedad Mayor \na 2 años", "Aviso",
									"Notificación");
						}
					} else {
						Dialogs.showInformationDialog(controladorMarcoGeneral.getConfiguracionStage(),
								"El rango entre fechas no puede ser superior a 3 meses", "Aviso", "Notificación");

					}
				} else {
					Dialogs.showInformationDialog(controladorMarcoGeneral.getConfiguracionStage(),
							"La fecha inicial no puede ser superior a la fecha final", "Aviso", "Notificación");
				}

			} else {
				Dialogs.showInformationDialog(controladorMarcoGeneral.getConfiguracionStage(),
						"La fecha del campo HASTA no puede ser vacia.", "Aviso", "Notificación");

			}
		} else {
			Dialogs.showInformationDialog(controladorMarcoGeneral.getConfiguracionStage(),
					"La fecha del campo DESDE no puede ser vacia.", "Aviso", "Notificación");
		}
	}

	/**
	 * Returns the rows flagged by getEnviarFactura, in table order; an empty table gives an empty
	 * list. The table must hold DTOCtaCteLocal items, or the cast fails.
	 */
	public ArrayList<DTOCtaCteLocal> getDTOCuentasCorrienteResumen(TableView unaTabla) {
		ArrayList<DTOCtaCteLocal> dtoCuentasCorriente = new ArrayList<DTOCtaCteLocal>();
		ObservableList<DTOCtaCteLocal> ctas = unaTabla.getSelectionModel().getTableView().getItems();
		DTOCtaCteLocal cta;
		for (int i = 0; i < unaTabla.getItems().size(); i++) {
			if (ctas.get(i).getEnviarFactura()) {
				cta = (DTOCtaCteLocal) unaTabla.getSelectionModel().getTableView().getItems().get(i);
				dtoCuentasCorriente.add(cta);

			}
		}

		return dtoCuentasCorriente;
	}

	/**
	 * Not static, so its cells reach resumenDeCuenta and downloadReporteComprobantes of the
	 * enclosing controller; only the controller can create it.
	 */
	class TableViewResumenCuentaCellFactory {

		private TableViewResumenCuentaCellFactory() {
		}

		/**
		 * Column 0 takes the voucher attribute as its value only to decide whether a row gets a
		 * download button.
		 */
		public void configure() {

			((TableColumn) resumenDeCuenta.getColumns().get(TABLE_RESUMEN_CUENTA_DOWNLOAD)).setCellValueFactory(
					new PropertyValueFactory<DTOCtaCteLocal, String>(DTOCtaCteLocal.COMPROBANTE_ATTRIBUTTE));

			((TableColumn) resumenDeCuenta.getColumns().get(TABLE_RESUMEN_CUENTA_DOWNLOAD))
					.setCellFactory(new Callback<TableColumn<DTOCtaCteLocal, String>, TableCell<DTOCtaCteLocal, String>>() {
						@Override
						public TableCell<DTOCtaCteLocal, String> call(TableColumn<DTOCtaCteLocal, String> param) {
							final TableCell<DTOCtaCteLocal, String> cell = new TableCell<DTOCtaCteLocal, String>() {

								// One button per cell, reused as the table recycles cells; each
								// click reads the row item the cell shows at that moment.
								private final Button botonDescarga = createButton();

								private Button createButton() {
									setAlignment(Pos.CENTER);
									final TableCell<DTOCtaCteLocal, String> celda = this;

									Button botonDescarga = new Button("", new ImageView(DOWNLOAD_ASSET));

									Tooltip tooltip = new Tooltip("Descargar Comprobante");
									botonDescarga.setTooltip(tooltip);

									botonDescarga.setPrefHeight(16);
									botonDescarga.setPrefWidth(16);
									botonDescarga.getStyleClass().add("botonTransparente");
									botonDescarga.setVisible(true);
									botonDescarga.setOnMouseClicked(new EventHandler<MouseEvent>() {
										public void handle(MouseEvent event) {

											// The button is shown only when the cell has a value,
											// so the row item here is the movement being
											// displayed.
											DTOCtaCteLocal dtoCtaCteLocal = celda.getTableRow()
													.getItem();
											downloadReporteComprobantes(dtoCtaCteLocal.getPuntoVenta(),
													dtoCtaCteLocal.getLetraComprobante(),
													dtoCtaCteLocal.getNumeroComprobante(),
													dtoCtaCteLocal.getTipoComprobante());

										}
									});

									return botonDescarga;
								}

								// muestra el boton de descarga solo en filas con comprobante
								@Override
								public void updateItem(String item, boolean empty) {
									super.updateItem(item, empty);
									if (item != null) {
										setGraphic(botonDescarga);

									} else {
										setGraphic(null);
									}
								}
							};

							return cell;
						}
					});

			((TableColumn<DTOCtaCteLocal, String>) resumenDeCuenta.getColumns().get(TABLE_RESUMEN_CUENTA_FECHA))
					.setCellValueFactory(
							new Callback<TableColumn.CellDataFeatures<DTOCtaCteLocal, String>, ObservableValue<String>>() {
								public ObservableValue<String> call(
										TableColumn.CellDataFeatures<DTOCtaCteLocal, String> cuentaCorriente) {
									return new SimpleStringProperty(cuentaCorriente.getValue().getFecha());
								}
							});
			((TableColumn<DTOCtaCteLocal, String>) resumenDeCuenta.getColumns().get(TABLE_RESUMEN_CUENTA_COMPROBANTE))
					.setCellValueFactory(
							new Callback<TableColumn.CellDataFeatures<DTOCtaCteLocal, String>, ObservableValue<String>>() {
								public ObservableValue<String> call(
										TableColumn.CellDataFeatures<DTOCtaCteLocal, String> cuentaCorriente) {
									return new SimpleStringProperty(cuentaCorriente.getValue().getComprobante());
								}
							});
			((TableColumn<DTOCtaCteLocal, String>) resumenDeCuenta.getColumns().get(TABLE_RESUMEN_CUENTA_DEBE))
					.setCellValueFactory(
							new Callback<TableColumn.CellDataFeatures<DTOCtaCteLocal, String>, ObservableValue<String>>() {
								public ObservableValue<String> call(
										TableColumn.CellDataFeatures<DTOCtaCteLocal, String> cuentaCorriente) {
									// isDebe returns a text flag: "D" rows fill the debit column
									// and "H" rows the credit column, both from getUnSaldo.
									if (cuentaCorriente.getValue().isDebe().equals("D")) {
										return new SimpleStringProperty(
												FormatoNumero.formatearNumero(cuentaCorriente.getValue().getUnSaldo()));
									} else {
										return new SimpleStringProperty("");
									}
								}
							});
			((TableColumn<DTOCtaCteLocal, String>) resumenDeCuenta.getColumns().get(TABLE_RESUMEN_CUENTA_HABER))
					.setCellValueFactory(
							new Callback<TableColumn.CellDataFeatures<DTOCtaCteLocal, String>, ObservableValue<String>>() {
								public ObservableValue<String> call(
										TableColumn.CellDataFeatures<DTOCtaCteLocal, String> cuentaCorriente) {
									if (cuentaCorriente.getValue().isDebe().equals("H")) {
										return new SimpleStringProperty(
												FormatoNumero.formatearNumero(cuentaCorriente.getValue().getUnSaldo()));
									} else {
										return new SimpleStringProperty("");
									}
								}
							});
			((TableColumn<DTOCtaCteLocal, String>) resumenDeCuenta.getColumns().get(TABLE_RESUMEN_CUENTA_SALDO))
					.setCellValueFactory(
							new Callback<TableColumn.CellDataFeatures<DTOCtaCteLocal, String>, ObservableValue<String>>() {
								public ObservableValue<String> call(
										TableColumn.CellDataFeatures<DTOCtaCteLocal, String> cuentaCorriente) {
									// The balance column shows getUnSaldo for every row, whatever
									// its flag.
									return new SimpleStringProperty(
											FormatoNumero.formatearNumero(cuentaCorriente.getValue().getUnSaldo()));
								}
							});
		}
	}
}
