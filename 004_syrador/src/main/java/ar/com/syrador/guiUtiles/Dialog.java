/*
 * Static helpers that show a modal JavaFX alert with a title and a message and no header, blocking
 * until it is closed.
 */
package ar.com.syrador.guiUtiles;

import javafx.scene.control.Alert;
import javafx.stage.Window;

/**
 * Diálogos modales simples de error e información
 */
public abstract class Dialog {

	public static void showError(String title, String message) {
		showError(title, message, null);
	}

	public static void showError(String title, String message, Window owner) {
		show(Alert.AlertType.ERROR, title, message, owner);
	}

	public static void showInfo(String title, String message) {
		show(Alert.AlertType.INFORMATION, title, message, null);
	}

	private static void show(Alert.AlertType type, String title, String message, Window owner) {
		Alert alert = new Alert(type, message);
		// A null owner leaves the alert without a parent window; showAndWait must run on the FX
		// application thread.
		alert.initOwner(owner);
		alert.setTitle(title);
		alert.setHeaderText(null);
		alert.showAndWait();
	}
}
