package ar.com.syrador;

import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.servicios.ServiceApplication;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Labeled;
import javafx.scene.control.TableView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;

// Issue 11's GUI tests: the account, discounts, claims, price-changes and contact sections of the program's frame.
final class Pantallas {
    private Pantallas() {
    }

    // Starts the program and opens the frame with a home-menu key; returns the main scene.
    static Scene abrir(KeyCode tecla) throws Exception {
        Programa.instalar();
        Stage principal = Programa.arrancar();
        String titulo = ArcoreFxmlLoader.getApplicationcontext().getBean(ServiceApplication.class).getApplicationTitle();
        Scene escena = Programa.esperar(() -> principal.isShowing() && titulo.equals(principal.getTitle()) ? principal.getScene() : null, 60);
        Programa.enFx(() -> {
            escena.lookup(".home-pane").fireEvent(new KeyEvent(KeyEvent.KEY_RELEASED, "", "", tecla, false, false, false, false));
            return null;
        });
        return escena;
    }

    @SuppressWarnings("unchecked")
    static <T extends Node> T nodo(Scene escena, String id) throws Exception {
        return (T) Programa.esperar(() -> escena.lookup(id), 30);
    }

    static void hacer(Runnable accion) throws Exception {
        Programa.enFx(() -> {
            accion.run();
            return null;
        });
    }

    static void clic(Node nodo) {
        Event.fireEvent(nodo, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1, false, false, false,
                false, true, false, false, true, false, false, null));
    }

    static void accion(Node nodo) {
        nodo.fireEvent(new ActionEvent());
    }

    static Button boton(Node raiz, String texto) {
        return (Button) raiz.lookupAll(".button").stream().filter(b -> texto.equals(((Labeled) b).getText())).findFirst().orElseThrow();
    }

    static List<String> columna(TableView<?> tabla, int columna) {
        return IntStream.range(0, tabla.getItems().size()).mapToObj(i -> String.valueOf(tabla.getColumns().get(columna).getCellData(i)))
                .collect(Collectors.toList());
    }

    // Runs an action that answers with a message window: returns the message once the window is closed with OK.
    static String aviso(Runnable accion) throws Exception {
        Platform.runLater(accion);
        DialogPane dialogo = Programa.esperar(Pantallas::dialogo, 30);
        return Programa.enFx(() -> {
            ((Button) dialogo.lookupButton(ButtonType.OK)).fire();
            return dialogo.getContentText();
        });
    }

    private static DialogPane dialogo() {
        return Window.getWindows().stream().filter(w -> w.isShowing() && w.getScene().getRoot() instanceof DialogPane)
                .map(w -> (DialogPane) w.getScene().getRoot()).findFirst().orElse(null);
    }
}
