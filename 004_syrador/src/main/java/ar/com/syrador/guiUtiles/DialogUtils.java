/*
 * Shows error, warning, information, loading, toast, input and list dialogs for the JavaFX client.
 * The showError and showWarning overloads lead from exceptions or Message values down to one
 * method per kind. That method hands the texts to Dialogs through Platform.runLater, so callers on
 * any thread return before the dialog appears. A Message supplies the detail, formatted with
 * params, and the title, while a GENERAL_*_WINDOW_TITLE message supplies the window title. The
 * input and list dialogs instead build and show their windows on the calling thread.
 */
package ar.com.syrador.guiUtiles;

import ar.com.syrador.CatalogoFX;
import ar.com.syrador.component.inputdialog.SimpleInputDialog;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.utiles.messages.Message;

import java.io.IOException;
import java.util.List;

import javafx.application.Platform;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.collections.ObservableList;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Dialogs;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.Window;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utilitario genérico para la creación de diálogos
 */
final public class DialogUtils {

	private static final Logger LOGGER = LoggerFactory.getLogger(DialogUtils.class);
	/**
	 * Resolved once when the class is initialized, then added to each loading dialog's scene.
	 */
	private static final String DIALOGS_LOADING_CSS_URL = CatalogoFX.class.getResource("css/loading.css").toExternalForm();
	
	final public static void showError(Throwable exception) {
		showError(null, exception);
	}
	
	final public static void showError(Stage owner, Throwable exception) {
		showError(owner, exception, Message.GENERAL_ERROR);
	}
	
	/**
	 * An ArcoreException supplies its own message and params. Any other throwable, including null,
	 * falls back to defaultMessage, and its own text is not shown.
	 */
	final public static void showError(Stage owner, Throwable exception, Message defaultMessage) {
		if (exception instanceof ArcoreException) {
			ArcoreException aException = (ArcoreException)exception;
			showError(owner, aException.getErrorMessage(), aException.getParams());
		} else {
			showError(owner, defaultMessage);
		}
	}
	
	/**
	 * Mostrar un diálogo de error sin dueño
	 */
	final public static void showError(Message errorMessage, Object... params) {
		showError(null, errorMessage, params);
	}
	
	/**
	 * Mostrar un diálogo de error 
	 */
	final public static void showError(Stage owner, Message errorMessage, Object... params) {
		// The message detail and title are computed here on the caller's thread, before the
		// display is deferred.
		showError(owner, errorMessage.getMessageDetail(params), errorMessage.getMessageTitle(),
				Message.GENERAL_ERROR_WINDOW_TITLE.getMessageDetail());
	}
	
	/**
	 * Every error, the last one included, is followed by NEW_LINE_SEPARATOR, so ["a", "b"] becomes
	 * "a", separator, "b", separator. The owner window comes from the node's scene, so the node
	 * must already be in a scene.
	 */
	public static void showError(Node stageOrigin, List<String> errors) {
		StringBuffer sb = new StringBuffer();
		for(String error: errors) {
			sb.append(error).append(ar.com.syrador.utiles.Constants.NEW_LINE_SEPARATOR);
		}
		showError((Stage)stageOrigin.getScene().getWindow(), sb.toString(), 
				Message.GENERAL_VALIDATION_ERROR_TITLE.getMessageDetail(), Message.GENERAL_ERROR_WINDOW_TITLE.getMessageDetail());
	}
	
	public static void showError(final Stage owner, final String errorMessage, final String messageTitle, final String windowTitle) {
		// Deferred to the JavaFX application thread, so this method returns before the dialog is
		// shown.
		Platform.runLater(new Runnable() {
			@Override
			public void run() {
				Dialogs.showErrorDialog(owner, errorMessage, messageTitle, windowTitle);	
			}
		});
	}
	
	final public static void showWarning(Stage owner, Message warningMessage, Object... params) {
		showWarning(owner, warningMessage.getMessageDetail(params), warningMessage.getMessageTitle(),
				Message.GENERAL_WARNING_WINDOW_TITLE.getMessageDetail());
	}
	
	public static void showWarning(final Stage owner, final String warningMessage, final String messageTitle, final String windowTitle) {
		Platform.runLater(new Runnable() {
			@Override
			public void run() {
				Dialogs.showWarningDialog(owner, warningMessage, messageTitle, windowTitle);	
			}
		});
	}
	
	/**
	 * Mostrar un diálogo de warning sin dueño
	 */
	final public static void showWarning(Message message, Object... params) {
		showWarning(null, message, params);
	}
	
	/**
	 * Mostrar un diálogo informativo sin dueño
	 */
	final public static void showInfoDialog(Message message, Object... params) {
		showInfoDialog(null, message, params);
	}
	
