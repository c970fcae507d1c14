/*
 * Search panel controller that turns button actions and shortcut keys in the search field into
 * calls on the injected ControladorMarcoGeneral, passing either a numeric mode (1, 2, 3) or the
 * typed search text.
 */
package ar.com.syrador;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.FlowPane;

import javax.inject.Inject;
import javax.inject.Named;

@Named
public class ControladorArticulos implements Initializable {

	@FXML
	private FlowPane flowPaneRubroMarca;
	@FXML
	private TextField busquedaIngresada;

	@Inject
	private ControladorMarcoGeneral controladorMarcoGeneral;

	@Override
	public void initialize(URL url, ResourceBundle rb) {
	}

	@FXML
	private void cargarBusquedaRubroMarca() {
		controladorMarcoGeneral.handleProductosAction(1);
	}

	@FXML
	private void cargarBusquedaFabricante() {
		controladorMarcoGeneral.handleProductosAction(2);

	}

	@FXML
	private void cargarBusquedaMotor() {
		controladorMarcoGeneral.handleProductosAction(3);

	}

	@FXML
	private void cargarBusquedaGeneral() {
		controladorMarcoGeneral.showBusquedaGeneralTab(busquedaIngresada.getText());
	}

	@FXML
	private void onKeyReleasedBucarGeneral(KeyEvent key) {

		// The if blocks are independent and compare against distinct keys, so at most one action
		// runs per key release.
		if (key.getCode() == KeyCode.ENTER || key.getCode() == KeyCode.F9) {
			cargarBusquedaGeneral();
		}
		if (key.getCode() == KeyCode.F10) {
			cargarBusquedaRubroMarca();
		}
		if (key.getCode() == KeyCode.F11) {
			cargarBusquedaFabricante();
		}
		if (key.getCode() == KeyCode.F12) {
			cargarBusquedaMotor();
		}

	}

}
