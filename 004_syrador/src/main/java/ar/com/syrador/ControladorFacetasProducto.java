package ar.com.syrador;

import ar.com.syrador.context.CatalogoAppContext;
import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet;
import ar.com.syrador.entidadesLocales.fulltext.FullTextPath;
import ar.com.syrador.events.FacetEvent;
import ar.com.syrador.javafx.ArcoreFxmlLoader;
import ar.com.syrador.servicios.ServiceArticulos;
import ar.com.syrador.servicios.filter.ArticuloFullTextFilter;

import java.io.IOException;
import java.net.URL;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.animation.TranslateTransition;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.ScrollPane;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;
import javafx.util.Duration;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
public class ControladorFacetasProducto implements Initializable, ControladorFacetasShowAll.FacetSelectorListener {
    protected static final Logger logger = LoggerFactory.getLogger(ControladorFacetasProducto.class);

    /**
     * Added to facetButton to highlight it; the collapsible pane's blink timeline adds and removes
     * it in turn.
     */
    private static String FACET_BUTTON_SELECTED_CSS_CLASS = "facet-button-selected";

    private static String FXML_FILE = "fxml/facetasProducto.fxml";

    /** Ancho del panel de facetas colapsado. */
    public static final double DEFAULT_PANEL_WIDTH = 35d;

    @FXML
    private Button facetButton;

    @FXML
    private GridPane navList;

    @FXML
    private VBox facetContent;

    @FXML
    private ListView<String> listaRubros;

    @Inject
    private ServiceArticulos articuloService;

    private ArticuloFullTextFilter filter;

    private FacetedListener facetedListener;

    private IVisualFacetPane visualFacetPane;

    /**
     * Maps each facet dimension to its chosen path for the current results. Each facet update
     * replaces it with a new map, and clearFacetControls empties it.
     */
    private Map<ArcoreFacet.FacetEnum, FullTextPath> selectedFacets = new EnumMap<>(ArcoreFacet.FacetEnum.class);

    /**
     * Handles the Deshacer link, whose user data is the facet dimension set in getUndoLink;
     * dropping that entry lets the listener search without that facet.
     */
    private EventHandler<Event> deshacerClickHandler = new EventHandler<Event>() {
        @Override
        public void handle(Event event) {
            Hyperlink source = (Hyperlink) event.getSource();
            ArcoreFacet.FacetEnum selectedFacet = (ArcoreFacet.FacetEnum) source.getUserData();
            selectedFacets.remove(selectedFacet);
            // A copy is passed because this map is cleared or replaced on the next update, which
            // would otherwise change the listener's map under it.
            facetedListener.onSelectedFacetsChange(new HashMap<>(selectedFacets));
        }
    };

    private EventHandler<Event> showAllClickHandler = new EventHandler<Event>() {
        @Override
        public void handle(Event event) {
            Hyperlink source = (Hyperlink) event.getSource();
            ArcoreFacet.FacetEnum selectedFacet = (ArcoreFacet.FacetEnum) source.getUserData();

            // Working on a copy leaves the stored filter unchanged while asking the service for
            // all paths of this one dimension.
            ArticuloFullTextFilter filterCopy = new ArticuloFullTextFilter(filter).setAllResultFacet(selectedFacet);

            ArcoreFacet facet = articuloService.searchFacet(filterCopy);

            // The window reports the chosen path back through onSelectedPath on this controller.
            ControladorFacetasShowAll.openFacetVisualizer(facetContent.getScene().getWindow(), facet,
                    ControladorFacetasProducto.this);

        }
    };

    /**
     * Each path link carries an ArcoreFacet built in createMultipleContent that pairs its
     * dimension with its path, so a click becomes a normal path selection.
     */
    private EventHandler<Event> pathLinkClickHandler = new EventHandler<Event>() {
        @Override
        public void handle(Event event) {
            Hyperlink source = (Hyperlink) event.getSource();
            ArcoreFacet selectedFacet = (ArcoreFacet) source.getUserData();
            onSelectedPath(selectedFacet.getDimension(), selectedFacet.getSelectedPath());
        }
    };

    @Override
    public void initialize(URL url, ResourceBundle rb) {
    }

