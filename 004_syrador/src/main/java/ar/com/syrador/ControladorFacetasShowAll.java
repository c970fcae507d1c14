/*
 * Shows a modal window listing one facet's paths as hyperlinks, and clicking a link reports the
 * facet's dimension and that path to the selector listener before closing the window.
 * openFacetVisualizer builds the controller and picks a layout by path count. Below 18 paths, one
 * vertical FlowPane holds every link. From 18 on, a search field sits above a scroll pane whose
 * grid groups links by first character. Each keystroke rebuilds that grid from initialFacetPaths,
 * so facetScrollPane must already be built before the search listener fires.
 */
package ar.com.syrador;

import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet;
import ar.com.syrador.entidadesLocales.fulltext.FullTextPath;
import ar.com.syrador.guiUtiles.ImageUtils;
import ar.com.syrador.utiles.CollectionUtils;
import ar.com.syrador.utiles.messages.Message;

import java.util.Arrays;
import java.util.List;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.geometry.VPos;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.control.OverrunStyle;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Separator;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ControladorFacetasShowAll {
	
	protected static final Logger logger = LoggerFactory.getLogger(ControladorFacetasShowAll.class);

	/**
	 * Resolved once at class load, relative to CatalogoFX's package rather than this class.
	 */
	private static final String CSS_URL = CatalogoFX.class.getResource("css/facetas-show-all.css").toExternalForm();

	/**
	 * Cantidad de opciones máximas permitidas, a partir de la cuál es activado el modo "amplio".
	 */
	private static final int SIMPLE_MODE_LIMIT = 18;

	/** Altura mínima de una columna del panel de facetas, utilizada para calcular el ancho óptimo. */
	private static final int FACET_PANE_COLUMN_MINIMUN_HEIGHT = 65;

	private Stage stage;
	
	private ScrollPane facetScrollPane;
	
	private TextField searchField;

	private ArcoreFacet facet;

	private List<FullTextPath> initialFacetPaths;
	
	private FacetSelectorListener listener;
	
	/**
	 * Shared by every link in both modes; it reads the clicked path back from the link's user
	 * data, so each link must carry its FullTextPath there. The window closes even when no
	 * listener was given.
	 */
	private EventHandler<Event> facetPathClickHandler = new EventHandler<Event>() {
		
		@Override
		public void handle(Event event) {
			Hyperlink source = (Hyperlink) event.getSource();
			FullTextPath selectedPath = (FullTextPath) source.getUserData();
			if (listener != null) {
				listener.onSelectedPath(facet.getDimension(), selectedPath);
			}
			
			stage.close();
		}
	};
	
	/**
	 * Filters always from the full initial list rather than the last result, so deleting
	 * characters widens the match again. Matching is a case-insensitive substring test on the
	 * label. An empty text keeps every path.
	 */
	private ChangeListener<String> searchFieldChangeListener = new ChangeListener<String>() {
		
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			final String filterText = newValue.toLowerCase();
			
			List<FullTextPath> filteredPaths = CollectionUtils.filter(initialFacetPaths, 
					new CollectionUtils.Predicate<FullTextPath>() {
						@Override
						public boolean apply(FullTextPath obj) {
							return obj.getLabel().toLowerCase().contains(filterText);
						}
					});
			
			facetScrollPane.setContent(buildFullFeatureContent(filteredPaths));
		}
	};

	/**
	 * Arrays.asList gives a fixed-size view over the facet's own array, so the list keeps the
	 * array's order, and the grid grouping depends on that order.
	 */
	public ControladorFacetasShowAll(ArcoreFacet facet, FacetSelectorListener selectorListener, Stage stage) {
		this.facet = facet;
		this.listener = selectorListener;
		this.initialFacetPaths = Arrays.asList(facet.getPaths());
		this.stage = stage;
	}
	
	/**
	 * Muestra un nuevo Stage para visualizar las facetas de la dimensión seleccionada.
	 */
	public static final Stage openFacetVisualizer(Window owner, ArcoreFacet facet, FacetSelectorListener listener) {
		Stage stage = new Stage();

		Parent parent = null;
		ControladorFacetasShowAll controller = new ControladorFacetasShowAll(facet, listener, stage);
		// For example, 17 paths give the simple layout and 18 give the searchable one.
		boolean isFullMode = facet.getPaths().length >= SIMPLE_MODE_LIMIT;
		if (isFullMode) {
			parent = controller.initializeFullFeatureMode(facet);
			stage.setHeight(500);
			stage.setWidth(700);
		} else {
			parent = controller.initializeSimpleMode(facet);
			stage.setHeight(250);
			stage.setWidth(600);
		}
		
		Scene scene = new Scene(parent);
		scene.getStylesheets().add(CSS_URL);

		String visorTitle = Message.FACETAS_WINDOW_TITLE.getMessageDetail(facet.getDimension().getTitle());
		stage.setTitle(visorTitle);
		stage.getIcons().add(CatalogoFX.APPLICATION_ICON_IMAGE);
		stage.setScene(scene);
		stage.setResizable(false);
		// JavaFX only accepts modality and owner before the stage is first shown, so these calls
		// must stay ahead of show().
		stage.initModality(Modality.WINDOW_MODAL);
		if (owner != null) {
			stage.initOwner(owner);
		}
		
		stage.show();
		// Puts initial focus on the root container, keeping it off the search field in full mode.
		parent.requestFocus();

		// In simple mode the content's own size replaces the 600x250 set above; full mode keeps
		// its fixed 700x500 and scrolls instead.
		if (!isFullMode) {
			stage.sizeToScene();
		}
		
		return stage;
	}
	
	private Parent initializeFullFeatureMode(ArcoreFacet facet) {
		// Construir layout general.
		VBox root = new VBox(10);
		root.getStyleClass().add("facetas-full-container");
		root.setPadding(new Insets(20, 0, 0, 0));
		root.setAlignment(Pos.CENTER);

		// Construir nodo de búsqueda.
		Node searchFieldComponent = buildFullFeatureSearchNode();
		root.getChildren().add(searchFieldComponent);
		VBox.setMargin(searchFieldComponent, new Insets(0,20,0,20));

		// Panel principal de navegación de las facetas.
		facetScrollPane = new ScrollPane();
		facetScrollPane.setHbarPolicy(ScrollPane.ScrollBarPolicy.AS_NEEDED);
		Node facetPaneContent = buildFullFeatureContent(initialFacetPaths);
		facetScrollPane.setContent(facetPaneContent);
		facetScrollPane.setFitToWidth(true);
		root.getChildren().add(facetScrollPane);
		VBox.setVgrow(facetScrollPane, Priority.ALWAYS);

		return root;
	}

	private Node buildFullFeatureSearchNode() {
		// Barra de búsqueda.
		searchField = new TextField();
		searchField.setPromptText(Message.FACETAS_SEARCHBOX_PROMPT.getMessageDetail());
		searchField.textProperty().addListener(searchFieldChangeListener);

		// Lente para la búsqueda.
		Image searchImage = ImageUtils.createImageFromResource("ar/com/syrador/assets/lens_16x16.png");
		ImageView searchFieldImageView = new ImageView(searchImage);
		
		StackPane searchFieldContainer = new StackPane();
		searchFieldContainer.getChildren().add(searchField);
		searchFieldContainer.getChildren().add(searchFieldImageView);
		StackPane.setAlignment(searchFieldImageView, Pos.CENTER_RIGHT);
		StackPane.setMargin(searchFieldImageView, new Insets(0,15,0,0));

		return searchFieldContainer;
	}

	/**
	 * A new letter row starts whenever a label's first character differs from the previous one.
	 * Paths sharing a letter form a single row only when they sit next to each other in the list.
	 * Letters are compared case-sensitively, so 'a' and 'A' start separate rows even though both
	 * show as "A". Every label must be non-empty for charAt(0). Rows start at 1, because row is
	 * incremented before the first addRow.
	 */
	private Node buildFullFeatureContent(List<FullTextPath> paths) {
		GridPane rootContainer = new GridPane();
		ColumnConstraints firstColumn = new ColumnConstraints(50);
		firstColumn.setHalignment(HPos.CENTER);
		rootContainer.getColumnConstraints().add(firstColumn);
		Character alphabetIndex = null;
		int row = 0;
		int pathCountPerIndex = 0;
		FlowPane facetContainer = null;

		for (FullTextPath path : paths) {
			Character pathFirstChar = path.getLabel().charAt(0);
			boolean isFirstOfCharGroup = !pathFirstChar.equals(alphabetIndex);
			if (isFirstOfCharGroup) {
				alphabetIndex = pathFirstChar;
				row++;
				
				// A block's wrap length is known only once its group ends, so the previous block
				// is sized here, when the next letter begins.
				if (facetContainer != null) {
					int prefWrapLength = this.getPrefWrapLenght(pathCountPerIndex);
					facetContainer.setPrefWrapLength(prefWrapLength);
				}
				
				pathCountPerIndex = 0;
				
				// Label con el valor de la primera letra de las dimensiones contenidas.
				Label label = new Label(Character.toString(alphabetIndex).toUpperCase());

				// Contenedor de facetas.
				VBox vbox = new VBox();
				facetContainer = createFacetContainer();
				facetContainer.setPadding(new Insets(10, 0, 10, 20));
				facetContainer.setAlignment(Pos.TOP_LEFT);
				facetContainer.setHgap(10);
				// Starts every block at one column's height until its final count is known.
				facetContainer.setPrefWrapLength(FACET_PANE_COLUMN_MINIMUN_HEIGHT);
				vbox.getChildren().add(facetContainer);
				
				// Decora la facetas con una línea separadora horizontal.
				Separator separator = new Separator();
				separator.setMaxWidth(550);
				separator.setHalignment(HPos.CENTER);
				vbox.getChildren().add(separator);
				
				// Agregar fila de letra y bloque de facetas.
				rootContainer.addRow(row, label, vbox);
				GridPane.setMargin(label, new Insets(10, 0, 0, 0));
				GridPane.setValignment(label, VPos.TOP);
			}

			Hyperlink link = new Hyperlink(path.toString());
			link.setUserData(path);
			// Long labels are cut in the middle, and the tooltip still shows the whole label.
			link.setTextOverrun(OverrunStyle.CENTER_ELLIPSIS);
			link.setPrefWidth(200);
			link.setTooltip(new Tooltip(path.getLabel()));
			link.setOnMouseClicked(facetPathClickHandler);
			facetContainer.getChildren().add(link);
			
			pathCountPerIndex++;
		}
		
		// Ajustar también el último bloque de facetas.
		if (facetContainer != null) {
			facetContainer.setPrefWrapLength(this.getPrefWrapLenght(pathCountPerIndex));
		}
		
		return rootContainer;
	}
	
	/**
	 * Grows a block's height by one unit per six links, rounding up: 1 to 6 paths give 65, and 7
	 * give ceil(7/6.0)=2, so 130. The vertical FlowPane then wraps into more columns only when a
	 * letter has many entries.
	 */
	private int getPrefWrapLenght(int pathCountPerIndex) {
		// Una columna más de altura por cada seis facetas (redondeo hacia arriba).
		int growRate = (int) Math.ceil(pathCountPerIndex / 6.0);
		
		return growRate * FACET_PANE_COLUMN_MINIMUN_HEIGHT;
	}
	
	/**
	 * Genera un contenedor (FlowPane) en formato vertical con los mismos estilos,
	 * tanto para el modo simple como para "mostrar todo".
	 */
	private FlowPane createFacetContainer() {
		FlowPane root = new FlowPane(Orientation.VERTICAL, 60, 10);
		root.setPadding(new Insets(30, 40, 30, 40));
		root.setAlignment(Pos.TOP_LEFT);
		root.setPrefWrapLength(190);
		root.getStyleClass().add("facetas-simple-container");
		
		return root;
	}

	/**
	 * Genera un FlowPane con enlaces (Hyperlink) a las facetas del elemento.
	 */
	private Parent initializeSimpleMode(ArcoreFacet facet) {
		// Unlike full mode, the links here have no width limit, tooltip or text truncation.
		FlowPane root = this.createFacetContainer();
		
		List<Node> children = root.getChildren();
		FullTextPath[] paths = facet.getPaths();
		for (FullTextPath path : paths) {
			Hyperlink link = new Hyperlink(path.toString());
			link.setUserData(path);
			link.setOnMouseClicked(facetPathClickHandler);
			children.add(link);
		}

		return root;
	}
	
	/**
	 * Listener que debe implementar el panel de filtros, para recibir notificaciones
	 * sobre facetas seleccionadas.
	 */
	public interface FacetSelectorListener {
		
		/**
		 * Notifica que se ha aplicado una faceta como filtro.
		 */
		void onSelectedPath(ArcoreFacet.FacetEnum dimension, FullTextPath path);
		
	}

}
