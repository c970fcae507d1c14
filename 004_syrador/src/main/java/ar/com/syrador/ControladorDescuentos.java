/*
 * Shows the special discounts in a table and the general discount in two labels, reading both from
 * ServiceDescuentos. The JavaFX initialize does nothing, so postInitialize has to be called once
 * the FXML fields and injected services are in place. postInitialize loads the rows, binds four
 * columns by position to text derived from each Descuentoespecial, right-aligns three of them, and
 * then fills the general labels. Percentages come from a coefficient stored as a string. Most
 * failures are logged and shown in an error dialog owned by the configuration stage of
 * ControladorMarcoGeneral.
 */
package ar.com.syrador;

import ar.com.syrador.entidades.Descuentoespecial;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.guiUtiles.DialogUtils;
import ar.com.syrador.guiUtiles.TableViewHelper;
import ar.com.syrador.servicios.ServiceDescuentos;

import java.net.URL;
import java.text.DecimalFormat;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Pos;
import javafx.scene.control.Dialogs;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.util.Callback;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
public class ControladorDescuentos implements Initializable {

    protected static final Logger LOGGER = LoggerFactory.getLogger(ControladorDescuentos.class);

    @FXML
    private TableView<Descuentoespecial> tablaDescuentos;
    @FXML
    private Label codigoGeneral;
    @FXML
    private Label descripcionGeneral;
    @FXML
    private Label lblDto1;
    @FXML
    private Label lblDto2;
    @FXML
    private Label lblDto3;
    @FXML
    private Label lblDto4;
    @Inject
    private ServiceDescuentos serviceDescuentos;
    @Inject
    private ControladorMarcoGeneral controladorMarcoGeneral;

    @Override
    public void initialize(URL url, ResourceBundle rb) {

    }

    /**
     * The three steps share one try, so an exception in any of them skips the steps after it.
     */
    public void postInitialize() {
        try {
            tablaDescuentos.setItems(FXCollections.observableList(serviceDescuentos.getDescuentos()));
            cargarAsociacionesTabla();
            // cargarDescuentoGeneral handles ServiceException itself. Other exceptions from it,
            // such as a coefficient that does not parse, reach the catch below.
            cargarDescuentoGeneral();
        } catch (Exception ex) {
            LOGGER.error("Ocurrió un error cargando los descuentos", ex);
            DialogUtils.showError(controladorMarcoGeneral.getConfiguracionStage(), ex);
        }
    }

    private void cargarDescuentoGeneral() throws ArcoreException {
        // The labels are cleared first, so after a ServiceException they stay empty instead of
        // keeping earlier text.
        codigoGeneral.setText("");
        descripcionGeneral.setText("");
        try {
            // "###.##" prints at most two decimals and drops trailing zeros, so 15.0 prints as
            // "15" and 12.5 as "12.5".
            DecimalFormat formateador = new DecimalFormat("###.##");
            Descuentoespecial de = serviceDescuentos.getDescuentoGeneral();
            codigoGeneral.setText(de.getDescuento().getId().toString());
            // The coefficient is the fraction that remains after the discount. For example, "0.85"
            // gives (1 - 0.85) * 100, which in float is 14.999998 and is formatted as "15%". A
            // coefficient that does not parse throws here, outside the ServiceException catch.
            descripcionGeneral.setText(formateador.format((1 - Float.parseFloat(de.getDescuento().getCoeficiente())) * 100) + "%");
        } catch (ServiceException ex) {
            Dialogs.showErrorDialog(controladorMarcoGeneral.getConfiguracionStage(),
                    "Error al obtener el descuento general. Se recomienda realizar una actualización completa del producto.",
                    "Error Inesperado", "Error");
        }
    }

    /**
     * Columns are looked up by position: 0 brand, 1 percentage, 2 discount id, 3 discount
     * description. The unchecked casts assume all four are String columns in the FXML.
     */
    private void cargarAsociacionesTabla() {
        ((TableColumn<Descuentoespecial, String>) tablaDescuentos.getColumns().get(0)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<Descuentoespecial, String>, ObservableValue<String>>() {
            @Override
            public ObservableValue<String> call(TableColumn.CellDataFeatures<Descuentoespecial, String> dcto) {
                // An empty brand id marks the general discount row. Any other brand shows as "id
                // (descripcion)".
                if (dcto.getValue().getMarcaId().getId().equals("")) {
                    return new SimpleStringProperty("Descuento General");
                } else {
                    return new SimpleStringProperty(dcto.getValue().getMarcaId().getId() + " (" + dcto.getValue().getMarcaId().getDescripcion() + ")");
                }
            }
        });

        ((TableColumn<Descuentoespecial, String>) tablaDescuentos.getColumns().get(1)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<Descuentoespecial, String>, ObservableValue<String>>() {
            @Override
            public ObservableValue<String> call(TableColumn.CellDataFeatures<Descuentoespecial, String> dcto) {
                try {
                    DecimalFormat formateador = new DecimalFormat("###.##");
                    // Uses the same conversion as the general label, with a space before "%". Any
                    // failure, such as a missing or non-numeric coefficient, shows "¿?" for that
                    // cell instead of breaking the table.
                    Float porcentaje = Float.parseFloat(dcto.getValue().getDescuento().getCoeficiente());
                    porcentaje = (1 - porcentaje) * 100;
                    return new SimpleStringProperty(formateador.format(porcentaje) + " %");
                } catch (Exception ex) {
                    return new SimpleStringProperty("¿?");
                }
            }
        });

        ((TableColumn<Descuentoespecial, String>) tablaDescuentos.getColumns().get(2)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<Descuentoespecial, String>, ObservableValue<String>>() {
            @Override
            public ObservableValue<String> call(TableColumn.CellDataFeatures<Descuentoespecial, String> dcto) {
                // Appending "" turns the id into text, so a null id shows as "null".
                return new SimpleStringProperty(dcto.getValue().getDescuento().getId() + "");
            }
        });

        ((TableColumn<Descuentoespecial, String>) tablaDescuentos.getColumns().get(3)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<Descuentoespecial, String>, ObservableValue<String>>() {
            @Override
            public ObservableValue<String> call(TableColumn.CellDataFeatures<Descuentoespecial, String> dcto) {
                return new SimpleStringProperty(dcto.getValue().getDescuento().getDescripcion());
            }
        });

        // Column 0 keeps the default alignment; only the numeric and description columns are
        // aligned right.
        TableViewHelper.alinearColumna(tablaDescuentos, 1, Pos.CENTER_RIGHT);
        TableViewHelper.alinearColumna(tablaDescuentos, 2, Pos.CENTER_RIGHT);
        TableViewHelper.alinearColumna(tablaDescuentos, 3, Pos.CENTER_RIGHT);
    }
}
