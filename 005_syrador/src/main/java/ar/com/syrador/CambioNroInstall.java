/*
 * Starts the JavaFX application and builds its window from Cambio.fxml through ArcoreFxmlLoader,
 * so that view's controller is resolved via Spring.
 */
package ar.com.syrador;

import javafx.application.Application;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class CambioNroInstall extends Application {

	@Override
	public void start(Stage stage) throws Exception {
		
		// The FXML path is resolved relative to this class's package.
		Parent root = ArcoreFxmlLoader.load(getClass().getResource("fxml/Cambio.fxml"));
		Scene scene = new Scene(root);
		stage.setScene(scene);
		stage.setTitle("Modificacion del Número de Instalación");
		stage.show();
	}

	public static void main(String[] args) {
		
		launch(args);
	}
}