	/**
	 * Unlike showError, the message text is computed inside the deferred task, so params are read
	 * when that task runs.
	 */
	final public static void showInfoDialog(final Stage owner, final Message message, final Object... params) {
		Platform.runLater(new Runnable() {
			@Override
			public void run() {
				Dialogs.showInformationDialog(owner, message.getMessageDetail(params), message.getMessageTitle(), Message.GENERAL_INFO_WINDOW_TITLE.getMessageDetail());	
			}
		});
	}
	
	/**
	 * Mostrar un diálogo de carga
	 */
	final public static Stage showLoadingDialog(final Window owner, final ReadOnlyStringProperty labelBindProperty) {
		// The Stage is created and returned at once, while modality, owner, scene and display are
		// set later on the FX thread. initModality and initOwner must run before show, because a
		// stage that is already shown rejects them.
		final Stage dialog = new Stage(StageStyle.TRANSPARENT);
		Platform.runLater(new Runnable() {
			@Override
			public void run() {
				try {
					dialog.initModality(Modality.APPLICATION_MODAL);  
					dialog.initOwner(owner);
					ArcoreFxmlLoader loader = new ArcoreFxmlLoader(CatalogoFX.class.getResource("fxml/loading.fxml"));
					dialog.setScene(new Scene(loader.<Parent>load(), Color.TRANSPARENT));
					dialog.getScene().getStylesheets().addAll(DIALOGS_LOADING_CSS_URL);
					// The label is found by its id in loading.fxml; without a property it is
					// simply left unbound.
					Label label = (Label)dialog.getScene().lookup("#loadingLabel");
					if (labelBindProperty != null) {
						label.textProperty().bind(labelBindProperty);
					}
					dialog.centerOnScreen();
					dialog.show();
				} catch(IOException e) {
					// If loading fails, the returned Stage is never shown, and the error dialog
					// has no owner.
					LOGGER.error("Ocurrió un error al intentar mostra el diálogo de loading", e);
					DialogUtils.showError(e);
				}
			}
		});
		return dialog;
	}
	
	/**
	 * Mostrar un toast con el texto indicado
	 */
	final public static Stage showToastDialog(Window owner, final String toastText) {
		return ToastDialog.showToastDialog(owner, toastText); 
	}
	
	/**
	 * Mostrar un diálogo de carga sin dueño y sin Label
	 */
	final public static Stage showLoadingDialog() {
		return showLoadingDialog(null, null);
	}
	
	/**
	 * Mostrar un diálogo para ingreso de datos de un campo con el tipo de datos indicado con validación
	 */
	final public static <T> SimpleInputDialog.SimpleDialogResponse<T> showInputDialog(Stage owner, String inputLabel, String header, String title, String initValue, SimpleInputDialog.FieldValidator<T> validator) {		
		// Stays null if the dialog could not be built, so callers must handle a null response.
		SimpleInputDialog.SimpleDialogResponse<T> response = null;
		try {
			SimpleInputDialog<T> dialog = new SimpleInputDialog<>();
			dialog.initOwner(owner);
			dialog.setWindowTitle(title);
			dialog.setHeader(header);
			dialog.setInputFieldValidator(validator);
			dialog.setInputLabel(inputLabel);
			dialog.setInitValue(initValue);
			dialog.showAndWait();
			response = dialog.getResponse();
		} catch(IOException e) {
			LOGGER.error("Ocurrió un error instanciando el diálogo", e);
			showError(e);
		} 
		
		return response;
	}
	
	/**
	 * Mostrar un diálogo de información del tipo lista.
	 */
	final public static void showInformationDialog(Stage owner, String message, List<String> data, String masthead, String title) {
		try {
			VBox parent = FXMLLoader.<VBox>load(CatalogoFX.class.getResource("component/listInformationDialog.fxml"));
			
			Label label = (Label)parent.lookup("#descripcionLabel");
			label.setText(message);
			ScrollPane scroller = (ScrollPane)parent.lookup("#dataScrollerContainer");
			VBox dataContainer = (VBox)scroller.getContent();
			ObservableList<Node> nodes = dataContainer.getChildren();
			// Each entry becomes one label that does not wrap, with a tooltip holding the full
			// text, so a long entry stays on one line and can still be read from its tooltip.
			for (String d : data) {
				Label dataLabel = new Label(d);
				dataLabel.setWrapText(false);
				dataLabel.setTooltip(new Tooltip(d));
				nodes.add(dataLabel);
			}
			
			// This dialog is built and shown on the calling thread, unlike the deferred error
			// dialogs.
			Dialogs.showCustomDialog(owner, parent, masthead, title, Dialogs.DialogOptions.OK, null);
		} catch (IOException e) {
			LOGGER.error("Ocurrió un error instanciando el diálogo", e);
			showError(e);
		}
	}
	
}
