/*
 * Shows the list of company branches with contact details and preselects a main branch. initialize
 * loads the branches and stores the list indexes of the head office and, when one is found, the
 * client's best-matching branch. The two buttons and the initial selection all go through
 * mostrarSucursal using those stored indexes. Each list cell loads its own FXML layout, fills its
 * labels from the branch, and requests the branch image asynchronously. The download callback is
 * applied back on the FX thread.
 */
package ar.com.syrador;

import ar.com.syrador.entidades.Sucursal;
import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.model.dto.DownloadedImageDTO;
import ar.com.syrador.servicios.ServiceContactos;
import ar.com.syrador.servicios.ServiceImagenes;
import ar.com.syrador.utiles.ImageDownloadCallback;
import ar.com.syrador.utiles.messages.Message;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.util.Callback;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
public class ControladorContacto implements Initializable {
	protected static final Logger logger = LoggerFactory.getLogger(ControladorContacto.class);

	@FXML
	private ListView<Sucursal> contactosListView;
	@FXML
	private Label descripcionLabel;

	@Inject
	private ServiceContactos contactosService;
	@Inject
	private ServiceImagenes imagenesService;

	private enum SucursalesPrincipales {
		CASA_CENTRAL, MI_SUCURSAL
	}

	/**
	 * Maps each main branch to its index in the list shown by the ListView; it is filled once in
	 * initialize.
	 */
	Map<SucursalesPrincipales, Integer> sucursalesPrincipales = new EnumMap<SucursalesPrincipales, Integer>(
			SucursalesPrincipales.class);

	@Override
	public void initialize(URL url, ResourceBundle rb) {
		List<Sucursal> sucursales = contactosService.getSucursales();
		Sucursal miSucursal = contactosService.findBestSucursalForClient();
		Sucursal casaCentralSucursal = contactosService.findSucursalCentral();
		sucursalesPrincipales.put(SucursalesPrincipales.CASA_CENTRAL, sucursales.indexOf(casaCentralSucursal));
		// The client branch may be absent; then MI_SUCURSAL has no entry and its button does
		// nothing.
		if (miSucursal != null) {
			sucursalesPrincipales.put(SucursalesPrincipales.MI_SUCURSAL, sucursales.indexOf(miSucursal));
		}

		descripcionLabel.setText(Message.CONTACTO_DESCRIPCION_GENERAL.getMessageDetail(sucursales.size()));
		contactosListView.setItems(FXCollections.<Sucursal> observableList(sucursales));
		contactosListView.setCellFactory(new Callback<ListView<Sucursal>, ListCell<Sucursal>>() {
			@Override
			public ListCell<Sucursal> call(ListView<Sucursal> list) {
				try {
					// The cell constructor loads FXML and can throw IOException; the error is
					// logged and null is returned as the cell.
					return new ContactoCell();
				} catch (IOException e) {
					logger.error("Ocurrio un error cuando se renderizaban los datos de contacto", e);
					return null;
				}
			}
		});

		// Deferred to a later FX pulse so the selection runs after initialize returns. It prefers
		// the client's branch and falls back to the head office.
		Platform.runLater(new Runnable() {

			@Override
			public void run() {
				SucursalesPrincipales sucursalInicial = SucursalesPrincipales.CASA_CENTRAL;
				if (sucursalesPrincipales.containsKey(SucursalesPrincipales.MI_SUCURSAL)) {
					sucursalInicial = SucursalesPrincipales.MI_SUCURSAL;
				}
				mostrarSucursal(sucursalInicial);
			}
		});

	}

	private void mostrarSucursal(SucursalesPrincipales sucursalAMostrar) {
		Integer sucursalIndex = sucursalesPrincipales.get(sucursalAMostrar);
		// Null only when the key was never stored. The same index drives scroll, selection and
		// focus so all three stay in step.
		if (sucursalIndex != null) {
			contactosListView.scrollTo(sucursalIndex);
			contactosListView.getSelectionModel().select(sucursalIndex);
			contactosListView.getFocusModel().focus(sucursalIndex);
		}
	}

	@FXML
	private void onMiSucursalPressed(ActionEvent event) {
		mostrarSucursal(SucursalesPrincipales.MI_SUCURSAL);
	}

	@FXML
	private void onCasaCentralPressed(ActionEvent event) {
		mostrarSucursal(SucursalesPrincipales.CASA_CENTRAL);
	}

	private class ContactoCell extends ListCell<Sucursal> implements ImageDownloadCallback<Sucursal> {
		private HBox root;
		private ImageView contactoImageView;

		/**
		 * Each cell holds its own copy of contactoDetalle.fxml; the image view is looked up once,
		 * while the labels are looked up on every update.
		 */
		public ContactoCell() throws IOException {
			ArcoreFxmlLoader loader = new ArcoreFxmlLoader(this.getClass().getResource("fxml/contactoDetalle.fxml"));
			root = (HBox) loader.load();
			contactoImageView = (javafx.scene.image.ImageView) root.lookup("#image");

		}

		@Override
		public void updateItem(Sucursal item, boolean empty) {
			super.updateItem(item, empty);
			if (!empty && item != null) {
				Label sucursal = (Label) root.lookup("#sucursal");
				Label telefono = (Label) root.lookup("#telefono");
				Label mail = (Label) root.lookup("#mail");
				Label whatsapp = (Label) root.lookup("#whatsapp");
				Label direccion = (Label) root.lookup("#direccion");
				Label cp = (Label) root.lookup("#cp");
				// Passes this cell as the callback, so the result arrives in onDownloaded tagged
				// with the branch that asked for it.
				imagenesService.loadImage(item, item.getImagenPath(), null, this);

				String sucursalText = Message.CONTACTO_SUCURSAL.getMessageDetail(item.getNombre(), item.getProvincia()
						.trim());

				sucursal.setText(sucursalText);
				telefono.setText(item.getTelefono1());
				mail.setText(item.getMail());
				// The mobile number is shown with a leading plus sign, e.g. 5491100000000 becomes
				// +5491100000000.
				whatsapp.setText("+" + item.getCelular());
				direccion.setText(item.getDomicilio());
				cp.setText(item.getCpostalnuevo());
				setGraphic(root);
			} else {
				// Empty or reused-for-nothing cells drop their graphic so no stale layout is
				// shown.
				setGraphic(null);
			}
		}

		@Override
		public void onDownloaded(final DownloadedImageDTO downloadResult, final Sucursal imageOwner) {
			// The callback may arrive off the FX thread, so the image view is updated inside
			// runLater.
			Platform.runLater(new Runnable() {

				@Override
				public void run() {
					// Cells are reused while scrolling; if the cell now shows another branch, the
					// late image is discarded rather than shown on the wrong entry.
					if (imageOwner != getItem()) {
						return;
					}
					// try-with-resources closes the file stream once the Image has been
					// constructed from it.
					try (FileInputStream inputStream = new FileInputStream(downloadResult.getFile())) {
						Image imagen = new Image(inputStream);
						contactoImageView.setImage(imagen);
					} catch (IOException e) {
						logger.error("Ocurrió un error realizando la obteniendo la imagen de contacto", e);
					}
				}
			});

		}
	}

}
