/*
 * Shows an image in a stack pane that can switch to a progress spinner while the image is pending,
 * plus optional overlay text, footer caption and tooltip. The constructor loads the FXML layout
 * with this pane as both root and controller, injecting the container, image view and spinner that
 * every other method uses. showLoading clears the image and shows the spinner; setImage reverses
 * that and recomputes the selectable style.
 */
package ar.com.syrador.component;

import java.io.IOException;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.text.TextAlignment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadingImageView extends StackPane {
	protected static final Logger LOGGER = LoggerFactory.getLogger(LoadingImageView.class);
	private static final String CSS_SELECTABLE = "selectableImage";
	private static final String CSS_ROOT = "loading-image-view";
	private static final String CSS_TEXT_CONTAINER = "textContainer";
	private static final String CSS_FOOTER = "footer";
	@FXML
	private VBox imageContainer;
	@FXML
	private ImageView imageView;
	@FXML
	private ProgressIndicator loadingIndicator;
	private Label text;
	private Label footer;
	private Tooltip tooltip;

	public LoadingImageView() {
		// Root and controller must be set before load so the FXML can fill the @FXML fields; a
		// load failure is rethrown unchecked.
		FXMLLoader fxmlLoader = new FXMLLoader(this.getClass().getResource("loadingImageView.fxml"));
		fxmlLoader.setRoot(this);
		fxmlLoader.setController(this);
		try {
			fxmlLoader.load();
		} catch (IOException exception) {
			throw new RuntimeException(exception);
		}
		getStyleClass().add(CSS_ROOT);
	}

	public Image getImage() {
		return imageView.getImage();
	}

	public void setImage(Image image) {
		imageView.setImage(image);
		loadingIndicator.setVisible(false);
		imageView.setVisible(true);
		refreshState();
	}

	public void showLoading() {
		imageView.setImage(null);
		loadingIndicator.setVisible(true);
		imageView.setVisible(false);
		if (text != null) {
			text.setVisible(false);
		}
	}

	public void setFitHeight(double value) {
		imageView.setFitHeight(value);
	}

	public void setFitWidth(double value) {
		imageView.setFitWidth(value);
	}

	public double getFitHeight() {
		return imageView.getFitHeight();
	}

	public double getFitWidth() {
		return imageView.getFitWidth();
	}

	public boolean getPreserveRatio() {
		return imageView.isPreserveRatio();
	}

	public void setPreserveRatio(boolean preserveRatio) {
		imageView.setPreserveRatio(preserveRatio);
	}

	public boolean isSelectable() {
		return this.getOnMouseClicked() != null;
	}

	/**
	 * The selectable class is present only while an image is shown and a click handler is set, and
	 * the contains check prevents duplicates. It runs only from setImage, so a handler set later
	 * changes the style only at the next setImage.
	 */
	private void refreshState() {
		if (imageView.getImage() != null && isSelectable()) {
			if (!getStyleClass().contains(CSS_SELECTABLE)) {
				getStyleClass().add(CSS_SELECTABLE);
			}
		} else {
			getStyleClass().remove(CSS_SELECTABLE);
		}
	}

	/**
	 * The first call creates the label at the fit size of that moment, stacks it over the image
	 * and hides the spinner. Later calls update the text and show it again after showLoading hid
	 * it.
	 */
	public void setText(String descripcion) {
		if (text == null) {
			text = new Label(descripcion);
			text.getStyleClass().add(CSS_TEXT_CONTAINER);
			text.setWrapText(true);
			text.setPrefHeight(getFitHeight());
			text.setPrefWidth(getFitWidth());
			text.setTextAlignment(TextAlignment.CENTER);
			getChildren().add(text);
			loadingIndicator.setVisible(false);
		} else {
			text.setText(descripcion);
			text.setVisible(true);
		}

	}

	/**
	 * The footer is created once and appended to the image container. Its width stays the fit
	 * width from creation time.
	 */
	public void setFooterText(String descripcion) {
		if (footer == null) {
			footer = new Label();
			imageContainer.getChildren().add(footer);
			footer.setWrapText(true);
			footer.setPrefWidth(getFitWidth());
			footer.setAlignment(Pos.CENTER);
			footer.getStyleClass().add(CSS_FOOTER);
			footer.setTextAlignment(TextAlignment.CENTER);
			footer.setMinHeight(40);
		}
		footer.setText(descripcion);
	}

	public void setImageOpacity(double opacity) {
		imageView.setOpacity(opacity);
	}

	public void setTooltip(String text) {
		if (tooltip == null) {
			tooltip = new Tooltip();
			Tooltip.install(this, tooltip);
		}
		tooltip.setText(text);
	}

}
