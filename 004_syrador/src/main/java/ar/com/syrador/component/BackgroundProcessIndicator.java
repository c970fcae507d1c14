/*
 * Wraps a JavaFX Service in a clickable badge whose look follows the service through three states:
 * an initial image that can pulse, a progress indicator while it runs, and a post-process image
 * once it succeeds. The component loads its own FXML with itself as root and controller, and
 * setBackgroundService then hooks the service's succeeded, failed and running events to switch
 * between those states. On success the post-process image's click handler is run, directly or
 * after a YES in a confirmation dialog, and that handler resets the badge after running the
 * caller's action. A failure returns the badge to its initial state and shows an error dialog.
 */
package ar.com.syrador.component;

import ar.com.syrador.guiUtiles.DialogUtils;
import ar.com.syrador.utiles.messages.Message;

import java.io.IOException;
import java.util.concurrent.RejectedExecutionException;

import javafx.animation.Animation;
import javafx.animation.FadeTransition;
import javafx.concurrent.Service;
import javafx.concurrent.WorkerStateEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.Dialogs;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;
import javafx.util.Duration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BackgroundProcessIndicator<V> extends StackPane {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(BackgroundProcessIndicator.class);

	@FXML
	private ImageView initialImage;

	@FXML
	private ImageView posProcessImage;

	@FXML
	private ProgressIndicator processProgressIndicator;

	private FadeTransition spotlightTransition;

	private Tooltip tooltip;

	private Service<V> service;

	private String initialTooltipText;

	private String processingTooltipText;

	private String posProcessTooltipText;

	private String successDialogMessageText;

	private String posprocessMessageConfirmText;

	private boolean showConfirmationDialog = true;

	private Message generalErrorMessage = Message.GENERAL_ERROR;

	private EventHandler<WorkerStateEvent> errorHandler;

	public BackgroundProcessIndicator() {
		final FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource(
				"backgroundProcessIndicator.fxml"));
		fxmlLoader.setRoot(this);
		fxmlLoader.setController(this);
		try {
			fxmlLoader.load();
		} catch (IOException exception) {
			throw new RuntimeException(exception);
		}

		getStyleClass().add("background-process-indicator");

		// Fades the initial image from fully opaque to invisible over 1000 ms and back again,
		// forever, so one full pulse lasts 2 s; nothing starts it until
		// setSpotlightTransition(true) is called.
		this.spotlightTransition = new FadeTransition(Duration.millis(1000),
				this.initialImage);
		spotlightTransition.setFromValue(1.0);
		spotlightTransition.setToValue(0.0);
		spotlightTransition.setCycleCount(Animation.INDEFINITE);
		spotlightTransition.setAutoReverse(true);

		// One tooltip is shared by every state; each state change only swaps its text.
		tooltip = new Tooltip();
		Tooltip.install(this, tooltip);

	}

	public void setSpotlightTransition(boolean activate) {
		if (activate) {
			spotlightTransition.play();
		} else {
			spotlightTransition.stop();
		}
	}

	/**
	 * The tooltip texts, dialog texts and the post-process handler are read when the events fire,
	 * so they can be set before or after this call; the post-process handler must be set before
	 * the service succeeds, since it is read from the image.
	 */
	public void setBackgroundService(Service<V> fxService) {
		
		this.service = fxService;
		this.service.setOnSucceeded(new EventHandler<WorkerStateEvent>() {

			@Override
			public void handle(WorkerStateEvent event) {
				LOGGER.debug("Background task finalizada con éxito");

				// The post-process image is shown before the dialog opens, so declining the dialog
				// leaves the badge waiting for a manual click on that image.
				showReadyToPosprocessState();

				if (showConfirmationDialog) {
					LOGGER.debug("Mostrando diálogo de confirmacion...");
					Dialogs.DialogResponse response = Dialogs
							.showConfirmDialog(getStage(),
									getPosprocessMessageConfirmText(),
									getSuccessDialogMessageText(), "",
									Dialogs.DialogOptions.YES_NO);
					if (Dialogs.DialogResponse.YES.equals(response)) {
						// Runs the wrapper installed by setOnPosprocess with a null event, so the
						// caller's handler must accept a null MouseEvent; the wrapper then calls
						// reset.
						posProcessImage.getOnMouseClicked().handle(null);
					}
				} else {
					posProcessImage.getOnMouseClicked().handle(null);
				}

			}
		});

		this.service.setOnFailed(new EventHandler<WorkerStateEvent>() {

			@Override
			public void handle(WorkerStateEvent event) {

				Throwable exception = event.getSource().getException();

				// The caller's error handler runs first, before the badge reverts and before the
				// error dialog opens.
				if (errorHandler != null) {
					errorHandler.handle(event);
				}
				showProcessing(false);
				Message errorMessage = getGeneralErrorMessage();
				// A rejected execution gets its own message and is not logged as an error; any
				// other exception is logged and shown with the configurable general message.
				if (exception instanceof RejectedExecutionException) {
					errorMessage = Message.GENERAL_SYNC_ONE_DONWLOAD_ALLOWED;
				} else {
					LOGGER.error("Ocurrió un error cuando se procesaba una tarea en background", exception);
				}
				DialogUtils.showError(getStage(), exception, errorMessage);
			}
		});

		this.service.setOnRunning(new EventHandler<WorkerStateEvent>() {

			@Override
			public void handle(WorkerStateEvent event) {
				showProcessing(true);
			}
		});

		if (service.progressProperty() != null) {
			// Keeps the indicator in step with the service's progress, which stays at -1
			// (indeterminate spinner) until the task reports work done.
			processProgressIndicator.progressProperty().bind(
					service.progressProperty());
		}

		// Matches the badge to a service that was already running or finished when it was
		// attached; any other state shows the initial tooltip only.
		switch (service.getState()) {

		case RUNNING:
			showProcessing(true);
			break;
		case SUCCEEDED:
			showReadyToPosprocessState();
			break;
		case READY:
		case FAILED:
		case SCHEDULED:
		case CANCELLED:
		default:
			tooltip.setText(getInitialTooltipText());
			break;
		}

	}
	
	/**
	 * Requires the component to have a parent that is in a scene shown in a Stage, or the dialogs
	 * have no owner to use.
	 */
	private Stage getStage() {
		return (Stage) getParent().getScene().getWindow();
	}

	@FXML
	private void executeService() {
		if (service != null) {
			// Switches to the processing look before restarting, and switches back if the executor
			// refuses the task, since no running or failed event will follow in that case.
			showProcessing(true);
			try {
				// restart cancels a run still in progress and starts again, so repeated clicks do
				// not run the task twice at once.
				service.restart();
			} catch (RejectedExecutionException ex) {
				showProcessing(false);
				DialogUtils.showError(getStage(), ex, Message.GENERAL_SYNC_ONE_DONWLOAD_ALLOWED);
			}
		}
	}

	private void showReadyToPosprocessState() {
		setSpotlightTransition(false);
		tooltip.setText(getPosProcessTooltipText());
		initialImage.setVisible(false);
		processProgressIndicator.setVisible(false);
		posProcessImage.setVisible(true);
	}

	private boolean isInitialStateVisible() {
		return initialImage.isVisible();
	}

	/**
	 * Passing false only restores the initial image and tooltip; the post-process image is left as
	 * it was.
	 */
	private void showProcessing(final boolean start) {
		if (start) {
			tooltip.setText(getProcessingTooltipText());
			initialImage.setVisible(false);
			processProgressIndicator.setVisible(true);
		} else {
			initialImage.setVisible(true);
			processProgressIndicator.setVisible(false);
			tooltip.setText(getInitialTooltipText());
		}
	}

	/**
	 * Puts the badge back in the initial state; the pulse is stopped here and stays off until
	 * setSpotlightTransition(true) is called again.
	 */
	public void reset() {
		tooltip.setText(getInitialTooltipText());
		initialImage.setVisible(true);
		processProgressIndicator.setVisible(false);
		posProcessImage.setVisible(false);
		setSpotlightTransition(false);
	}

	private void initializeImage(ImageView imageView, String url) {
		final Image image = new Image(url);
		imageView.setImage(image);
		imageView.setPreserveRatio(true);
		imageView.setSmooth(true);
	}

	public EventHandler<? super MouseEvent> getOnPosprocess() {
		return posProcessImage.getOnMouseClicked();
	}

	public void setOnPosprocess(final EventHandler<? super MouseEvent> eventHandler) {
		// The caller's handler runs first and the badge resets afterwards, on every click or
		// simulated click.
		posProcessImage.setOnMouseClicked(new EventHandler<MouseEvent>() {

			@Override
			public void handle(MouseEvent event) {
				eventHandler.handle(event);
				reset();
			}
		});
	}

	/**
	 * Does nothing while the service runs; otherwise acts as a click on whichever image is
	 * showing, the initial one while it is visible and the post-process one otherwise.
	 */
	public void executeNextStep() {
		if (!service.isRunning()) {
			if (isInitialStateVisible()) {
				initialImage.getOnMouseClicked().handle(null);
			} else {
				posProcessImage.getOnMouseClicked().handle(null);
			}
		}
	}

	public String getProcessingTooltipText() {
		return processingTooltipText;
	}

	public void setProcessingTooltipText(String processingTooltipText) {
		this.processingTooltipText = processingTooltipText;
	}

	public String getPosProcessTooltipText() {
		return posProcessTooltipText;
	}

	public void setPosProcessTooltipText(String posProcessTooltipText) {
		this.posProcessTooltipText = posProcessTooltipText;
	}

	public String getSuccessDialogMessageText() {
		return successDialogMessageText;
	}

	public void setSuccessDialogMessageText(String successDialogMessageText) {
		this.successDialogMessageText = successDialogMessageText;
	}

	public String getPosprocessMessageConfirmText() {
		return posprocessMessageConfirmText;
	}

	public void setPosprocessMessageConfirmText(
			String posprocessMessageConfirmText) {
		this.posprocessMessageConfirmText = posprocessMessageConfirmText;
	}

	public void setInitialImageUrl(String url) {
		initializeImage(this.initialImage, url);
	}

	public String getInitialImageUrl() {
		return "";
	}

	public void setPosprocessImageUrl(String url) {
		initializeImage(this.posProcessImage, url);
	}

	public String getPosprocessImageUrl() {
		return "";
	}

	public Message getGeneralErrorMessage() {
		return generalErrorMessage;
	}

	public void setGeneralErrorMessage(Message generalErrorMessage) {
		this.generalErrorMessage = generalErrorMessage;
	}

	public String getInitialTooltipText() {
		return initialTooltipText;
	}

	public void setInitialTooltipText(String initialTooltipText) {
		this.initialTooltipText = initialTooltipText;
	}

	public boolean isShowConfirmationDialog() {
		return showConfirmationDialog;
	}

	public void setShowConfirmationDialog(boolean showConfirmationDialog) {
		this.showConfirmationDialog = showConfirmationDialog;
	}

	public EventHandler<WorkerStateEvent> getErrorHandler() {
		return errorHandler;
	}

	public void setErrorHandler(EventHandler<WorkerStateEvent> errorHandler) {
		this.errorHandler = errorHandler;
	}

}
