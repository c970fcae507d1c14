/*
 * Configures the columns of a JavaFX product table whose rows are DTOArticulo objects. Text
 * columns get value factories that read article fields. Icon columns get cell factories that put a
 * 16-pixel button in each row; a click selects that row and then passes its DTOArticulo to the
 * TableViewProductoListener. The availability column starts an asynchronous stock search, whose
 * results come back through articuloStockCallback and are handed to the same listener on the FX
 * thread. initialize must run before any other method, because they all read tableView and the
 * listener. The configuration service supplies the final-price column title and the default sort
 * order.
 */
package ar.com.syrador.guiUtiles.tableView;

import ar.com.syrador.ControladorMain;
import ar.com.syrador.ControladorProducto.SearchType;
import ar.com.syrador.component.LoadingButton;
import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.guiUtiles.DialogUtils;
import ar.com.syrador.guiUtiles.TableViewHelper;
import ar.com.syrador.model.dto.StockCatalogoDTO;
import ar.com.syrador.servicios.ServiceArticuloStock;
import ar.com.syrador.servicios.ServiceArticulos;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean.ConfiguracionEnum;
import ar.com.syrador.utiles.ArticuloStockCallback;
import ar.com.syrador.utiles.CollectionUtils;
import ar.com.syrador.utiles.CollectionUtils.Predicate;
import ar.com.syrador.utiles.FormatoNumero;
import ar.com.syrador.utiles.StringUtils;
import ar.com.syrador.utiles.messages.Message;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javafx.application.Platform;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.Tooltip;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.util.Callback;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;

/**
 * Prototype scope makes Spring create a new instance for each injection, so every table gets its
 * own tableView, listener and lastSearchType.
 */
@Named
@Scope(value = "prototype")
public class TableViewProductoBuilderImpl implements TableViewProductoBuilder {

    /**
     * The log category is the interface name, not this implementation class.
     */
    private static final Logger logger = LoggerFactory.getLogger(TableViewProductoBuilder.class);
    /**
     * Each icon is loaded once, when the class is initialized, and is shared by every button cell;
     * resource paths are resolved relative to ControladorMain's package.
     */
    static final Image ALERT_ASSET = new Image(ControladorMain.class.getResourceAsStream("assets/alert.png"));
    static final Image FICHA_ASSET = new Image(ControladorMain.class.getResourceAsStream("assets/clipboard.png"));
    private static final Image CAR_ASSET = new Image(ControladorMain.class.getResourceAsStream("assets/car.png"));
    private static final Image ENGINE_ASSET = new Image(ControladorMain.class.getResourceAsStream("assets/engine.png"));
    static final Image CART_ADD_ASSET = new Image(ControladorMain.class.getResourceAsStream("assets/cart_add.png"));
    static final Image FLASH_ASSET = new Image(ControladorMain.class.getResourceAsStream("assets/flash_16x16.png"));
    static final Image PROMOCION_ASSET = new Image(ControladorMain.class.getResourceAsStream("assets/promocion.png"));
    /**
     * Read by setCellFactoryPrecioFinal for the column title and by configureSort for the sort
     * setting.
     */
    @Inject
    private ServiceConfiguracion serviceConfiguracion;
    @Inject
    ServiceArticulos serviceArticulos;
    @Inject
    ServiceArticuloStock serviceArticuloStock;
    /**
     * Stays null until initialize is called; refreshValueColumnDisponibilidad checks for null, but
     * the setCellFactory methods dereference it directly.
     */
    TableView<DTOArticulo> tableView;
    /**
     * Receives every button click and every stock search result from the cells built here.
     */
    TableViewProductoListener tableViewProductoListener;
    /**
     * Read by the warning cells each time they update, to pick the tooltip text; null is handled
     * like any non-motor search.
     */
    private SearchType lastSearchType;

