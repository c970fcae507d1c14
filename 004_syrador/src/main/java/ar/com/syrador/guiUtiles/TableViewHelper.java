package ar.com.syrador.guiUtiles;

import javafx.geometry.Pos;
import javafx.scene.control.TableView;

/**
 * Utilitario genérico para las tablas
 */
public abstract class TableViewHelper {

	/**
	 * Binds each column's preferred width to its fraction of the table width.
	 */
	public static void setTableColumnWidths(TableView<?> tableView, double[] anchos) {
		for (int i = 0; i < anchos.length && i < tableView.getColumns().size(); i++) {
			tableView.getColumns().get(i).prefWidthProperty().bind(tableView.widthProperty().multiply(anchos[i]));
		}
	}

	/**
	 * The column style reaches its cells, so the cell factories already set are kept.
	 */
	public static void alinearColumna(TableView<?> tableView, int columna, Pos alineacion) {
		tableView.getColumns().get(columna).setStyle("-fx-alignment: " + alineacion.name().replace('_', '-') + ";");
	}

	public static void refreshTableView(TableView<?> tableView) {
		tableView.refresh();
	}
}
