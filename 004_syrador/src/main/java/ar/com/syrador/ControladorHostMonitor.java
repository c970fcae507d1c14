/*
 * Fills an FXML host-monitor panel with free disk and RAM figures and with five connectivity
 * checks, each shown as a spinner that turns into a check or cancel image. initialize and the
 * button handler both run checkeosServ and then checkeosMaq. checkeosServ resets every check to
 * spinning and runs a ConnectivityTask on a new thread. A progress listener marks a check green
 * when the progress equals that check's percentage. On failure or cancellation, a state listener
 * marks every check still spinning as failed.
 */
package ar.com.syrador;

import ar.com.syrador.servicios.ServiceHostInformation;
import ar.com.syrador.task.ConnectivityTask;
import ar.com.syrador.utiles.FormatoNumero;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.concurrent.Task;
import javafx.concurrent.Worker;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * FXML Controller class
 */
@Named
public class ControladorHostMonitor implements Initializable {

	@FXML
	private Label lblVelicidadInt;
	@FXML
	private Label lblMemRam;
	@FXML
	private Label lblEspacioDisco;
	@FXML
	private Label lblEstado;

	@FXML
	private ImageView imgInet;
	@FXML
	private ImageView imgActualiza;
	@FXML
	private ImageView imgConsulta;
	@FXML
	private ImageView imgWSActualiza;
	@FXML
	private ImageView imgWSConsulta;

	@FXML
	private ProgressIndicator prgInet;
	@FXML
	private ProgressIndicator prgActualiza;
	@FXML
	private ProgressIndicator prgConsulta;
	@FXML
	private ProgressIndicator prgWSActualiza;
	@FXML
	private ProgressIndicator prgWSConsulta;

	private static final Logger LOGGER = LoggerFactory.getLogger(ControladorHostMonitor.class);

	/**
	 * Injected by the container, so the controller must be created through it for this field to be
	 * set.
	 */
	@Inject 
	private ServiceHostInformation serviceHostInformation;

	@FXML
	private void handleButtonAction(ActionEvent event) {
		checkeosServ();
		checkeosMaq();
		
	}
	
	/**
	 * Reads the service values as bytes: 2147483648 / 1024 / 1024 / 1024 shows 2 GB, and RAM is
	 * divided only twice to show MB.
	 */
	private void checkeosMaq() {
		// checkeo de ram y disco duro
		lblEspacioDisco.setText(FormatoNumero.formatearNumero(serviceHostInformation.getFreeDiskSpace() / 1024F / 1024F / 1024F) + " GB");
		lblMemRam.setText(FormatoNumero.formatearNumero(serviceHostInformation.getFreeRamMemory() / 1024F / 1024F) + " MB");
	}

	/**
	 * Each call loads a new Image from a path relative to this class's package.
	 */
	private Image getImageCheck() {
		return new Image(getClass().getResource("assets/check-green.png").toExternalForm());
	}

	private Image getImageCancel() {
		return new Image(getClass().getResource("assets/cancel.png").toExternalForm());
	}

	private void checkeosServ() {

		// checkeo de red y servicios.
		lblEstado.setText("Verificando...");

		// Clearing the images and showing the spinners first means a re-run starts with no earlier
		// result on screen.
		imgInet.setImage(null);
		imgActualiza.setImage(null);
		imgWSActualiza.setImage(null);
		imgConsulta.setImage(null);
		imgWSConsulta.setImage(null);

		prgInet.setVisible(true);
		prgActualiza.setVisible(true);
		prgWSActualiza.setVisible(true);
		prgConsulta.setVisible(true);
		prgWSConsulta.setVisible(true);

		Task<Void> task = new ConnectivityTask();

		// JavaFX delivers Task progress changes on the application thread, so the controls can be
		// updated here directly. Each check turns green only when the progress equals exactly its
		// own percentage.
		task.progressProperty().addListener(new ChangeListener<Number>() {
			@Override
			public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
				if (ConnectivityTask.ConectivityEnum.INTERNET.getPercentage() == observable.getValue().doubleValue()) {
					prgInet.setVisible(false);
					imgInet.setImage(getImageCheck());
				}
				if (ConnectivityTask.ConectivityEnum.ARCORE_REACHABLE.getPercentage() == observable.getValue().doubleValue()) {
					prgActualiza.setVisible(false);
					imgActualiza.setImage(getImageCheck());
				}
				if (ConnectivityTask.ConectivityEnum.ARCORE_ONLINE.getPercentage() == observable.getValue().doubleValue()) {
					prgWSActualiza.setVisible(false);
					imgWSActualiza.setImage(getImageCheck());
				}
				if (ConnectivityTask.ConectivityEnum.ARCORE_REFACTOR_REACHABLE.getPercentage() == observable.getValue().doubleValue()) {
					prgConsulta.setVisible(false);
					imgConsulta.setImage(getImageCheck());
				}
				if (ConnectivityTask.ConectivityEnum.ARCORE_REFACTOR_ONLINE.getPercentage() == observable.getValue().doubleValue()) {
					prgWSConsulta.setVisible(false);
					imgWSConsulta.setImage(getImageCheck());
				}
			}
		});

		task.stateProperty().addListener(new ChangeListener<Worker.State>() {
			@Override
			public void changed(ObservableValue<? extends Worker.State> observableValue, Worker.State oldState, Worker.State newState) {

				if (newState == Worker.State.SUCCEEDED) {
					lblEstado.setText("Optimo");
				}
				// A visible spinner here means that check never reached its percentage. Checks
				// already marked green keep their images.
				if (newState == Worker.State.FAILED || newState == Worker.State.CANCELLED) {

					if (prgInet.isVisible()) {
						prgInet.setVisible(false);
						imgInet.setImage(getImageCancel());
					}
					if (prgActualiza.isVisible()) {
						prgActualiza.setVisible(false);
						imgActualiza.setImage(getImageCancel());
					}
					if (prgWSActualiza.isVisible()) {
						prgWSActualiza.setVisible(false);
						imgWSActualiza.setImage(getImageCancel());
					}
					if (prgConsulta.isVisible()) {
						prgConsulta.setVisible(false);
						imgConsulta.setImage(getImageCancel());
					}
					if (prgWSConsulta.isVisible()) {
						prgWSConsulta.setVisible(false);
						imgWSConsulta.setImage(getImageCancel());
					}
					lblEstado.setText("No Optimo");
				}
			}
		});

		// Runs off the FX thread so the window stays responsive while connectivity is probed.
		new Thread(task).start();
	}

	@Override
	public void initialize(URL url, ResourceBundle rb) {
		checkeosServ();
		checkeosMaq();
	}

}
