package ar.com.syrador;

import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.servicios.ServiceApplication;
import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Labeled;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;

// Issue 12's GUI tests: the program's frame opened from its start, the windows it opens and the dialogs they ask.
final class Marco {
    private Marco() {
    }

    static <T> T bean(Class<T> tipo) {
        return ArcoreFxmlLoader.getApplicationcontext().getBean(tipo);
    }

    // Starts the program and opens the frame with a home-menu key (F1 Artículos, F2 Pedidos); returns the main scene.
    static Scene abrir(KeyCode tecla) throws Exception {
        return abrir(Programa.arrancar(), tecla);
    }

    static Scene abrir(Stage principal, KeyCode tecla) throws Exception {
        String titulo = bean(ServiceApplication.class).getApplicationTitle();
        Scene escena = Programa.esperar(() -> principal.isShowing() && titulo.equals(principal.getTitle()) ? principal.getScene() : null, 60);
        Programa.enFx(() -> {
            escena.lookup(".home-pane").fireEvent(new KeyEvent(KeyEvent.KEY_RELEASED, "", "", tecla, false, false, false, false));
            return null;
        });
        return escena;
    }

    // For actions that wait in a window of their own (showAndWait): runs them without waiting.
    static void lanzar(Runnable accion) {
        Platform.runLater(accion);
    }

    static Scene ventana(String titulo) throws Exception {
        return Programa.esperar(() -> {
            Stage stage = Programa.ventana(titulo);
            return stage != null && stage.isShowing() ? stage.getScene() : null;
        }, 60);
    }

    static void cerrar(Scene escena) throws Exception {
        Programa.enFx(() -> {
            escena.getWindow().hide();
            return null;
        });
    }

    static DialogPane dialogo(String cabecera) throws Exception {
        return Programa.esperar(() -> Window.getWindows().stream().map(w -> w.getScene().getRoot())
                .filter(r -> r instanceof DialogPane && cabecera.equals(((DialogPane) r).getHeaderText()))
                .map(r -> (DialogPane) r).findFirst().orElse(null), 60);
    }

    // Waits for the dialog, answers it and returns its message.
    static String responder(String cabecera, ButtonType respuesta) throws Exception {
        DialogPane dialogo = dialogo(cabecera);
        return Programa.enFx(() -> {
            ((Button) dialogo.lookupButton(respuesta)).fire();
            return dialogo.getContentText();
        });
    }

    static Button boton(Node raiz, String texto) {
        return (Button) raiz.lookupAll(".button").stream().filter(b -> texto.equals(((Labeled) b).getText())).findFirst().orElseThrow();
    }

    static void clic(Node nodo) {
        Event.fireEvent(nodo, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1, false, false, false,
                false, true, false, false, true, false, false, null));
    }
}
