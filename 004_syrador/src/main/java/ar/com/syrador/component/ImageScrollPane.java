/*
 * Shows a horizontal, scrollable strip of LoadingImageView nodes held in an HBox and tracks one
 * selected index among them. A click on any part of an image selects it without moving the
 * viewport, while setSelectedIndex and the step methods select and animate the scroll towards the
 * chosen image. Each selection moves the selected-image CSS class, updates the index property and,
 * if a handler is set, fires an ImageSelectedEvent carrying the index. Mouse dragging scrolls the
 * strip only while there are more images than visible slots.
 */
package ar.com.syrador.component;

import ar.com.syrador.utiles.CollectionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.event.EventTarget;
import javafx.event.EventType;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.ScrollPane;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.util.Duration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageScrollPane extends ScrollPane {
	
	protected static final Logger logger = LoggerFactory
			.getLogger(ImageScrollPane.class);

	private static final String CSS_ROOT = "images-scroller";
	
	private static final String SELECTED_IMAGE_STYLE = "selected-image";
	
	@FXML
	private HBox imagesContainer;
	
	/**
	 * Defaults to 0, so any non-empty strip allows swiping until a slot count is set.
	 */
	private final IntegerProperty visiblePictureSlots = new SimpleIntegerProperty();
	
	private final IntegerProperty selectedIndexProperty = new SimpleIntegerProperty(0);

	/**
	 * X position of the last mouse press, the reference point for the drag scrolling.
	 */
	private final DoubleProperty imageScrollSwipeStartX = new SimpleDoubleProperty();
	
	private ObjectProperty<EventHandler<ImageSelectedEvent>> onImageSelectedProperty = new SimpleObjectProperty<EventHandler<ImageSelectedEvent> >();

	
	public ImageScrollPane() {
		final FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("imageScrollPane.fxml"));
		fxmlLoader.setRoot(this);
		fxmlLoader.setController(this);
		try {
			fxmlLoader.load();
			
			imagesContainer.setOnMouseClicked(new EventHandler<MouseEvent>() {

				@Override
				public void handle(MouseEvent event) {
					// The click target may be a node inside a LoadingImageView, so the handler
					// walks up to the enclosing view and then finds its position among the
					// container's children.
					LoadingImageView loadingImage = findParent((Node) event.getTarget(),
							LoadingImageView.class);
					if (loadingImage != null) {
						final int clickedIndex = imagesContainer.getChildren().indexOf(loadingImage);
						if (clickedIndex <= getLastImageIndex()) {
							setSelectedIndex(clickedIndex, false);
						}
					}
				}
			});
		} catch (IOException exception) {
			throw new RuntimeException(exception);
		}
		
		getStyleClass().add(CSS_ROOT);
	}
	
	/**
	 * Checks the node itself first, then each ancestor in turn, and returns the first one whose
	 * class is T or a subtype; it returns null once it passes the scene graph's root.
	 */
	private static final <T> T findParent(Node node, Class<T> searchedParent) {
		if (node == null) {
			return null;
		}

		if (searchedParent.isAssignableFrom(node.getClass())) {
			return (T) node;
		}

		return findParent(node.getParent(), searchedParent);
	}

	/**
	 * Every child, old and new, is switched to its loading look, and swiping is re-evaluated
	 * against the new child count.
	 */
	public void addAll(List<LoadingImageView> images) {
		imagesContainer.getChildren().addAll(images);
		enableImageSwiping();
		showLoadingImages();
	}

	/**
	 * Habilita el "scroll" de la imagenes cuando se 
	 * detectan mas imagenes que visualizar
	 */
	public final void enableImageSwiping() {
		// For example, 8 images with 5 visible slots turns swiping on, and 5 images with 5 slots
		// turns it off.
		if (imagesContainer.getChildren().size() > visiblePictureSlots.intValue()) {
			imagesContainer.setOnMousePressed( new EventHandler<MouseEvent>() {
				@Override
				public void handle(MouseEvent event) {
					imageScrollSwipeStartX.set(event.getX());
				}		
			});
			imagesContainer.setOnMouseDragged( new EventHandler<MouseEvent>() {
				@Override
				public void handle(MouseEvent event) {
					double diference = imageScrollSwipeStartX.doubleValue() - event.getX();
					double width = getContent().getBoundsInLocal().getWidth();
					// The drag distance is turned into a fraction of the content width: a press at
					// x 300 dragged to x 200 over 1000 px of content adds 0.1 to hvalue, moving
					// the strip right.
					setHvalue(getHvalue() + diference / width);
				}		
			});
		} else {
			imagesContainer.setOnMousePressed(null);
			imagesContainer.setOnMouseDragged(null);
		}
	}

	public void initialize(int slots, int width, int height) {
		List<LoadingImageView> slotList = new ArrayList<LoadingImageView>(slots);
		for (int i = 0; i < slots; i++) {
			final LoadingImageView imageView = new LoadingImageView();
			imageView.setFitHeight(height);
			imageView.setFitWidth(width);
			// Picking on bounds lets clicks on the transparent margins of a scaled image still
			// select it.
			imageView.setPickOnBounds(true);
			imageView.setPreserveRatio(true);
			slotList.add(imageView);
		}
		addAll(slotList);
	}
	
	private void showLoadingImages() {
		// The cast requires the container to hold only LoadingImageView nodes.
		CollectionUtils.apply(imagesContainer.getChildren(), new CollectionUtils.Closure<Node>() {
			
			@Override
			public void execute(Node image) {
				((LoadingImageView) image).showLoading();
			}
		});
	}
	
	/**
	 * Moves one image forward and scrolls to it; stops at the last image.
	 */
	public void avanzarImagen() {
		if (!isLastPictureSelected()) {
			setSelectedIndex(getSelectedIndex() + 1);
		}
	}

	
	public void retrocederImagen() {
		if (!isFirstPictureSelected()) {
			setSelectedIndex(getSelectedIndex() - 1);
		}
		
	}
	
	
	public boolean isFirstPictureSelected() {
		return selectedIndexProperty.get() <= 0;
	}

	
	public boolean isLastPictureSelected() {
		return selectedIndexProperty.get() >= getLastImageIndex();
	}

	
	/**
	 * Returns -1 for an empty strip, which makes isLastPictureSelected true there.
	 */
	public int getLastImageIndex() {
		final List<Node> nodes = imagesContainer.getChildren();
		return nodes != null ? (nodes.size() - 1) : -1; 
	}

	public LoadingImageView getImageView(int index) throws IndexOutOfBoundsException {
		return (LoadingImageView) imagesContainer.getChildren().get(index);
	}
		
	public int getSelectedIndex() {
		return selectedIndexProperty.get();
	}
	
	/**
	 * Setea la imagen seleccionada y mueve el scroller hacia esa imagen.
	 */
	public void setSelectedIndex(int index) {
		setSelectedIndex(index, true);
	}
	
	/**
	 * Setea la imagen seleccionada.
	 */
	private void setSelectedIndex(int index, boolean moveScrollViewPort) {
		// An index outside 0 to getLastImageIndex() throws IndexOutOfBoundsException from the
		// child list.
		LoadingImageView selectedView = getImageView(index);
		if (selectedView != null) {
			final LoadingImageView previousSelectedImage = getImageView(selectedIndexProperty.get());
			if (previousSelectedImage != null) {
				// The class is removed from the old image before it is added to the new one, so
				// reselecting the same index still leaves the class on it exactly once.
				previousSelectedImage.getStyleClass().remove(SELECTED_IMAGE_STYLE);
			}
			if (moveScrollViewPort) {
				ensureVisible(index, selectedView);
			}
			selectedIndexProperty.set(index);
			selectedView.getStyleClass().add(SELECTED_IMAGE_STYLE);

			// The handler is called once the index property holds the new value, so it can read
			// either the event's index or the property.
			ImageSelectedEvent selectedEvent = new ImageSelectedEvent(this, selectedView, index, ImageSelectedEvent.IMAGE_SELECTED);
			if (onImageSelectedProperty.get() != null) {
				onImageSelectedProperty.get().handle(selectedEvent);
			}
		}
		
	}
	
	private void ensureVisible(final int index, final Node node) {
		double hvalue = 0;
		// Maps the index onto the 0 to 1 scroll range: with 5 images the last index is 4, so index
		// 2 scrolls to 0.5; the first and last images go to the ends, and a single image goes to
		// 1.0 without a division.
		if (index == getLastImageIndex()) {
			hvalue = 1.0;
		} else if (index != 0) {
			hvalue = ((double) index) / getLastImageIndex();
		}

		final Timeline timeline = new Timeline();
		timeline.setCycleCount(1);
		timeline.setAutoReverse(false);
		final KeyValue kv = new KeyValue(hvalueProperty(), hvalue);
		// The scroll glides to the target over 250 ms instead of jumping.
		final KeyFrame kf = new KeyFrame(Duration.millis(250), kv);
		timeline.getKeyFrames().add(kf);
	    timeline.play();
	}
	
	public IntegerProperty getVisiblePictureSlotsProperty() {
		return this.visiblePictureSlots;
	}
	
	public int getVisiblePictureSlots() {
		return this.visiblePictureSlots.get();
	}
	
	/**
	 * Re-checks swiping immediately, since it depends on the slot count.
	 */
	public void setVisiblePictureSlots(int visibleSlots) {
		this.visiblePictureSlots.set(visibleSlots);
		enableImageSwiping();
	}

	public IntegerProperty getSelectedIndexProperty() {
		return selectedIndexProperty;
	}

	public void setText(int i, String descripcion) {
		// The index must be in range and the child must be a LoadingImageView, or the call throws.
		final LoadingImageView node = (LoadingImageView) imagesContainer.getChildren().get(i);
		node.setText(descripcion);
	}
	public void setTooltip(int i, String tooltip) {
		final LoadingImageView node = (LoadingImageView) imagesContainer.getChildren().get(i);
		node.setTooltip(tooltip);
	}

	public void setFooterText(int i, String descripcion) {
		final LoadingImageView node = (LoadingImageView) imagesContainer.getChildren().get(i);
		node.setFooterText(descripcion);		
	}

	public final ObjectProperty<EventHandler<ImageSelectedEvent>> onImageSelectedProperty() {
		return this.onImageSelectedProperty;
	}
	
	public final void setOnImageSelected(EventHandler<ImageSelectedEvent> value) {
		this.onImageSelectedProperty.set(value);
	}
	
	public final EventHandler<ImageSelectedEvent> getOnImageSelected() {
		return this.onImageSelectedProperty.get();
	}
	
	/**
	 * Event raised for each selection; the private constructor means only the pane creates it, and
	 * its type has Event.ANY as super type.
	 */
	public static class ImageSelectedEvent extends Event {

		private static final long serialVersionUID = 8953765124851283452L;
		
		public static final EventType<ImageSelectedEvent> IMAGE_SELECTED = new EventType<ImageSelectedEvent>(Event.ANY, "IMAGE_SELECTED");
		
		private int targetIndex;
		
		private ImageSelectedEvent(Object source, EventTarget target, int targetIndex, EventType<? extends Event> eventType) {
			super(source, target, eventType);
			this.targetIndex = targetIndex;
		}
		
		public int getTargetIndex() {
			return targetIndex;
		}
		
	}

}
