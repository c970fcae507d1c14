/*
 * Drives the input dialog's form: the custom toolbar drags the window, and the typed text is
 * parsed and validated on accept, with the outcome recorded as a response. Accept parses the text
 * into the validator's declared class, runs the validator, stores a non-canceled response and
 * hides the window. A validation failure leaves the window open and shows the message in the error
 * label. Cancel stores a canceled response with no value. A validator must be set before the user
 * presses accept, and the stage before the toolbar is dragged.
 */
package ar.com.syrador.component.inputdialog;

import java.net.URL;
import java.util.ResourceBundle;

import ar.com.syrador.component.inputdialog.SimpleInputDialog.FieldValidationException;
import ar.com.syrador.component.inputdialog.SimpleInputDialog.FieldValidator;
import ar.com.syrador.component.inputdialog.SimpleInputDialog.SimpleDialogResponse;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

public class SimpleInputDialogController<T> implements Initializable {
    @FXML
    private Pane toolBar;
    @FXML
    private Button buttonAccept;
    @FXML
    private Button buttonCancel;
    @FXML
    private Label windowTitleLabel;
    @FXML
    private Label descriptionLabel;
    @FXML
    private Label fieldLabel;
    @FXML
    private Label errorLabel;
    @FXML
    private TextField fieldValue;
    private FieldValidator<T> validator;
    private SimpleDialogResponse<T> response;
    private double mouseDragOffsetX;
    private double mouseDragOffsetY;
    private Stage stage;

    public SimpleInputDialogController() {
    }

    @Override
    public void initialize(URL location, ResourceBundle resources) {
	// Pressing records the pointer's offset inside the scene so that dragging keeps that point
	// under the cursor. Pressing at scene 20,10 and dragging to screen 500,300 puts the window at
	// 480,290.
	toolBar.setOnMousePressed(new EventHandler<MouseEvent>() {
	    @Override
	    public void handle(MouseEvent event) {
		mouseDragOffsetX = event.getSceneX();
		mouseDragOffsetY = event.getSceneY();
	    }
	});

	toolBar.setOnMouseDragged(new EventHandler<MouseEvent>() {
	    @Override
	    public void handle(MouseEvent event) {
		stage.setX(event.getScreenX() - mouseDragOffsetX);
		stage.setY(event.getScreenY() - mouseDragOffsetY);
	    }
	});
    }

    public SimpleDialogResponse<T> getResponse() {
	return response;
    }

    public void setWindowTitle(String title) {
	windowTitleLabel.setText(title);
    }

    public void setHeader(String header) {
	descriptionLabel.setText(header);
    }

    public void setInputFieldValidator(FieldValidator<T> validator) {
	this.validator = validator;
    }

    public void setInputValue(String initValue) {
	fieldValue.setText(initValue);
    }

    public void setInputLabel(String inputLabel) {
	fieldLabel.setText(inputLabel);
    }

    @FXML
    private void onAcceptButtonPress(ActionEvent event) {
	try {
	    // The validator's class chooses the parser, so validation sees an already converted value.
	    // The cast is unchecked because parseValue returns Object.
	    T value = (T) parseValue(fieldValue.getText(), validator.getValidatedClass());
	    validator.validate(value);
	    response = new SimpleDialogResponse<>(false, value);
	    ((Node) event.getTarget()).getScene().getWindow().hide();

	} catch (FieldValidationException e) {
	    showError(e.getMessage());
	}
    }

    /**
     * String returns the text as is. Integer and Double are parsed, and a parse failure becomes a
     * validation message. Any other class yields null. For Integer, "42" gives 42 while "4.2"
     * fails.
     */
    private Object parseValue(String text, Class<T> validatedClass) throws FieldValidationException {
	if (String.class.isAssignableFrom(validatedClass)) {
	    return text;
	}

	try {
	    if (Integer.class.isAssignableFrom(validatedClass)) {
		return Integer.parseInt(text);
	    }
	} catch (NumberFormatException ex) {
	    throw new FieldValidationException("El valor debe ser un número entero");
	}

	try {
	    if (Double.class.isAssignableFrom(validatedClass)) {
		return Double.parseDouble(text);
	    } else {
		return null; // unsupported type
	    }
	} catch (NumberFormatException ex) {
	    throw new FieldValidationException("El valor debe ser un número decimal");
	}
    }

    private void showError(String message) {
	errorLabel.setText(message);
	errorLabel.setVisible(true);
    }

    @FXML
    private void onCancelButtonPress(ActionEvent event) {
	response = new SimpleDialogResponse<>(true, null);
	((Node) event.getTarget()).getScene().getWindow().hide();
    }

    public void setStage(Stage stage) {
	this.stage = stage;
    }

}
