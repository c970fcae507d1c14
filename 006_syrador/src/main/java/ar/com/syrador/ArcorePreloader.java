/*
 * Shows a transparent splash window with an image, a loading label and a progress bar, and maps
 * two progress sources onto that one bar. Launcher loading progress fills the first half. Progress
 * sent by the application fills the second half, or the whole bar if no loading progress was seen.
 * A state change notification from the application hides the window.
 */
package ar.com.syrador;

import javafx.application.Preloader;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class ArcorePreloader extends Preloader {

	ProgressBar bar;
	Stage stage;
    /**
     * Stays true until a loading progress above zero arrives.
     */
    boolean noLoadingProgress = true;

    private Scene createPreloaderScene() {
    	bar = new ProgressBar(0);
    	bar.setMinHeight(13);
        StackPane p = new StackPane();
        
        
        Image image = new Image("ar/com/syrador/assets/splash.png");
        
        ImageView imageView = new ImageView(image);
        
        p.getChildren().add(imageView);
        
        Label label = new Label("Cargando aplicación...");
        label.setTextFill(Color.WHITE);
        label.setFont(Font.font("System", FontWeight.BOLD, 12));
        
        FlowPane flowPane = new FlowPane();
        flowPane.setVgap(5);
        flowPane.setOrientation(Orientation.VERTICAL);
        flowPane.setAlignment(Pos.BOTTOM_LEFT);
        flowPane.getChildren().add(label);
        flowPane.getChildren().add(bar);
        // Binding stretches the bar to the pane's width.
        bar.prefWidthProperty().bind(flowPane.widthProperty());
        
        p.getChildren().add(flowPane);
        
        p.setStyle("-fx-background-color: transparent;");
        return new Scene(p, 420, 266);
    }

    public void start(Stage primaryStage) throws Exception {
        this.stage = primaryStage;

        // Initialize the stage
        this.stage.initStyle(StageStyle.TRANSPARENT);
        this.stage.setScene(createPreloaderScene());

        // Show the preloader
        this.stage.show();
    }

    public void handleProgressNotification(
            Preloader.ProgressNotification pn) {
    	// A lone final 1 with no earlier loading progress is skipped, so the bar stays empty;
    	// otherwise 0.4 shows as 0.2.
    	if (pn.getProgress() != 1 || !noLoadingProgress) {
    		bar.setProgress(pn.getProgress() / 2);
        	if (pn.getProgress() > 0) {
        		noLoadingProgress = false;
        	}
    	}
    }

    /**
     * Left empty, so the launcher's own state changes never close the window.
     */
    public void handleStateChangeNotification(
            Preloader.StateChangeNotification evt) {}

    @Override
    public void handleApplicationNotification(PreloaderNotification pn) {
    	if (pn instanceof ProgressNotification) {
    		double v = ((ProgressNotification) pn).getProgress();
    		if (!noLoadingProgress) {
    			// Example: 0.6 becomes 0.5 + 0.3 = 0.8.
    			v = (0.5 + (v / 2));
    		}
			bar.setProgress(v );
		}
		else if (pn instanceof StateChangeNotification) {
			// Any state change type hides the stage.
			stage.hide();
		}
    }
}
