/*
 * Shows a modal window that presents new features one per page of a Pagination and advances pages
 * on a timer. openWhatsNewWindow loads the FXML, which yields this prototype-scoped controller.
 * initialize fetches the features from ServiceWhatsNew, sets the page count, registers the
 * controller itself as page factory and builds a Timeline that moves to the next page, wrapping to
 * the first. The stage's close request looks up this controller through the loader and stops the
 * Timeline.
 */
package ar.com.syrador;

import ar.com.syrador.entidadesLocales.Feature;
import ar.com.syrador.guiUtiles.DialogUtils;
import ar.com.syrador.guiUtiles.ImageUtils;
import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.servicios.ServiceImagenes;
import ar.com.syrador.servicios.ServiceWhatsNew;
import ar.com.syrador.servicios.impl.ServiceArchivosBean;
import ar.com.syrador.utiles.messages.Message;

import java.net.URL;
import java.util.List;
import java.util.ResourceBundle;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.Pagination;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.stage.WindowEvent;
import javafx.util.Callback;
import javafx.util.Duration;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;

@Named
@Scope("prototype")
public class ControladorWhatsNew implements Initializable, Callback<Integer, Node> {
    private static final String FXML_WHATSNEW = "fxml/whatsnew.fxml";
    /**
     * Resolved once when the class loads, relative to CatalogoFX.
     */
    private static final String CSS_URL = CatalogoFX.class.getResource("css/whatsnew.css").toExternalForm();
    protected static final Logger LOGGER = LoggerFactory.getLogger(ControladorWhatsNew.class);

    @FXML private Pagination featurePaginator;
    @FXML private HBox featurePage;
    @FXML private Label featureTitle;
    @FXML private Label featureDescription;
    @FXML private ImageView featureImage;

    /**
     * Created in initialize and stopped in onWindowClose; it is null until initialize has run.
     */
    Timeline timeline;


    @Inject private ServiceWhatsNew whatsNewService;
    @Inject ServiceImagenes imagenesService;

    /**
     * Seconds between automatic page changes, taken from the whatsnew.transition.time property.
     */
    @Value("${whatsnew.transition.time}") private Integer featureTransitionTimeInSeconds;
    private List<Feature> features;

    public void initialize(URL location, ResourceBundle resources) {

        features = whatsNewService.findNewFeatures();

        featurePaginator.setPageCount(features.size());
        featurePaginator.getStyleClass().add("bullet");
        featurePaginator.setPageFactory(this);

        timeline = new Timeline(
                new KeyFrame(
                        Duration.seconds(featureTransitionTimeInSeconds),
                        new EventHandler<ActionEvent>() {
                            @Override
                            public void handle(ActionEvent event) {
                                Platform.runLater(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Moves to the next page and wraps: with three features
                                        // and page 2 showing, indexVal 3 exceeds the last index 2,
                                        // so page 0 is shown.
                                        Integer indexVal = featurePaginator.getCurrentPageIndex() + 1;
                                        if (featurePaginator.getPageCount() - 1 < indexVal) {
                                            indexVal = 0;
                                        }
                                        featurePaginator.setCurrentPageIndex(indexVal);
                                    }
                                });
                            }
                        },
                        new KeyValue[0]
                )
        );

        timeline.setCycleCount(Timeline.INDEFINITE);
        // With zero or one feature the timer is never started, so a single page stays put.
        if (features.size() > 1) {
            timeline.play();
        }
    }

    protected void onWindowClose() {
        timeline.stop();
    }

    @Override
    public Node call(Integer pageIndex) {
        // Indices at or past the end of the feature list yield null.
        if (pageIndex >= features.size()) {
            return null;
        }
        Feature feature = features.get(pageIndex);

        // Every page reuses the same featurePage node, its labels and its image view, refilled for
        // the requested index.
        featureTitle.setText(feature.getTitle());
        featureDescription.setText(feature.getDescription());

        // The feature's image name is resolved against the WHATSNEW static content path.
        String imagePath = ServiceArchivosBean.StaticContentEnum.WHATSNEW.getPath().resolve(feature.getImage()).toString();
        featureImage.setImage(ImageUtils.createImage(imagePath));

        return featurePage;
    }

    /**
     * Returns the shown stage, or null after logging the error and showing it in a dialog if
     * loading or setup fails.
     */
    public final static Stage openWhatsNewWindow(Window owner) {

        try {

            final URL location = ControladorWhatsNew.class.getResource(FXML_WHATSNEW);
            final ArcoreFxmlLoader loader = new ArcoreFxmlLoader(location);

            final Parent parent = (Parent) loader.load();

            final Scene scene = new Scene(parent);
            final Stage stage = new Stage();

            stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
                @Override
                public void handle(WindowEvent event) {
                    // The controller is read from the loader when the close request happens, after
                    // load has created it.
                    ControladorWhatsNew controller = (ControladorWhatsNew) loader.getController();
                    controller.onWindowClose();
                }
            });

            // With a null owner the stage is left without one.
            if (null != owner) {
                stage.initOwner(owner);
            }

            stage.initModality(Modality.WINDOW_MODAL);
            stage.setScene(scene);
            // Opens 1024 wide and cannot be shrunk below 1024 by 600, though it stays resizable.
            stage.setWidth(1024);
            stage.setMinWidth(1024);
            stage.setMinHeight(600);
            scene.getStylesheets().add(CSS_URL);
            stage.setTitle(Message.WHATSNEW_WINDOW_TITLE.getMessageDetail());
            stage.getIcons().add(CatalogoFX.APPLICATION_ICON_IMAGE);
            stage.setResizable(true);
            stage.show();

            return stage;
        } catch(Exception e) {
            LOGGER.error("Ocurrió un error al abrir la pantalla Whatsnew", e);
            DialogUtils.showError(e);
            return null;
        }

    }
}