    // Receives stock search results and publishes them on the FX thread
    ArticuloStockCallback<StockCatalogoDTO> articuloStockCallback = new ArticuloStockCallback<StockCatalogoDTO>() {

        @Override
        public void onStockCatalogoFound(DTOArticulo dtoArticulo, Set<StockCatalogoDTO> stockCatalogoDTOAlternativas) {
            // The main stock DTO is read from the row now, before posting, so the posted task uses
            // the value current at callback time.
            final StockCatalogoDTO stockCatalogoDTO = dtoArticulo.getStockCatalogoDTO();
            // Platform.runLater moves the work onto the JavaFX application thread, where dialogs
            // may be shown and the table's listener may be called.
            Platform.runLater(new Runnable() {
                @Override
                public void run() {
                    // Copying into a new set leaves the caller's set unchanged when the main
                    // result is added; because HashSet removes duplicates by equals, a main result
                    // equal to an alternative appears only once.
                    Set<StockCatalogoDTO> result = new HashSet<StockCatalogoDTO>(stockCatalogoDTOAlternativas);
                    result.add(stockCatalogoDTO);
                    // A toast is shown only when the stock DTO's notification flag is set; the
                    // message combines the trimmed commercial code, the description and both
                    // availability texts.
                    if (stockCatalogoDTO.isNotificationVisible()) {
                        DialogUtils.showToastDialog(tableView.getScene().getWindow(),
                                Message.ARTICULO_STOCK_DISPONIBILIDAD_NOTIFICATION.getMessageDetail(dtoArticulo.getUnArticulo().getCodigoComercial().trim(),
                                        dtoArticulo.getUnArticulo().getDescripcion(),
                                        stockCatalogoDTO.getDescripcionDisponibilidad(),
                                        stockCatalogoDTO.getDescripcionAlternativa()));
                    }
                    // The listener receives the main result together with all alternatives as a
                    // single set.
                    tableViewProductoListener.onClickArticuloStock(result);
                }
            });
        }

        @Override
        public void onBeforeSearch() {
            // Flags the selected row's stock DTO as searching, so its availability cell shows the
            // loading state. The click handler selects the row before starting the search, so the
            // selected row is the one being searched.
            if (tableView.getSelectionModel().getSelectedItem() != null) {
                tableView.getSelectionModel().getSelectedItem().getStockCatalogoDTO().setSearching(true);
            }
            // Forces the cells to re-run updateItem, so the searching flag becomes visible at
            // once.
            TableViewHelper.refreshTableView(tableView);

        }
    };

