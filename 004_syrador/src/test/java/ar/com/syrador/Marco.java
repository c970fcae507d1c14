package ar.com.syrador;

import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.servicios.ServiceApplication;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;

// The GUI tests' shared steps on the program's windows: the frame opened from its start, the windows and dialogs it opens.
final class Marco {
    private Marco() {
    }

    static <T> T bean(Class<T> tipo) {
        return ArcoreFxmlLoader.getApplicationcontext().getBean(tipo);
    }

    // Waits for the main window of a started program on its home menu; returns its scene.
    static Scene inicio(Stage principal) throws Exception {
        String titulo = bean(ServiceApplication.class).getApplicationTitle();
        return Programa.esperar(() -> principal.isShowing() && titulo.equals(principal.getTitle()) ? principal.getScene() : null, 60);
    }

    // Starts the program and opens the frame with a home-menu key (F1 Artículos, F2 Pedidos, F4 Cuenta corriente...).
    static Scene abrir(KeyCode tecla) throws Exception {
        return abrir(Programa.arrancar(), tecla);
    }

    static Scene abrir(Stage principal, KeyCode tecla) throws Exception {
        Scene escena = inicio(principal);
        hacer(() -> escena.lookup(".home-pane").fireEvent(tecla(tecla)));
        return escena;
    }

    static KeyEvent tecla(KeyCode codigo) {
        return new KeyEvent(KeyEvent.KEY_RELEASED, "", "", codigo, false, false, false, false);
    }

    // Runs on the JavaFX thread and waits for it.
    static void hacer(Runnable accion) throws Exception {
        Programa.enFx(() -> {
            accion.run();
            return null;
        });
    }

    // For actions that wait in a window of their own (showAndWait): runs them without waiting.
    static void lanzar(Runnable accion) {
        Platform.runLater(accion);
    }

    // Waits for the window whose title starts with that text; returns its scene.
    static Scene ventana(String titulo) throws Exception {
        return Programa.esperar(() -> Window.getWindows().stream().filter(w -> w instanceof Stage && w.isShowing()
                && ((Stage) w).getTitle() != null && ((Stage) w).getTitle().startsWith(titulo)).map(Window::getScene).findFirst().orElse(null), 60);
    }

    static void cerrar(Scene escena) throws Exception {
        hacer(() -> escena.getWindow().hide());
    }

    @SuppressWarnings("unchecked")
    static <T extends Node> T nodo(Scene escena, String selector) {
        return (T) escena.lookup(selector);
    }

    static String texto(Scene escena, String selector) {
        Node nodo = escena.lookup(selector);
        return nodo instanceof Labeled ? ((Labeled) nodo).getText() : ((TextInputControl) nodo).getText();
    }

    static Button boton(Node raiz, String texto) {
        return (Button) raiz.lookupAll(".button").stream().filter(b -> b instanceof Button && texto.equals(((Button) b).getText()))
                .findFirst().orElseThrow(() -> new AssertionError("No hay botón " + texto));
    }

    static List<String> columna(TableView<?> tabla, int columna) {
        return IntStream.range(0, tabla.getItems().size()).mapToObj(i -> String.valueOf(tabla.getColumns().get(columna).getCellData(i)))
                .collect(Collectors.toList());
    }

    static void clic(Node nodo) {
        clic(nodo, MouseButton.PRIMARY);
    }

    // Off the JavaFX thread the click is queued there, without waiting.
    static void clic(Node nodo, MouseButton boton) {
        Runnable clic = () -> nodo.fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, boton, 1, false, false, false, false,
                boton == MouseButton.PRIMARY, false, boton == MouseButton.SECONDARY, false, false, true, null));
        if (Platform.isFxApplicationThread()) {
            clic.run();
        } else {
            Platform.runLater(clic);
        }
    }

    static void accion(Node nodo) {
        nodo.fireEvent(new ActionEvent());
    }

    // The open dialog with that header (any one if null), or null.
    static DialogPane abierto(String cabecera) {
        return Window.getWindows().stream().filter(w -> w.isShowing() && w.getScene().getRoot() instanceof DialogPane)
                .map(w -> (DialogPane) w.getScene().getRoot()).filter(d -> cabecera == null || cabecera.equals(d.getHeaderText()))
                .findFirst().orElse(null);
    }

    static DialogPane dialogo(String cabecera) throws Exception {
        return Programa.esperar(() -> abierto(cabecera), 60);
    }

    static String responder(ButtonType respuesta) throws Exception {
        return responder(null, respuesta);
    }

    // Waits for the dialog, answers it and waits for it to close; returns its message (a list dialog's: its labels, one a line).
    static String responder(String cabecera, ButtonType respuesta) throws Exception {
        DialogPane dialogo = dialogo(cabecera);
        String texto = Programa.enFx(() -> {
            String mensaje = dialogo.getContent() == null ? dialogo.getContentText() : dialogo.getContent().lookupAll(".label").stream()
                    .map(l -> ((Label) l).getText()).collect(Collectors.joining("\n"));
            ((Button) dialogo.lookupButton(respuesta)).fire();
            return mensaje;
        });
        Programa.esperar(() -> dialogo.getScene() == null || !dialogo.getScene().getWindow().isShowing(), 10);
        return texto;
    }
}