    /**
     * Rebuilds the groups from scratch. Paths the results already mark as selected are stored
     * before each group is built, because getUndoLink reads selectedFacets to decide whether
     * Deshacer is enabled.
     */
    private void addFacets(Map<ArcoreFacet.FacetEnum, ArcoreFacet> facets) {

        clearFacetControls();
        selectedFacets = new HashMap<>();

        for (Map.Entry<ArcoreFacet.FacetEnum, ArcoreFacet> facet : facets.entrySet()) {

            FacetGroup facetGroup = new FacetGroup();

            if (facet.getValue().getSelectedPath() != null) {
                selectedFacets.put(facet.getKey(), facet.getValue().getSelectedPath());
            }

            facetContent.getChildren().add(facetGroup.addElements(facet.getKey(), facet.getValue()));
        }

    }

    private void spotLightFacetButton() {
        facetButton.getStyleClass().add(FACET_BUTTON_SELECTED_CSS_CLASS);
    }

    private void normalizeFacetButton() {
        facetButton.getStyleClass().remove(FACET_BUTTON_SELECTED_CSS_CLASS);
    }

    /**
     * Chooses the pane explicitly, unlike showFacetasProductos; facetedListener must already be
     * set because initialize reports the starting width through it.
     */
    public void setFullLayout() {
        visualFacetPane = new FixFacetPane();
        visualFacetPane.initialize();
    }

    public void setSmallLayout() {
        visualFacetPane = new CollapsibleFacetPane();
        visualFacetPane.initialize();
    }

    /**
     * Registers handlers for three facet events on the panel root; the listener stored here
     * receives both selection changes and panel width updates.
     */
    public void setEventHandlers(Parent facetParent, final FacetedListener facetedSearch) {

        facetedListener = facetedSearch;

        facetParent.addEventHandler(FacetEvent.FACETS_UPDATE_FACETS, new EventHandler<FacetEvent>() {

            @Override
            public void handle(FacetEvent facetEvent) {

                filter = facetEvent.getFilter();

                if (facetEvent.getArcoreFacetResults().size() > 0) {
                    addFacets(facetEvent.getArcoreFacetResults());
                    // When the event is flagged as faceting, the pane keeps its state; otherwise
                    // the fixed pane slides in and the collapsible pane blinks its button.
                    if (!facetEvent.isFaceting()) {
                        visualFacetPane.showFacetPane(facetEvent.getArcoreFacetResults().size());
                    }
                } else {
                    // No facets came back, so the panel is emptied and hidden.
                    clearFacetControls();
                    visualFacetPane.collapseFacetPane();
                }

            }
        });

        facetParent.addEventHandler(FacetEvent.FACETS_CLEAN, new EventHandler<FacetEvent>() {

            @Override
            public void handle(FacetEvent facetEvent) {
                // A clean event empties the panel, drops the button highlight and hides the pane.
                clearFacetControls();
                normalizeFacetButton();
                visualFacetPane.collapseFacetPane();
            }
        });

        facetParent.addEventHandler(FacetEvent.FACETS_PRE_UPDATE_FACETS, new EventHandler<FacetEvent>() {

            @Override
            public void handle(FacetEvent facetEvent) {
                // Before an update, the old groups and the highlight are removed, so stale links
                // can't be clicked while new results load.
                clearFacetControls();
                normalizeFacetButton();
            }
        });

    }

    /**
     * Runs in this order: load, take the controller, setEventHandlers, choose a pane, then
     * initialize it. initialize uses facetedListener, which only setEventHandlers sets.
     */
    public static Parent showFacetasProductos(final FacetedListener facetedSearch) throws IOException {

        ArcoreFxmlLoader facetLoader = new ArcoreFxmlLoader(ControladorFacetasProducto.class.getResource(FXML_FILE));
        Parent facetParent = (Parent) facetLoader.load();

        ControladorFacetasProducto controladorFacetasProducto = (ControladorFacetasProducto) facetLoader.getController();
        controladorFacetasProducto.setEventHandlers(facetParent, facetedSearch);

        // Large screens get the pane that slides open with new results; every other layout gets
        // the collapsible one.
        if (CatalogoAppContext.getScreenLayout() == CatalogoAppContext.ScreenLayoutEnum.SCREENLAYOUT_SIZE_LARGE) {
            controladorFacetasProducto.setVisualFacetPane(controladorFacetasProducto.new FixFacetPane());
        } else {
            controladorFacetasProducto.setVisualFacetPane(controladorFacetasProducto.new CollapsibleFacetPane());
        }

        controladorFacetasProducto.getVisualFacetPane().initialize();
        facetParent.autosize();

        return facetParent;

    }

