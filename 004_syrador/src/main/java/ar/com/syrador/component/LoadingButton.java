/*
 * Pairs a button with a progress indicator in one StackPane loaded from its own FXML, and shows
 * exactly one of them at a time through showLoading and hideLoading. The remaining methods forward
 * text, style, size, tooltip and click settings to the inner button.
 */
package ar.com.syrador.component;

import java.io.IOException;

import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.Button;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.Tooltip;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.StackPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadingButton extends StackPane {

	protected static final Logger LOGGER = LoggerFactory
			.getLogger(LoadingButton.class);

	@FXML
	private Button button;

	@FXML
	private ProgressIndicator loadingIndicator;

	public LoadingButton() {
		final FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("loadingButton.fxml"));
		fxmlLoader.setRoot(this);
		fxmlLoader.setController(this);
		try {
			fxmlLoader.load();
		} catch (IOException exception) {
			throw new RuntimeException(exception);
		}
	}


	public void hideLoading() {
		loadingIndicator.setVisible(false);
		button.setVisible(true);
	}
	
	public void showLoading() {
		loadingIndicator.setVisible(true);
		button.setVisible(false);
	}
	
	public void setButtonTooltip(String tooltipText) {
		// A null or blank text is ignored; each non-blank call installs a new tooltip on the
		// button.
		if (tooltipText != null && tooltipText.trim().length() > 0) {
			Tooltip.install(button, new Tooltip(tooltipText));
		}
	}

    public void setButtonStyle(String style) {
    	button.setStyle(style);
    }

    public void addButtonStyleClass(String styleClass) {
    	button.getStyleClass().add(styleClass);
    }

    public void removeButtonStyleClass(String styleClass) {
    	// removeAll drops every copy of the class, even if it was added more than once.
    	button.getStyleClass().removeAll(styleClass);
    }

    public void setButtonPrefWidth(double prefWidth) {
    	button.setPrefWidth(prefWidth);
    }

	public void setButtonPrefHeight(double prefHeight) {
		button.setPrefHeight(prefHeight);
	}

    public void setButtonText(String text) {
    	button.setText(text);
    }

    public void setButtonOnMouseClicked(final EventHandler<? super MouseEvent> eventHandler) {
    	// The caller's handler is wrapped, so later calls replace the earlier handler instead of
    	// adding to it.
    	button.setOnMouseClicked( new EventHandler<MouseEvent>() {

			@Override
			public void handle(MouseEvent event) {
				eventHandler.handle(event);
			}
    	});
    }

}
