/*
 * Builds a borderless, application-modal window that asks the user for one value and returns it
 * typed as T. The constructor loads the FXML layout, takes its controller and hands it this stage.
 * The setters here forward to the controller, and getResponse reads what the controller stored
 * when a button was pressed. The nested validator interface checks the value and, through
 * getValidatedClass, tells the controller which type to parse the text into.
 */
package ar.com.syrador.component.inputdialog;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.paint.Color;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class SimpleInputDialog<T> extends Stage {

    private static final String INPUT_DIALOG_CSS_URL = SimpleInputDialog.class.getResource("input-dialog.css")
	    .toExternalForm();
    private SimpleInputDialogController<T> controller;

    public SimpleInputDialog() throws IOException {
	super(StageStyle.TRANSPARENT);
	initModality(Modality.APPLICATION_MODAL);
	FXMLLoader loader = new FXMLLoader(SimpleInputDialog.class.getResource("inputDialog.fxml"));
	// A transparent stage style with a transparent scene fill lets the stylesheet draw the window
	// shape. The controller gets the stage so toolbar drags can move it.
	Scene scene = new Scene((Parent) loader.load(), Color.TRANSPARENT);
	this.controller = loader.getController();
	controller.setStage(this);
	this.setScene(scene);
	scene.getStylesheets().addAll(INPUT_DIALOG_CSS_URL);
    }

    /**
     * Null until the user accepts a valid value or cancels.
     */
    public SimpleDialogResponse<T> getResponse() {
	return controller.getResponse();
    }

    public void setWindowTitle(String title) {
	controller.setWindowTitle(title);
    }

    public void setHeader(String header) {
	controller.setHeader(header);
    }

    public void setInputFieldValidator(FieldValidator<T> validator) {
	controller.setInputFieldValidator(validator);
    }

    public void setInputLabel(String inputLabel) {
	controller.setInputLabel(inputLabel);
    }

    public void setInitValue(String initValue) {
	controller.setInputValue(initValue);
    }

    public final static class SimpleDialogResponse<T> {

	private boolean canceled;
	private T value;

	public SimpleDialogResponse(boolean canceled, T value) {
	    this.canceled = canceled;
	    this.value = value;
	}

	public boolean isCanceled() {
	    return canceled;
	}

	public T getValue() {
	    return value;
	}

    }

    public interface FieldValidator<T> {
	void validate(T value) throws FieldValidationException;
	Class<T> getValidatedClass();
    }

    public final static class FieldValidationException extends Exception {
	private static final long serialVersionUID = 4833801744843369997L;
	private String message;

	public FieldValidationException(String message) {
	    this.message = message;
	}

	@Override
	public String getMessage() {
	    return message;
	}

    }

}
