// Stand-in for the JavaFX 2 dialogs library (javafx.scene.control.Dialogs), built on JavaFX 21's Alert and Dialog.
package javafx.scene.control;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.function.Supplier;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Alert.AlertType;
import javafx.scene.layout.Region;
import javafx.stage.Stage;
import javafx.util.Callback;

public final class Dialogs {

    public enum DialogResponse { YES, NO, CANCEL, OK, CLOSED }

    public enum DialogOptions { YES_NO, YES_NO_CANCEL, OK, OK_CANCEL }

    private Dialogs() {
    }

    public static DialogResponse showInformationDialog(Stage owner, String message, String masthead) {
        return showInformationDialog(owner, message, masthead, null);
    }

    public static DialogResponse showInformationDialog(Stage owner, String message, String masthead, String title) {
        return ask(owner, () -> new Alert(AlertType.INFORMATION, message), masthead, title);
    }

    public static DialogResponse showWarningDialog(Stage owner, String message, String masthead, String title) {
        return ask(owner, () -> new Alert(AlertType.WARNING, message), masthead, title);
    }

    public static DialogResponse showErrorDialog(Stage owner, String message, String masthead, String title) {
        return ask(owner, () -> new Alert(AlertType.ERROR, message), masthead, title);
    }

    public static DialogResponse showConfirmDialog(Stage owner, String message, String masthead, String title,
            DialogOptions options) {
        return ask(owner, () -> new Alert(AlertType.CONFIRMATION, message, buttons(options)), masthead, title);
    }

    /**
     * The callback argument is never called here, while the JavaFX 2 dialogs library runs it when
     * the user confirms the dialog with its OK or Yes button, so code that relies on that call
     * sees nothing happen.
     */
    public static DialogResponse showCustomDialog(Stage owner, Node content, String masthead, String title,
            DialogOptions options, Callback<Void, Void> callback) {
        return ask(owner, () -> {
            Dialog<ButtonType> dialog = new Dialog<>();
            dialog.getDialogPane().setContent(content);
            dialog.getDialogPane().getButtonTypes().setAll(buttons(options));
            return dialog;
        }, masthead, title);
    }

    public static String showInputDialog(Stage owner, String message, String masthead, String title) {
        return showInputDialog(owner, message, masthead, title, (String) null);
    }

    public static String showInputDialog(Stage owner, String message, String masthead, String title, String initial) {
        return onFx(() -> {
            TextInputDialog dialog = new TextInputDialog(initial == null ? "" : initial);
            dialog.setContentText(message);
            return prepare(owner, dialog, masthead, title).showAndWait().orElse(null);
        });
    }

    public static <T> T showInputDialog(Stage owner, String message, String masthead, String title, T initial,
            List<T> choices) {
        return onFx(() -> {
            ChoiceDialog<T> dialog = new ChoiceDialog<>(initial, choices);
            dialog.setContentText(message);
            return prepare(owner, dialog, masthead, title).showAndWait().orElse(null);
        });
    }

    private static ButtonType[] buttons(DialogOptions options) {
        switch (options) {
        case YES_NO: return new ButtonType[] { ButtonType.YES, ButtonType.NO };
        case YES_NO_CANCEL: return new ButtonType[] { ButtonType.YES, ButtonType.NO, ButtonType.CANCEL };
        case OK_CANCEL: return new ButtonType[] { ButtonType.OK, ButtonType.CANCEL };
        default: return new ButtonType[] { ButtonType.OK };
        }
    }

    private static DialogResponse ask(Stage owner, Supplier<Dialog<ButtonType>> dialog, String masthead, String title) {
        return onFx(() -> prepare(owner, dialog.get(), masthead, title).showAndWait()
                .map(b -> b == ButtonType.YES ? DialogResponse.YES : b == ButtonType.NO ? DialogResponse.NO
                        : b == ButtonType.CANCEL ? DialogResponse.CANCEL : DialogResponse.OK)
                .orElse(DialogResponse.CLOSED));
    }

    private static <D extends Dialog<?>> D prepare(Stage owner, D dialog, String masthead, String title) {
        if (owner != null) {
            dialog.initOwner(owner);
        }
        dialog.setHeaderText(masthead);
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.getDialogPane().setMinHeight(Region.USE_PREF_SIZE);
        return dialog;
    }

    /** Runs the call on the FX thread; from any other thread it waits there for the answer. */
    private static <T> T onFx(Callable<T> call) {
        FutureTask<T> task = new FutureTask<>(call);
        if (Platform.isFxApplicationThread()) {
            task.run();
        } else {
            Platform.runLater(task);
        }
        try {
            return task.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new IllegalStateException(e.getCause());
        }
    }
}
