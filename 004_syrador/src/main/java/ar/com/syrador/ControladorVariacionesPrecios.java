/*
 * Builds a JavaFX screen that lists articles whose price changed within a chosen period. Choosing
 * a period in the combo resets the cutoff date, empties the table and starts a Subproceso, which
 * is given the tree, the progress bar, the cutoff and the combo. Choosing a tree node then runs
 * mostrarCambios. It matches the node's text first against rubro descriptions and, only if none
 * matches, against marca descriptions, then fills the table with that group's articles changed
 * after the cutoff. The cell factories set up in initialize turn each Articulo into six text
 * columns, one of them the percentage change against the previous price.
 */
package ar.com.syrador;

import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.Marca;
import ar.com.syrador.entidades.Rubro;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.guiUtiles.TableViewHelper;
import ar.com.syrador.servicios.ServiceArticulos;
import ar.com.syrador.servicios.ServiceRubro;
import ar.com.syrador.utiles.FechaDB2Utils;
import ar.com.syrador.utiles.FormatoNumero;

import java.math.BigDecimal;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Pos;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Dialogs;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.util.Callback;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
public class ControladorVariacionesPrecios implements Initializable {


    private static final Logger logger = LoggerFactory.getLogger(ControladorVariacionesPrecios.class);


    /**
     * Only the String value of the selected TreeItem is used, compared for equality with rubro and
     * marca descriptions.
     */
    @FXML
    private TreeView treeView;

    @FXML
    private TableView tablaCambiosPrecio;

    /**
     * Its selected item is compared by toString with four fixed labels in cambioPeriodo.
     */
    @FXML
    private ComboBox periodo;

    /**
     * Fecha minima de busqueda
     */
    private Calendar diasSeleccionados = Calendar.getInstance();

    @FXML
    private ProgressBar progressBar;

    @Inject
    private ServiceArticulos serviceArticulos;

    @Inject
    private ServiceRubro serviceRubro;
    /**
     * Indices into the table's column list, used both to attach cell factories and to align
     * columns, so they must match the order of the columns in the table.
     */
    private static int TABLE_COLUMN_CODIGO_COMERCIAL = 0;
    private static int TABLE_COLUMN_MARCA_DESCRIPCION = 1;
    private static int TABLE_COLUMN_DESCRIPCION = 2;
    private static int TABLE_COLUMN_ULTIMO_CAMBIO_PRECIO = 3;
    private static int TABLE_COLUMN_PRECIO = 4;
    private static int TABLE_COLUMN_PORCENTAJE = 5;

    public ControladorVariacionesPrecios() {
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {

        try {

            cargarAsociacionesTabla();

            diasSeleccionados.add(Calendar.DATE, -2);

            periodo.getSelectionModel().selectFirst();
            // A combo without its skin yet (still loading) fires no action on this selection.
            cambioPeriodo();

            // One width fraction per column, in the same order as the TABLE_COLUMN indices; the
            // six values sum to 0.97.
            TableViewHelper.setTableColumnWidths(tablaCambiosPrecio,
                    new double[]{0.15, 0.17, 0.30, 0.15, 0.12, 0.08});



        } catch (Exception ex) {

            // Any failure during setup is caught, logged and shown in a dialog with no owner, and
            // initialize then returns normally.
            logger.error("ControladorVariacionesPrecios - Ha ocurrido un Error inesperado. Detalles: ", ex);

            Dialogs.showErrorDialog(null, "Ha ocurrido un Error inesperado. Detalles: " + ex.getMessage(),
                    "Error Inesperado", "Error");

        }

    }//fin Initialize()

    /**
     * Each of the six columns gets a callback that builds a new SimpleStringProperty from the
     * row's Articulo when a cell asks for its value; nothing is stored per row.
     */
    private void cargarAsociacionesTabla() {

        ((TableColumn) tablaCambiosPrecio.getColumns().get(TABLE_COLUMN_CODIGO_COMERCIAL)).setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<Articulo, String>, ObservableValue<String>>() {

                    @Override
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<Articulo, String> articulo) {

                        // Surrounding spaces of the commercial code are trimmed for display.
                        return new SimpleStringProperty(articulo.getValue().getCodigoComercial().trim());
                    }

                });

