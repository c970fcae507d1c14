/*
 * Shows a transparent, non-modal popup with one line of text that appears at once and closes
 * itself after TOAST_INTERVAL milliseconds. The stage is returned straight away, but its owner,
 * scene and label are set later on the JavaFX application thread through Platform.runLater. The
 * layout comes from toast.fxml loaded with ArcoreFxmlLoader, styled by toast.css. Load errors are
 * logged and reported through DialogUtils.
 */
package ar.com.syrador.guiUtiles;

import ar.com.syrador.CatalogoFX;
import ar.com.syrador.javafx.ArcoreFxmlLoader;

import java.io.IOException;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.paint.Color;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.Window;
import javafx.util.Duration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ToastDialog {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(ToastDialog.class);

	private static final String DIALOGS_LOADING_CSS_URL = CatalogoFX.class.getResource("css/toast.css").toExternalForm();
	/**
	 * Display time in milliseconds, read when each timeline is built: at 4000 the toast closes
	 * four seconds after it appears.
	 */
	private static int TOAST_INTERVAL = 4000;
	
	public static final Stage showToastDialog(final Window owner, final String toastText) {
			
		final Stage dialog = new Stage(StageStyle.TRANSPARENT);
		
		Platform.runLater(new Runnable() {
			
			@Override
			public void run() {
				try {
					// Modality and owner can only be set before the stage is first shown, so both
					// come before the timeline that shows it.
					dialog.initModality(Modality.NONE);
					dialog.initOwner(owner);
					
					ArcoreFxmlLoader loader = new ArcoreFxmlLoader(CatalogoFX.class.getResource("fxml/toast.fxml"));
					dialog.setScene(new Scene((Parent)loader.load(), Color.TRANSPARENT));
					dialog.getScene().getStylesheets().addAll(DIALOGS_LOADING_CSS_URL);
					// The FXML must hold a Label with id loadingLabel, because the cast and
					// setText rely on it.
					Label label = (Label)dialog.getScene().lookup("#loadingLabel");
					
					label.setText(toastText);
					
					dialog.centerOnScreen();
					
					Timeline timeline = new Timeline(
						    new KeyFrame(Duration.ZERO, new EventHandler<ActionEvent>() {
		
								@Override
								public void handle(ActionEvent arg0) {
									dialog.show();
								}
							} ),
						    new KeyFrame(Duration.millis(TOAST_INTERVAL), new EventHandler<ActionEvent>() {
		
								@Override
								public void handle(ActionEvent arg0) {
									dialog.close();
								}
							} )
						);
					timeline.playFromStart();
				} catch (IOException e) {
					LOGGER.error("Ocurrió un error al intentar mostra el diálogo", e);
					DialogUtils.showError(e);
				}
			
			}
		});
		
		// Returned before the queued setup runs, so at this point the stage may still have no
		// scene or owner.
		return dialog;
	}
}