    public IVisualFacetPane getVisualFacetPane() {
        return visualFacetPane;
    }

    public void setVisualFacetPane(IVisualFacetPane visualFacetPane) {
        this.visualFacetPane = visualFacetPane;
    }

    /**
     * Runs on every update, clean and pre-update event; emptying selectedFacets here means only
     * selections carried by the next results or later clicks remain.
     */
    private void clearFacetControls() {
        facetContent.getChildren().clear();
        selectedFacets.clear();
    }

    /**
     * Interfaz de colapsado y expansion del panel de facetas.
     * 
     */
    private interface IVisualFacetPane {
        void initialize();

        void showFacetPane(int facetsResultSize);

        void collapseFacetPane();
    }

    /**
     * Shows and hides navList by sliding it horizontally by its first column width: translateX 0
     * shows it and minus that width hides it, for example -220 for a width of 220.
     */
    private class FixFacetPane implements IVisualFacetPane {
        private static final String FACET_BUTTON_CSS_CLASS = "facet-button-fixed";

        // default animation duration in milliseconds
        private static final double ANIMATION_DURATION = 150d;

        protected double getFacetPaneExpandedWidth() {
            return navList.getColumnConstraints().get(0).getPrefWidth();
        }

        protected void setFacetPaneExpandedWidth(double value) {
            navList.getColumnConstraints().get(0).setPrefWidth(value);
        }

        protected void initializeFacetPane() {
            setFacetPaneExpandedWidth(220d);
        }

        public void initialize() {
            setButtonCssClass();
            initializeFacetPane();

            // The pane starts hidden, at minus the column width.
            navList.setTranslateX(getTranslateXFacetPaneToCollapse());

            // Reports the collapsed width of 35 at start, the same value the width listener gives
            // for the hidden position.
            facetedListener.onFacetPaneChangeWidth(DEFAULT_PANEL_WIDTH);

            initializeListeners();
        }

        protected void initializeListeners() {

            // Width reported is translateX + 35 + column width; with 220, hidden (-220) gives 35
            // and shown (0) gives 255, with values in between during the 150 ms slide.
            navList.translateXProperty().addListener(new ChangeListener<Number>() {
                @Override
                public void changed(ObservableValue observable, Number oldValue, Number newValue) {
                    facetedListener.onFacetPaneChangeWidth(newValue.doubleValue() + DEFAULT_PANEL_WIDTH
                            + getFacetPaneExpandedWidth());
                }
            });
        }

        protected void setButtonCssClass() {
            facetButton.getStyleClass().add(FACET_BUTTON_CSS_CLASS);
        }

        @Override
        public void showFacetPane(int facetsResultSize) {
            showFacetPaneTransition();
        }

        public void showFacetPaneTransition() {
            // Skipped when already at 0, so repeated updates don't restart the slide.
            if (!isFacetPaneVisible()) {
                TranslateTransition openNav = getFacetPaneTranslateTransition();
                openNav.setToX(getTranslateXFacetPaneToShow());
                openNav.play();
            }
        }

        private double getTranslateXFacetPaneToShow() {
            return 0;
        }

        private double getTranslateXFacetPaneToCollapse() {
            return navList.getColumnConstraints().get(0).getPrefWidth() * -1d;
        }

        /**
         * The comparison is exact, so during a slide the pane counts as hidden; collapseFacetPane
         * therefore does nothing until an opening slide has ended.
         */
        protected boolean isFacetPaneVisible() {
            return navList.getTranslateX() == getTranslateXFacetPaneToShow();
        }

        private TranslateTransition getFacetPaneTranslateTransition() {
            return new TranslateTransition(new Duration(ANIMATION_DURATION), navList);
        }

        /**
         * Toggle used by the collapsible pane's button and by its mouse-exit handler.
         */
        protected void swapFacetPane() {
            if (isFacetPaneVisible()) {
                collapseFacetPane();
            } else {
                showFacetPaneTransition();
            }
        }