        ((TableColumn) tablaCambiosPrecio.getColumns().get(TABLE_COLUMN_MARCA_DESCRIPCION)).setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<Articulo, String>, ObservableValue<String>>() {

                    @Override
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<Articulo, String> articulo) {

                        return new SimpleStringProperty(articulo.getValue().getArticuloMarca().getDescripcion());
                    }

                });

        ((TableColumn) tablaCambiosPrecio.getColumns().get(TABLE_COLUMN_DESCRIPCION)).setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<Articulo, String>, ObservableValue<String>>() {

                    @Override
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<Articulo, String> articulo) {

                        return new SimpleStringProperty(articulo.getValue().getDescripcion());
                    }

                });

        ((TableColumn) tablaCambiosPrecio.getColumns().get(TABLE_COLUMN_ULTIMO_CAMBIO_PRECIO)).setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<Articulo, String>, ObservableValue<String>>() {

                    @Override
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<Articulo, String> articulo) {

                        // The stored last-change value is converted to a Calendar by FechaDB2Utils
                        // and then formatted as a traditional date string.
                        Calendar fecha = FechaDB2Utils.convertirAFecha(articulo.getValue().getUltCambioPrecio());
                        return new SimpleStringProperty(FechaDB2Utils.convertirFechaTradicional(fecha.getTime()));
                    }

                });

        ((TableColumn) tablaCambiosPrecio.getColumns().get(TABLE_COLUMN_PRECIO)).setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<Articulo, String>, ObservableValue<String>>() {

                    @Override
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<Articulo, String> articulo) {

                        // The price is held as a String and parsed as a float before formatting; a
                        // non-numeric price makes parseFloat throw NumberFormatException.
                        return new SimpleStringProperty(
                                FormatoNumero.formatearNumero(Float.parseFloat(articulo.getValue().getPrecio())) + "");
                    }

                });

        ((TableColumn) tablaCambiosPrecio.getColumns().get(TABLE_COLUMN_PORCENTAJE)).setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<Articulo, String>, ObservableValue<String>>() {

                    @Override
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<Articulo, String> articulo) {

                        // Only a positive previous price gives a percentage; zero or negative
                        // leaves the cell empty. Example: price "120" and previous price 100 give
                        // (120 - 100) * 100 / 100 = 20.
                        if (articulo.getValue().getPrecioanterior() > 0.0) {

                            double valorPorcentual = Float.parseFloat(articulo.getValue().getPrecio()) - articulo.getValue().getPrecioanterior();
                            valorPorcentual *= 100;

                            valorPorcentual /= articulo.getValue().getPrecioanterior();

                            return new SimpleStringProperty(FormatoNumero.formatearNumero(new BigDecimal(valorPorcentual)));
                        }

                        return new SimpleStringProperty("");
                    }

                });

        // The description column, index 2, is the only one left without centered alignment.
        TableViewHelper.alinearColumna(tablaCambiosPrecio, TABLE_COLUMN_CODIGO_COMERCIAL, Pos.CENTER);
        TableViewHelper.alinearColumna(tablaCambiosPrecio, TABLE_COLUMN_MARCA_DESCRIPCION, Pos.CENTER);
        TableViewHelper.alinearColumna(tablaCambiosPrecio, TABLE_COLUMN_ULTIMO_CAMBIO_PRECIO, Pos.CENTER);
        TableViewHelper.alinearColumna(tablaCambiosPrecio, TABLE_COLUMN_PRECIO, Pos.CENTER);
        TableViewHelper.alinearColumna(tablaCambiosPrecio, TABLE_COLUMN_PORCENTAJE, Pos.CENTER);


    }

    /**
     * Recorre el arbol de marcas/rubros y muestra los cambios de los articulos.
     * ACTION
     */
    @FXML
    private void mostrarCambios() {

        // Nothing happens when no tree node is selected.
        TreeItem<String> seleccion = (TreeItem<String>) treeView.getSelectionModel().getSelectedItem();

        boolean encontrado = false;

        if (seleccion != null) {

            try {

                // Cleared first so each selection replaces the previous list instead of adding to
                // it.
                tablaCambiosPrecio.getItems().clear();

                List<Marca> marcas = serviceArticulos.getMarcas();

                List<Rubro> rubros = serviceRubro.getRubros();

                //busco el rubro seleccionado en el arbol.
                for (Rubro unRubro : rubros) {

                    // Every rubro with a matching description adds its articles, and any match
                    // sets encontrado so the marca search below is skipped.
                    if (seleccion.getValue().equals(unRubro.getDescripcion())) {

                        for (Articulo art : serviceArticulos.getArticulos(unRubro, 10000)) {

                            // Same formula as the percentage column: price "55" against previous
                            // price 50 gives (55 - 50) * 100 / 50 = 10.
                            double valorPorcentual = Float.parseFloat(art.getPrecio()) - art.getPrecioanterior();
                            valorPorcentual *= 100;

                            valorPorcentual /= art.getPrecioanterior();


                            // An article is listed only if its last price change is strictly after
                            // the cutoff and the percentage is not zero, so one whose current
                            // price equals the previous price is left out.
                            if (FechaDB2Utils.convertirAFecha(art.getUltCambioPrecio()).after(diasSeleccionados)
                                    && valorPorcentual != 0) {

                                tablaCambiosPrecio.getItems().add(art);

                            }
                        }//for articulos rubro

                        encontrado = true;

                    }
                }//for rubros

                // Marcas are searched only when the selected text matched no rubro description;
                // every matching marca adds its articles.
                if (!encontrado) {
                    //busco la marca seleccionada en el arbol

                    for (Marca unaMarca : marcas) {

                        if (seleccion.getValue().equals(unaMarca.getDescripcion())) {

                            for (Articulo art : serviceArticulos.getArticulos(unaMarca, 10000)) {

                                double valorPorcentual = Float.parseFloat(art.getPrecio()) - art.getPrecioanterior();
                                valorPorcentual *= 100;

                                valorPorcentual /= art.getPrecioanterior();

                                if (FechaDB2Utils.convertirAFecha(art.getUltCambioPrecio()).after(diasSeleccionados)
                                        && valorPorcentual != 0) {

                                    tablaCambiosPrecio.getItems().add(art);
                                    logger.debug("mostrarCambios desc", art.getDescripcion());
                                    logger.debug("mostrarCambios valorPorcentual", Double.toString(valorPorcentual));
                                }
                            }//for articulos marcas
                        }
                    }//for marcas
                }

            } catch (ArcoreException ex) {

                // Only ArcoreException from the services is caught here; it is logged and
                // reported, and the table keeps any rows added before the failure.
                logger.error("ArcoreException - mostrarCambios", ex);

                Dialogs.showErrorDialog(null, "Ha ocurrido un Error inesperado. Detalles: " + ex.getMessage(),
                        "Error Inesperado", "Error");

            }


        }



    }//fin mostrarCambios()

    /**
     * Recalcula la fecha minima segun el periodo seleccionado y lanza el
     * subproceso que obtiene las marcas con variacion de precio.
     */
    @FXML
    private void cambioPeriodo() {

        // A new Calendar is taken on every change so offsets never add up: choosing 7 days and
        // then 48 hours gives now minus 2 days, not minus 9.
        diasSeleccionados = Calendar.getInstance();

        // A label that matches none of the four leaves the cutoff at the current moment.
        if (periodo.getSelectionModel().getSelectedItem().toString().equals("Últimas 48 hs")) {

            diasSeleccionados.add(Calendar.DATE, -2);

        } else if (periodo.getSelectionModel().getSelectedItem().toString().equals("Últimos 7 días")) {

            diasSeleccionados.add(Calendar.DATE, -7);

        } else if (periodo.getSelectionModel().getSelectedItem().toString().equals("Último mes")) {

            // Calendar month arithmetic keeps the day of month when it exists and otherwise clamps
            // it, so March 31 minus one month gives the last day of February.
            diasSeleccionados.add(Calendar.MONTH, -1);

        } else if (periodo.getSelectionModel().getSelectedItem().toString().equals("Últimos 6 meses")) {

            diasSeleccionados.add(Calendar.MONTH, -6);

        }

        try {

            // The combo is disabled before the background work starts and is itself passed to
            // Subproceso.
            periodo.setDisable(true);

            logger.debug("cambioPeriodo diasseleccionados", diasSeleccionados.getTime().toString());

            //Creo el subproceso para obtener las marcas con variacion precio del periodo
            Subproceso p1 = new Subproceso(treeView, progressBar,
                    "Obtener marcas con variacion precio", diasSeleccionados, periodo);


            //Inicializo la tabla
            tablaCambiosPrecio.getItems().clear();

            //Inicio el subproceso
            p1.start();



        } catch (Exception ex) {

            // Errors while building or starting the Subproceso are logged and shown in a dialog.
            logger.error("Exception - cambioPeriodo", ex);

            Dialogs.showErrorDialog(null, "Ha ocurrido un Error inesperado. Detalles: " + ex.getMessage(),
                    "Error Inesperado", "Error");

        }



    }//fin cambioPeriodo()



}//fin ControladorVariacionesPrecios
