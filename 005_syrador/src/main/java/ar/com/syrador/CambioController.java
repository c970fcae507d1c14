/*
 * Backs a form that shows the installation number, client name and client number read from the
 * injected ServiceCliente, and lets the user replace the installation number. Being a prototype
 * Spring bean, it is created anew for each FXML load, and its @FXML fields are filled before
 * initialize runs. On change, the typed text is validated as a positive int, stored through the
 * service, and the field is locked.
 */
package ar.com.syrador;

import ar.com.syrador.exceptions.NroClientePositivoException;
import ar.com.syrador.guiUtiles.Dialog;
import ar.com.syrador.servicios.ServiceCliente;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;

@Named
@Scope(value = "prototype")
public class CambioController implements Initializable {

	private static final Logger logger = LoggerFactory.getLogger(CambioController.class);

	@Inject
	private ServiceCliente clienteService;

	@FXML
	private Label lblNroInstall;
	@FXML
	private Label lblNroCliente;
	@FXML
	private Label lblNombreCliente;
	@FXML
	private TextField txtNroInstall;

	@FXML
	private void cancelarCambio(ActionEvent event) {
		// Ends the whole JavaFX application, not only this window.
		Platform.exit();
	}

	@FXML
	private void cambiarNroInstall(ActionEvent event) {
		
		String nroIngresado = txtNroInstall.getText();
		// The label shows the raw input before validation, so "abc" appears there even though
		// nothing is saved.
		lblNroInstall.setText(nroIngresado);

		if (validarNroInstall(nroIngresado)) {

			// This parse cannot fail, because validation already parsed the same string.
			clienteService.setIdInstalacion(Integer.parseInt(nroIngresado));
			// Locking the field allows only one successful change per window.
			txtNroInstall.setDisable(true);
			Dialog.showInfo("Éxito", "Se Modifico Correctamente el Número de Instalación.");
		} 
	}

	private boolean validarNroInstall(String nroInstallStr) {

		try {

			int numeroInstall = Integer.parseInt(nroInstallStr);

			// "0" and "-5" parse but land here and show the positive-number message; "3000000000"
			// exceeds int range and takes the NumberFormatException path instead.
			if (numeroInstall <= 0) {
				throw new NroClientePositivoException();
			}

			return true;

		} catch (NroClientePositivoException ex) {
			
			Dialog.showInfo("Número de Instalción Invalido", "El número de Instalación debe ser un entero positivo.");
			return false;

		} catch (NumberFormatException ex) {
		
			Dialog.showInfo("Número de Instalción Invalido", "El número de Instalación debe ser numérico.");
			return false;
		}

	}

	@Override
	public void initialize(URL url, ResourceBundle rb) {

		// Any failure in the service reads is only logged, and labels after the failing step keep
		// their FXML text.
		try {

			int nroInstall = clienteService.getIdInstalacion();
			lblNroInstall.setText(Integer.toString(nroInstall));

			String nombre = clienteService.getNombreCliente();

			lblNombreCliente.setText(nombre);

			int nroCliente = clienteService.getNumeroCliente();
			lblNroCliente.setText(Integer.toString(nroCliente));

		} catch (Exception ex) {
			logger.error("CambioController initialize", ex);
		}

	}

}