        @Override
        public void collapseFacetPane() {
            if (isFacetPaneVisible()) {
                TranslateTransition closeNav = getFacetPaneTranslateTransition();
                closeNav.setToX(getTranslateXFacetPaneToCollapse());
                closeNav.play();
            }
        }
    }

    /**
     * Uses the same slide with a 270-wide column, but new results only blink the button; the pane
     * opens when the button is clicked.
     */
    private class CollapsibleFacetPane extends FixFacetPane {
        private static final String FACET_BUTTON_CSS_CLASS = "facet-button-collapsible";

        private Timeline timeline;

        private static final int BLINK_INTERVAL = 500;

        @Override
        protected void setButtonCssClass() {
            facetButton.getStyleClass().add(FACET_BUTTON_CSS_CLASS);
        }

        @Override
        public void initialize() {
            super.initialize();

            // Key frames highlight at 0 ms, clear at 500 ms and highlight again at 1000 ms; with
            // two cycles the button blinks for about two seconds and stays highlighted until
            // clicked.
            timeline = new Timeline(new KeyFrame(Duration.ZERO, new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent actionEvent) {
                    spotLightFacetButton();
                }
            }), new KeyFrame(Duration.millis(BLINK_INTERVAL), new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent actionEvent) {
                    normalizeFacetButton();
                }
            }), new KeyFrame(Duration.millis(BLINK_INTERVAL * 2d), new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent actionEvent) {
                    spotLightFacetButton();
                }
            }));
            timeline.setCycleCount(2);

            initializeListeners();
        }

        @Override
        protected void initializeFacetPane() {
            setFacetPaneExpandedWidth(270d);
        }

        @Override
        public void showFacetPane(int facetsResultSize) {
            // Doesn't open the pane; when at least one facet arrived it only starts the blink.
            showSpotlightFacetButton(facetsResultSize);
        }

        private void showSpotlightFacetButton(int facetsResultSize) {
            if (facetsResultSize > 0) {
                timeline.playFromStart();
            }
        }

        private void hideSpotlightFacetButton() {
            // Stopping before normalizing keeps a pending key frame from adding the highlight
            // back.
            timeline.stop();
            normalizeFacetButton();
        }

        /**
         * Overrides the parent's width listener, so in this layout the host only receives the 35
         * reported at initialize, not widths during the slide.
         */
        @Override
        protected void initializeListeners() {

            facetButton.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent actionEvent) {
                    swapFacetPane();
                    // After the click the blink stops and the highlight is removed.
                    hideSpotlightFacetButton();
                }
            });

            // Si el puntero sale de la lista (salvo por el borde izquierdo de la escena) colapsamos el panel.
            navList.addEventHandler(MouseEvent.MOUSE_EXITED, new EventHandler<MouseEvent>() {
                @Override
                public void handle(MouseEvent e) {
                    // condiciones:
                    // 1- que la coordenada X de escena sea positiva
                    // 2- que el panel de facetas se encuentre visible
                    if (e.getSceneX() > 0d && isFacetPaneVisible()) {
                        swapFacetPane();
                    }
                }
            });
        }
    }

    private class FacetGroup {

        private final static double ITEM_HEIGHT = 20d;

        /**
         * A list of at most five paths gets a minimum height that fits every row; longer lists
         * keep a preferred viewport and can scroll.
         */
        private final static double VIEWPORT_ITEM_COUNT = 5d;

        private Hyperlink getUndoLink(ArcoreFacet.FacetEnum facetEnum) {
            Hyperlink undoLink = new Hyperlink("Deshacer");
            undoLink.getStyleClass().add("facet-link");
            undoLink.setUserData(facetEnum);
            // Enabled only when this dimension has a selected path, which is why addFacets fills
            // selectedFacets before building groups.
            undoLink.setDisable(!selectedFacets.containsKey(facetEnum));
            undoLink.setOnMouseClicked(deshacerClickHandler);
            return undoLink;
        }

        private Hyperlink getShowAllLink(ArcoreFacet.FacetEnum facetEnum, int pathLength) {
            Hyperlink hyperLink = new Hyperlink("Ver todos");
            hyperLink.getStyleClass().add("facet-link");
            hyperLink.setUserData(facetEnum);
            hyperLink.setOnMouseClicked(showAllClickHandler);
            return hyperLink;
        }

        public VBox addElements(ArcoreFacet.FacetEnum facetEnum, ArcoreFacet arcoreFacetResult) {

            VBox mainPanel = new VBox();

            Label title = new Label(facetEnum.getTitle());
            title.getStyleClass().add("label-bold");

            mainPanel.setMaxHeight(Double.MAX_VALUE);

            Hyperlink undoLink = getUndoLink(facetEnum);

            Region region = new Region();
            region.setPrefWidth(5d);

            HBox header = new HBox();
            header.getChildren().add(title);
            header.getChildren().add(region);
            header.getChildren().add(undoLink);

            mainPanel.getChildren().add(header);
            // A single path is shown as a disabled label with nothing to choose; two or more
            // become clickable links.
            if (arcoreFacetResult.getPaths().length == 1) {
                mainPanel.getChildren().add(createSimpleContent(facetEnum, arcoreFacetResult.getPaths()[0]));
            } else {
                mainPanel.getChildren().add(createMultipleContent(facetEnum, arcoreFacetResult.getPaths()));
                // si la dimension esta habilitada para el "ver todos"
                if (facetEnum.isEnabledShowAllPaths()) {
                    // Y cantidad de paths = cantidad maxima devuelto por el motor de facets,
                    // entonces hay que habilitar el link "ver todos"
                    if (arcoreFacetResult.getPaths().length == facetEnum.getMaxPathSize()) {
                        Hyperlink showAllLink = getShowAllLink(facetEnum, arcoreFacetResult.getPaths().length);
                        mainPanel.getChildren().add(showAllLink);
                        VBox.setMargin(showAllLink, new Insets(0d, 0d, 6d, 0d));
                    }
                }
            }
            mainPanel.getStyleClass().add("main-panel");

            return mainPanel;
        }

        /**
         * Builds a one-row strip with max height 11 and viewport height 10; there is no vertical
         * bar, so a long path can only scroll sideways.
         */
        private Node createSimpleContent(ArcoreFacet.FacetEnum facetEnum, FullTextPath path) {
            ScrollPane pane = new ScrollPane();
            Label label = new Label(path.toString());
            label.setDisable(true);
            pane.setContent(label);
            pane.setMaxHeight(ITEM_HEIGHT - 9d);
            pane.setVbarPolicy(ScrollPane.ScrollBarPolicy.NEVER);
            pane.getStyleClass().add("background-transparent");
            pane.setFitToHeight(true);
            pane.setPrefViewportHeight(ITEM_HEIGHT - 10d);
            return pane;
        }

        private Node createMultipleContent(ArcoreFacet.FacetEnum facetEnum, FullTextPath[] paths) {
            ScrollPane pane = new ScrollPane();
            VBox vBox = new VBox();
            pane.getStyleClass().add("list-container");
            pane.setFitToHeight(true);
            // For example 3 paths give a minimum of 67 and a viewport of 60; 8 paths set no
            // minimum and ask for a viewport of 160.
            if (paths.length <= VIEWPORT_ITEM_COUNT)
                pane.setMinHeight(ITEM_HEIGHT * paths.length + 7d);
            pane.setPrefViewportHeight(ITEM_HEIGHT * paths.length);
            for (FullTextPath fullTextPath : paths) {
                Hyperlink hyperlink = new Hyperlink(fullTextPath.toString());
                hyperlink.setUserData(new ArcoreFacet(facetEnum, fullTextPath));
                hyperlink.setOnMouseClicked(pathLinkClickHandler);
                vBox.getChildren().add(hyperlink);
            }
            pane.setContent(vBox);
            return pane;
        }

    }

    /**
     * Called by path links and by the show-all window; a new path for the same dimension
     * overwrites the earlier one, since the map keeps one path per dimension.
     */
    @Override
    public void onSelectedPath(ArcoreFacet.FacetEnum facet, FullTextPath selectedPath) {
        selectedFacets.put(facet, selectedPath);
        facetedListener.onSelectedFacetsChange(new HashMap<>(selectedFacets));
    }

}