    @Override
    public void setCellFactoryCodigoComercial(int columnIndex) {
        ((TableColumn) tableView.getColumns().get(columnIndex)).setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<DTOArticulo, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOArticulo, String> articulo) {
                        // A new, unbound property is built on every call, so later changes to the
                        // article appear only after the table re-queries its cells.
                        return new SimpleStringProperty(articulo.getValue().getUnArticulo().getCodigoComercial());
                    }
                });
    }

    @Override
    public void setCellFactoryMarca(int columnIndex) {
        ((TableColumn) tableView.getColumns().get(columnIndex)).setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<DTOArticulo, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOArticulo, String> articulo) {
                        // Follows the brand reference with no null check, so every article shown
                        // needs a brand.
                        return new SimpleStringProperty(articulo.getValue().getUnArticulo().getArticuloMarca().getDescripcion());
                    }
                });
    }

    @Override
    public void setCellFactoryDescripcion(int columnIndex) {
        ((TableColumn) tableView.getColumns().get(columnIndex)).setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<DTOArticulo, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOArticulo, String> articulo) {
                        return new SimpleStringProperty(articulo.getValue().getUnArticulo().getDescripcion());
                    }
                });
    }

    @Override
    public void setCellFactoryPrecioLista(int columnIndex) {
        ((TableColumn) tableView.getColumns().get(columnIndex)).setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<DTOArticulo, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOArticulo, String> articulo) {
                        // Shows the article's list price, formatted by FormatoNumero.
                        return new SimpleStringProperty(FormatoNumero.format(articulo.getValue().getUnArticulo().getPrecio()));
                    }
                });
    }

    @Override
    public void setCellFactoryPrecioFinal(int columnIndex) {
        ((TableColumn) tableView.getColumns().get(columnIndex)).setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<DTOArticulo, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOArticulo, String> cell) {
                        // Unlike the list-price column, this reads the DTO's own final price, not
                        // the article's price.
                        return new SimpleStringProperty(FormatoNumero.format(cell.getValue().getPrecioFinal()));
                    }
                });
        // The header comes from the DESCUENTO_COLUMNA_PRECIO_FINAL setting. On any exception the
        // column keeps its existing header, and the error is logged only at info level.
        try {
            final String columnaPrecioFinalName = serviceConfiguracion.getValue(ConfiguracionEnum.DESCUENTO_COLUMNA_PRECIO_FINAL);
            ((TableColumn) tableView.getColumns().get(columnIndex)).setText(columnaPrecioFinalName);
        } catch (Exception ex) {
            logger.info("Se agrega log", ex);
        }

    }

    @Override
    public void setCellFactoryAdvertencia(int columnIndex) {

        ((TableColumn) tableView.getColumns().get(columnIndex)).setCellValueFactory(
                new PropertyValueFactory<DTOArticulo, Boolean>(DTOArticulo.COMENTARIO));
        ((TableColumn) tableView.getColumns().get(columnIndex)).setCellFactory(
                new Callback<TableColumn<DTOArticulo, Boolean>, TableCell<DTOArticulo, Boolean>>() {
                    @Override
                    public TableCell<DTOArticulo, Boolean> call(TableColumn<DTOArticulo, Boolean> param) {
                        TableCell<DTOArticulo, Boolean> cell = new TableCell<DTOArticulo, Boolean>() {

                            // Each cell builds its button once, in a field initializer, and reuses
                            // it for every row the cell later displays; createButton also centres
                            // the cell because it runs during cell construction.
                            private final Button aviso = createButton();

                            private Button createButton() {
                                setAlignment(Pos.CENTER);
                                final Button aviso = new Button("", new ImageView(ALERT_ASSET));
                                final Tooltip tooltip = new Tooltip();
                                aviso.getStyleClass().add("botonTransparente");
                                aviso.setTooltip(tooltip);
                                aviso.setPrefHeight(16);
                                aviso.setPrefWidth(16);
                                aviso.setStyle("-fx-background-color: transparent;");
                                aviso.setVisible(true);
                                aviso.setOnMouseClicked(new EventHandler<MouseEvent>() {
                                    @Override
                                    public void handle(MouseEvent t) {
                                        // The clicked row is selected before the listener is
                                        // notified, so selection and notification refer to the
                                        // same row; an empty row has a null item and sends
                                        // nothing.
                                        tableView.getSelectionModel().select(getTableRow().getIndex());
                                        if (getTableRow().getItem() != null) {
                                            tableViewProductoListener.onClickAdvertencia(getTableRow().getItem());
                                        }
                                    }
                                });
                                return aviso;
                            }

                            @Override
                            public void updateItem(Boolean comentario, boolean empty) {
                                super.updateItem(comentario, empty);
                                // The icon appears only for Boolean.TRUE; null and false both
                                // clear the graphic.
                                if (comentario != null && comentario) {
                                    Tooltip tooltip = aviso.getTooltip();
                                    // After a motor search the tooltip points to associated
                                    // vehicles; after any other search type, including null, it
                                    // points to associated engines.
                                    if (SearchType.MOTOR.equals(getLastSearchType())) {
                                        tooltip.setText("Verificar vehículos asociados");
                                    } else {
                                        tooltip.setText("Verificar motores asociados");
                                    }
                                    setGraphic(aviso);
                                } else {
                                    setGraphic(null);
                                }
                            }
                        };

                        return cell;
                    }
                });
    }

    @Override
    public void setCellFactoryFicha(int columnIndex) {

        ((TableColumn) tableView.getColumns().get(columnIndex)).setCellValueFactory(
                new PropertyValueFactory<DTOArticulo, Boolean>(DTOArticulo.COMENTARIO));
        ((TableColumn) tableView.getColumns().get(columnIndex)).setCellFactory(
                new Callback<TableColumn<DTOArticulo, Boolean>, TableCell<DTOArticulo, Boolean>>() {

                    @Override
                    public TableCell<DTOArticulo, Boolean> call(TableColumn<DTOArticulo, Boolean> param) {
                        TableCell<DTOArticulo, Boolean> cell = new TableCell<DTOArticulo, Boolean>() {

                            private final Button ficha = createButton();

                            private Button createButton() {
                                setAlignment(Pos.CENTER);
                                final Button ficha = new Button("", new ImageView(FICHA_ASSET));
                                final Tooltip tooltip = new Tooltip("Ver ficha detallada");
                                ficha.setTooltip(tooltip);
                                ficha.setPrefHeight(16);
                                ficha.setPrefWidth(16);
                                ficha.getStyleClass().add("botonTransparente");
                                ficha.setVisible(true);
                                ficha.setOnMouseClicked(new EventHandler<MouseEvent>() {
                                    @Override
                                    public void handle(MouseEvent t) {
                                        tableView.getSelectionModel().select(getTableRow().getIndex());
                                        if (getTableRow().getItem() != null) {
                                            tableViewProductoListener.onClickFicha(getTableRow().getItem());
                                        }
                                    }
                                });
                                return ficha;
                            }

                            @Override
                            public void updateItem(Boolean comentario, boolean empty) {
                                super.updateItem(comentario, empty);
                                // Branches on empty rather than on the value, so every non-empty
                                // row shows the ficha button, whether COMENTARIO is true or false.
                                if (!empty) {
                                    setGraphic(ficha);
                                } else {
                                    setGraphic(null);
                                }
                            }
                        };

                        return cell;
                    }
                });
    }

    @Override
    public void setCellFactoryPedido(int columnIndex) {

        ((TableColumn) tableView.getColumns().get(columnIndex)).setCellValueFactory(
                new PropertyValueFactory<DTOArticulo, Boolean>(DTOArticulo.COMENTARIO));
        ((TableColumn) tableView.getColumns().get(columnIndex)).setCellFactory(
                new Callback<TableColumn<DTOArticulo, Boolean>, TableCell<DTOArticulo, Boolean>>() {

                    @Override
                    public TableCell<DTOArticulo, Boolean> call(TableColumn<DTOArticulo, Boolean> param) {
                        TableCell<DTOArticulo, Boolean> cell = new TableCell<DTOArticulo, Boolean>() {

                            private final Button pedido = createButton();

                            private Button createButton() {
                                setAlignment(Pos.CENTER);
                                final Button pedido = new Button("", new ImageView(CART_ADD_ASSET));
                                final Tooltip tooltip = new Tooltip("Agregar artículo a pedido");
                                pedido.setTooltip(tooltip);
                                pedido.getStyleClass().add("botonTransparente");
                                pedido.setPrefHeight(16);
                                pedido.setPrefWidth(16);
                                pedido.setVisible(true);
                                pedido.setOnMouseClicked(new EventHandler<MouseEvent>() {
                                    @Override
                                    public void handle(MouseEvent t) {
                                        tableView.getSelectionModel().select(getTableRow().getIndex());
                                        if (getTableRow().getItem() != null) {
                                            tableViewProductoListener.onAddPedido(getTableRow().getItem());
                                        }
                                    }
                                });
                                return pedido;
                            }

                            @Override
                            public void updateItem(Boolean comentario, boolean empty) {
                                super.updateItem(comentario, empty);
                                // Only a null value hides the cart button, so rows with COMENTARIO
                                // true and rows with it false both show it.
                                if (comentario != null) {
                                    setGraphic(pedido);
                                } else {
                                    setGraphic(null);
                                }
                            }
                        };

                        return cell;
                    }
                });
    }

    @Override
    public void setCellFactoryPedidoInstantaneo(int columnIndex) {

        ((TableColumn) tableView.getColumns().get(columnIndex)).setCellValueFactory(
                new PropertyValueFactory<DTOArticulo, Boolean>(DTOArticulo.COMENTARIO));
        ((TableColumn) tableView.getColumns().get(columnIndex)).setCellFactory(
                new Callback<TableColumn<DTOArticulo, Boolean>, TableCell<DTOArticulo, Boolean>>() {
                    @Override
                    public TableCell<DTOArticulo, Boolean> call(TableColumn<DTOArticulo, Boolean> param) {
                        TableCell<DTOArticulo, Boolean> cell = new TableCell<DTOArticulo, Boolean>() {

                            private final Button pedido = createButton();

                            private Button createButton() {
                                setAlignment(Pos.CENTER);
                                final Button pedido = new Button("", new ImageView(FLASH_ASSET));
                                final Tooltip tooltip = new Tooltip("Pedido Instantaneo");
                                pedido.setTooltip(tooltip);
                                pedido.getStyleClass().add("botonTransparente");
                                pedido.setPrefHeight(16);
                                pedido.setPrefWidth(16);
                                pedido.setVisible(true);
                                pedido.setOnMouseClicked(new EventHandler<MouseEvent>() {
                                    @Override
                                    public void handle(MouseEvent t) {
                                        tableView.getSelectionModel().select(getTableRow().getIndex());
                                        if (getTableRow().getItem() != null) {
                                            // Same flow as the cart button, but it calls the
                                            // instant-order handler of the listener.
                                            tableViewProductoListener.onAddPedidoInstantaneo(getTableRow().getItem());
                                        }
                                    }
                                });
                                return pedido;
                            }

                            @Override
                            public void updateItem(Boolean comentario, boolean empty) {
                                super.updateItem(comentario, empty);
                                // As with the cart column, a non-null value shows the button,
                                // whether it is true or false.
                                if (comentario != null) {
                                    setGraphic(pedido);
                                } else {
                                    setGraphic(null);
                                }
                            }
                        };

                        return cell;
                    }
                });
    }

    @Override
    public void initialize(TableView<DTOArticulo> table, TableViewProductoListener tableViewProductoListener) {
        this.tableView = table;
        this.tableViewProductoListener = tableViewProductoListener;
    }

    @Override
    public void setCellFactoryDisponibilidad(int columnIndex) {
        ((TableColumn) tableView.getColumns().get(columnIndex)).setCellValueFactory(
                new PropertyValueFactory<DTOArticulo, StockCatalogoDTO>(DTOArticulo.STOCK_CATALOGO_DTO));
        ((TableColumn<DTOArticulo, StockCatalogoDTO>) tableView.getColumns().get(columnIndex)).setCellFactory(
                new Callback<TableColumn<DTOArticulo, StockCatalogoDTO>, TableCell<DTOArticulo, StockCatalogoDTO>>() {

                    @Override
                    public TableCell<DTOArticulo, StockCatalogoDTO> call(TableColumn<DTOArticulo, StockCatalogoDTO> param) {
                        TableCell<DTOArticulo, StockCatalogoDTO> cell = new TableCell<DTOArticulo, StockCatalogoDTO>() {

                            // One LoadingButton is created for each cell and reused across the
                            // rows the cell displays.
                            private LoadingButton loadingButton = create();

                            private LoadingButton create() {
                                final LoadingButton button = new LoadingButton();
                                button.setButtonPrefHeight(16.0);
                                button.setButtonPrefWidth(16.0);
                                button.addButtonStyleClass("rounded-button");
                                button.addButtonStyleClass("producto-disponibilidad-button");
                                button.setButtonOnMouseClicked(new EventHandler<MouseEvent>() {
                                    @Override
                                    public void handle(MouseEvent t) {
                                        // The row is selected first; the callback's onBeforeSearch
                                        // marks the selected row's stock DTO as searching.
                                        tableView.getSelectionModel().select(getTableRow().getIndex());
                                        if (getTableRow().getItem() != null) {
                                            DTOArticulo dtoArticulo = getTableRow().getItem();
                                            List<DTOArticulo> alternativas;
                                            // Alternatives are loaded synchronously, on the
                                            // click's thread, from the article id and its
                                            // alternative id; getAlternativaId must be non-null.
                                            alternativas = serviceArticulos.getAlternativas(dtoArticulo.getUnArticulo().getId(), dtoArticulo.getUnArticulo().getAlternativaId().getId());
                                            // The search reports back through
                                            // articuloStockCallback, which updates the listener on
                                            // the FX thread.
                                            serviceArticuloStock.search(dtoArticulo, alternativas, articuloStockCallback);
                                        }
                                    }
                                });
                                return button;
                            }

                            @Override
                            public void updateItem(StockCatalogoDTO stockCatalogoDTO, boolean empty) {
                                super.updateItem(stockCatalogoDTO, empty);
                                // An empty row, or a row with no stock DTO, shows nothing.
                                if (stockCatalogoDTO == null || empty) {
                                    setGraphic(null);
                                } else {
                                    // Shows the loading indicator while the searching flag is set;
                                    // onBeforeSearch is the code shown here that sets it.
                                    if (stockCatalogoDTO.isSearching()) {
                                        loadingButton.showLoading();
                                    } else {
                                        loadingButton.hideLoading();
                                    }
                                    // With no alternative text, the tooltip is just the
                                    // availability text; otherwise both are joined, e.g.
                                    // "Disponible" and "Ver alternativa" give "Disponible. Ver
                                    // alternativa".
                                    if (StringUtils.isEmpty(stockCatalogoDTO.getDescripcionAlternativa())) {
                                        loadingButton.setButtonTooltip(stockCatalogoDTO.getDescripcionDisponibilidad());
                                    } else {
                                        loadingButton.setButtonTooltip(String.format("%s. %s", stockCatalogoDTO.getDescripcionDisponibilidad(), stockCatalogoDTO.getDescripcionAlternativa()));
                                    }
                                    // The DTO's color is put into a CSS custom property, e.g. a
                                    // color of "green" gives "-fx-loading-button-color:green;".
                                    loadingButton.setButtonStyle(String.format("-fx-loading-button-color:%s;", stockCatalogoDTO.getColor()));
                                    setGraphic(loadingButton);
                                }
                            }
                        };
                        return cell;
                    }
                });

    }

    /**
     * Returns the selected row's DTO, or null when nothing is selected (index -1); the promotion
     * button uses it.
     */
    final DTOArticulo getDTOArticulo(TableView<DTOArticulo> unaTabla) {
        int celdaSeleccionada = unaTabla.getSelectionModel().selectedIndexProperty().getValue();
        DTOArticulo dtoArticulo = null;
        if (celdaSeleccionada != -1) {
            dtoArticulo = unaTabla.getItems().get(celdaSeleccionada);
        }
        return dtoArticulo;
    }

    @Override
    public void setCellFactoryAlternativa(int columnIndex) {
        ((TableColumn) tableView.getColumns().get(columnIndex)).setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<DTOArticulo, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOArticulo, String> articulo) {
                        // Shows "Si" when the article reports alternatives and "No" otherwise; the
                        // value is a plain string, so sorting on this column is alphabetical.
                        if (articulo.getValue().getUnArticulo().hasAlternativas()) {
                            return new SimpleStringProperty("Si");
                        } else {
                            return new SimpleStringProperty("No");
                        }
                    }
                });
    }

    @Override
    public void setCellFactoryPromocion(int columnIndex) {
        // The raw cast retypes the column so its cell item can be the whole Articulo.
        final TableColumn<DTOArticulo, Articulo> promocionCol = ((TableColumn) tableView.getColumns().get(columnIndex));

        promocionCol.setCellValueFactory(
                new PropertyValueFactory<DTOArticulo, Articulo>("unArticulo"));
        promocionCol.setCellFactory(
                new Callback<TableColumn<DTOArticulo, Articulo>, TableCell<DTOArticulo, Articulo>>() {

                    @Override
                    public TableCell<DTOArticulo, Articulo> call(TableColumn<DTOArticulo, Articulo> param) {
                        TableCell<DTOArticulo, Articulo> cell = new TableCell<DTOArticulo, Articulo>() {

                            private final Button promocion = createButton();

                            private Button createButton() {
                                setAlignment(Pos.CENTER);
                                final Button promocion = new Button("", new ImageView(PROMOCION_ASSET));
                                final Tooltip tooltip = new Tooltip("Ver promociones");
                                promocion.setTooltip(tooltip);
                                promocion.setPrefHeight(16);
                                promocion.setPrefWidth(16);
                                promocion.getStyleClass().add("botonTransparente");
                                promocion.setVisible(true);
                                promocion.setOnMouseClicked(new EventHandler<MouseEvent>() {
                                    @Override
                                    public void handle(MouseEvent t) {
                                        tableView.getSelectionModel().select(getTableRow().getIndex());
                                        // Unlike the other buttons, this one resolves its row
                                        // through the current selection; selecting first makes
                                        // that the clicked row's DTO.
                                        tableViewProductoListener.onClickPromocion(getDTOArticulo(tableView));
                                    }
                                });
                                return promocion;
                            }

                            @Override
                            public void updateItem(Articulo articulo, boolean empty) {
                                super.updateItem(articulo, empty);
                                // The promotion icon appears only for articles with at least one
                                // promotion, i.e. a count of 1 or more.
                                if (articulo != null && articulo.getPromocionesCount() > 0) {
                                    setGraphic(promocion);
                                } else {
                                    setGraphic(null);
                                }
                            }
                        };

                        return cell;
                    }
                });
    }

    @Override
    public void configureSort(int columnIndexDescripcion, int columnIndexMarca, int columnIndexCodigoComercial) {
        try {
            // The BUSQUEDA_ORDEN setting chooses the sort: "1" sorts by description, "2" by brand,
            // and "3" by commercial code with brand as tie-breaker. Any other value leaves the
            // sort order empty after the clear.
            String ordenarPor = serviceConfiguracion.getValue(ConfiguracionEnum.BUSQUEDA_ORDEN);
            // Clearing first keeps columns from an earlier call out of the new sort order.
            tableView.getSortOrder().clear();
            if (ordenarPor.equals("1")) {
                tableView.getSortOrder().add(tableView.getColumns().get(columnIndexDescripcion));
            }
            if (ordenarPor.equals("2")) {
                tableView.getSortOrder().add(tableView.getColumns().get(columnIndexMarca));
            }
            if (ordenarPor.equals("3")) {
                tableView.getSortOrder().add(tableView.getColumns().get(columnIndexCodigoComercial));
                tableView.getSortOrder().add(tableView.getColumns().get(columnIndexMarca));
            }
        } catch (ArcoreException ex) {
            // If reading the setting throws, clear() has not run yet, so the description column is
            // appended to whatever sort order is already set.
            tableView.getSortOrder().add(tableView.getColumns().get(columnIndexDescripcion));
            logger.error("", ex);
        }
    }

    @Override
    public void refreshValueColumnDisponibilidad(final StockCatalogoDTO stockCatalogoDTO) {
        if (tableView != null) {
            // Finds the first row whose article primary key equals the key carried by the stock
            // DTO.
            DTOArticulo dto = CollectionUtils.first(tableView.getItems(), new Predicate<DTOArticulo>() {
                @Override
                public boolean apply(DTOArticulo obj) {
                    return obj.getUnArticulo().getArticuloPK().equals(stockCatalogoDTO.getArticuloPK());
                }

            });

            // When no row matches, dto is null; lastIndexOf then returns -1 unless the list holds
            // a null, and nothing is changed.
            int i = tableView.getItems().lastIndexOf(dto);
            if (i >= 0) {
                // Replaces the row's stock DTO, so the availability cell shows the new color,
                // tooltip and searching state; the refresh then redraws it.
                tableView.getItems().get(i).setStockCatalogoDTO(stockCatalogoDTO);
                TableViewHelper.refreshTableView(tableView);
            }
        }

    }

    /**
     * Package-private accessor read by the warning cells' updateItem.
     */
    final SearchType getLastSearchType() {
        return lastSearchType;
    }

    @Override
    public void setLastSearchType(SearchType lastSearchType) {
        this.lastSearchType = lastSearchType;
    }
}
