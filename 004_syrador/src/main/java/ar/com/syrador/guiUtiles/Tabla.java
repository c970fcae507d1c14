/*
 * Sets up JavaFX tables for the order, order-history, budget and brand-profitability screens. Each
 * public cargar* method receives a TableView whose columns already exist, picks columns by index
 * (ControladorPedidos constants or fixed positions 0 to 5), and installs cell value factories that
 * turn a row object into the text shown, then aligns columns through TableViewHelper. The
 * factories run lazily whenever a cell is rendered, so the injected services are called at render
 * time rather than when the table is configured. In the profitability table each data row gets a
 * delete button that asks ServiceConfiguracion to remove the record and drops the row only if that
 * reports success.
 */
package ar.com.syrador.guiUtiles;

import ar.com.syrador.ControladorMain;
import ar.com.syrador.ControladorPedidos;
import ar.com.syrador.client.model.PedidoCabecera;
import ar.com.syrador.entidades.PedidoItem;
import ar.com.syrador.entidadesLocales.DTORenglonPresupuesto;
import ar.com.syrador.entidadesLocales.DTORentabilidadMarcaMarca;
import ar.com.syrador.servicios.ServiceArticulos;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.ServicePedidos;
import ar.com.syrador.utiles.DateTimeFormat;
import ar.com.syrador.utiles.FormatoNumero;
import ar.com.syrador.webservice.dto.DTOPedidoitem;

import java.math.BigDecimal;

import javafx.beans.property.SimpleIntegerProperty;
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

/**
 * Clase helper para utiliares a la hora
 * de rellenar los itemes en una tabla
 * (Value factore de las tablas)
 *
 */
@Named
public class Tabla {

    /**
     * Shared by all instances; only the delete handler of the profitability table logs through it.
     */
    static final Logger logger = LoggerFactory.getLogger(Tabla.class);

    /**
     * Supplies the discounted article price used by total(); it is queried again each time a price
     * cell renders.
     */
    @Inject private ServiceArticulos serviceArticulos;
    /**
     * Used only by the delete button of the profitability table to remove a stored rentabilidad.
     */
    @Inject ServiceConfiguracion serviceConfiguracion;
    /**
     * Turns stored codes into display text for branch, cancellation term, order state and item
     * state, one call per rendered cell.
     */
    @Inject private ServicePedidos servicePedidos;

    private Tabla() {
    }


    /**
     * Expects a table whose rows are PedidoItem and whose column positions match the
     * PEDIDOS_ALMACENADOS_COLUMN_* constants; a mismatch fails with an index error or a
     * ClassCastException at render time.
     */
    public void cargarAsociacionesTablaPedidosAlmacenados(TableView tablaPedidosAlmacenados) {

        //  Cantidad
        ((TableColumn) tablaPedidosAlmacenados.getColumns().get(ControladorPedidos.PEDIDOS_ALMACENADOS_COLUMN_CANTIDAD)).
            	setCellValueFactory(new Callback<TableColumn.CellDataFeatures<PedidoItem, Integer>, SimpleIntegerProperty>() {
                public SimpleIntegerProperty call(TableColumn.CellDataFeatures<PedidoItem, Integer> pedidoItem) {
                    // A new, unbound property is built on each call, so editing the item later
                    // does not update the cell until the table refreshes.
                    return new SimpleIntegerProperty(pedidoItem.getValue().getCantidad());
                }
            });
        //  Código Comercial
        ((TableColumn) tablaPedidosAlmacenados.getColumns().get(ControladorPedidos.PEDIDOS_ALMACENADOS_COLUMN_CODIGO_COMERCIAL)).
        	setCellValueFactory(new Callback<TableColumn.CellDataFeatures<PedidoItem, String>, ObservableValue<String>>() {
                public ObservableValue<String> call(TableColumn.CellDataFeatures<PedidoItem, String> pedidoItem) {
                    return new SimpleStringProperty(pedidoItem.getValue().getCodigoComercial());
                }
            });  	
        //  Marca / Descripción
        ((TableColumn) tablaPedidosAlmacenados.getColumns().get(ControladorPedidos.PEDIDOS_ALMACENADOS_COLUMN_MARCA_DESCRIPCION)).
        	setCellValueFactory(new Callback<TableColumn.CellDataFeatures<PedidoItem, String>, ObservableValue<String>>() {
                public ObservableValue<String> call(TableColumn.CellDataFeatures<PedidoItem, String> pedidoItem) {
                    // Despite the column's name, only the brand from getMarca() is shown here; the
                    // description has its own column.
                    return new SimpleStringProperty(pedidoItem.getValue().getMarca());
                }
            }); 	
        //  Descripción
        ((TableColumn) tablaPedidosAlmacenados.getColumns().get(ControladorPedidos.PEDIDOS_ALMACENADOS_COLUMN_DESCRIPCION)).
        	setCellValueFactory(new Callback<TableColumn.CellDataFeatures<PedidoItem, String>, ObservableValue<String>>() {
                public ObservableValue<String> call(TableColumn.CellDataFeatures<PedidoItem, String> pedidoItem) {
                    return new SimpleStringProperty(pedidoItem.getValue().getDescripcion());
                }
            });
         //  Precio
        ((TableColumn) tablaPedidosAlmacenados.getColumns().get(ControladorPedidos.PEDIDOS_ALMACENADOS_COLUMN_PRECIO)).setCellValueFactory(new Callback<TableColumn.CellDataFeatures<PedidoItem, String>, ObservableValue<String>>() {
            @Override
            public ObservableValue<String> call(TableColumn.CellDataFeatures<PedidoItem, String> pedidoItem) {
                // The row object itself is read so the deleted flag can be checked before any
                // price lookup.
                PedidoItem item = pedidoItem.getValue();
                String value = " - ";
                // Deleted articles show " - " and skip total(), so no price is requested for an
                // article that no longer exists.
                if (!item.isArticuloDeleted())
                    value = "$ " + total(item);
                return new SimpleStringProperty(value);
            }
        });
        
        // Quantity and price are numbers, so they are right-aligned to line up their digits.
        TableViewHelper.alinearColumna(tablaPedidosAlmacenados, ControladorPedidos.PEDIDOS_ALMACENADOS_COLUMN_CANTIDAD, Pos.CENTER_RIGHT);
        TableViewHelper.alinearColumna(tablaPedidosAlmacenados, ControladorPedidos.PEDIDOS_ALMACENADOS_COLUMN_PRECIO, Pos.CENTER_RIGHT);

    }

    /**
     * Multiplies the discounted unit price by the quantity; the service returns the price as text
     * with a comma decimal, which is swapped for a dot so Float.parseFloat accepts it. Example:
     * "12,50" becomes 12.5 and, with quantity 3, gives 37.5 before formatting. If the text is
     * still not a plain decimal after the swap, a NumberFormatException escapes into cell
     * rendering. A deleted article leaves both factors at 0 and formats zero.
     */
    private String total(PedidoItem pedidoItem) {
        float precio = 0;
        int cantidad = 0;
        if (!pedidoItem.isArticuloDeleted()) {
            precio = Float.parseFloat(serviceArticulos.getPrecioArticuloConDescuentoCom(pedidoItem.getArticuloPK()).replace(",", "."));
            cantidad = pedidoItem.getCantidad();
        }
        // The float product is widened to double for BigDecimal, so it carries float rounding
        // error; the final rounding is left to FormatoNumero.
        return FormatoNumero.formatearNumero(new BigDecimal(precio * cantidad));
    }

    /**
     * Expects rows of DTOPedidoitem, which pair the stored order line (getPedidoitem) with its
     * article (getArticulo); columns follow the PEDIDOS_CABECERA_COLUMN_* constants.
     */
    @SuppressWarnings({"unchecked"})
    public void cargarTablaItemsHistorialPedidos(TableView tablaItemsCabeceraPedidos) {

        //  Cantidad
        ((TableColumn) tablaItemsCabeceraPedidos.getColumns().get(ControladorPedidos.PEDIDOS_CABECERA_COLUMN_CANTIDAD)).
        	setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOPedidoitem, Integer>, SimpleIntegerProperty>() {
                public SimpleIntegerProperty call(TableColumn.CellDataFeatures<DTOPedidoitem, Integer> pedidoItem) {
                    // The quantity comes from the wrapped order line, not from the article.
                    return new SimpleIntegerProperty(pedidoItem.getValue().getPedidoitem().getCantpit());
                }
            });
        //  Código Comercial
        ((TableColumn) tablaItemsCabeceraPedidos.getColumns().get(ControladorPedidos.PEDIDOS_CABECERA_COLUMN_CODIGO_COMERCIAL)).
        	setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOPedidoitem, String>, ObservableValue<String>>() {
                public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOPedidoitem, String> pedidoItem) {
                    return new SimpleStringProperty(pedidoItem.getValue().getArticulo().getCodigoComercial());
                }
            });
        //  Marca-Descripción
        ((TableColumn) tablaItemsCabeceraPedidos.getColumns().get(ControladorPedidos.PEDIDOS_CABECERA_COLUMN_MARCA_DESCRIPCION)).
        	setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOPedidoitem, String>, ObservableValue<String>>() {
                public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOPedidoitem, String> pedidoItem) {
                    // Brand and description are read through a chain of getters; any exception,
                    // for example a missing article or brand, is caught so one bad row does not
                    // stop rendering.
                    try {
                        return new SimpleStringProperty(pedidoItem.getValue().getArticulo().getArticuloMarca().getDescripcion());
                    	} catch (Exception ex) {
                    		// The cell shows "imp. " followed by the exception message, which
                    		// reads "imp. null" when the exception carries no message.
                    		return new SimpleStringProperty("imp. " + ex.getMessage());
                    	}
                }
            });
        //  Descripción
        ((TableColumn) tablaItemsCabeceraPedidos.getColumns().get(ControladorPedidos.PEDIDOS_CABECERA_COLUMN_DESCRIPCION)).
        	setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOPedidoitem, String>, ObservableValue<String>>() {
                public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOPedidoitem, String> pedidoItem) {
                    try {
                    	return new SimpleStringProperty(pedidoItem.getValue().getArticulo().getDescripcion());
                	} catch (Exception ex) {
                		return new SimpleStringProperty("imp. " + ex.getMessage());
                	}
                }
            });
         //  Admite Alternativa
        ((TableColumn) tablaItemsCabeceraPedidos.getColumns().get(ControladorPedidos.PEDIDOS_CABECERA_COLUMN_ALTERNATIVAS)).
        	setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOPedidoitem, String>, ObservableValue<String>>() {
                public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOPedidoitem, String> pedidoItem) {
                	// The flag is shown as a single letter: true becomes "S", false becomes "N".
                	boolean aceptaAlternativa = pedidoItem.getValue().getPedidoitem().getAceptaAlternativa();
                	if (aceptaAlternativa) {
                		return new SimpleStringProperty("S");
                	} else {
                		return new SimpleStringProperty("N");
                	}
                }
            });
        //  Estado
        ((TableColumn) tablaItemsCabeceraPedidos.getColumns().get(ControladorPedidos.PEDIDOS_CABECERA_COLUMN_ESTADO)).
        	setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTOPedidoitem, String>, ObservableValue<String>>() {
                public ObservableValue<String> call(TableColumn.CellDataFeatures<DTOPedidoitem, String> pedidoItem) {
            		// The item's state code is turned into text by the service each time the cell
            		// renders.
            		return new SimpleStringProperty(servicePedidos.getPedidoEstadoItems(pedidoItem.getValue().getPedidoitem().getEstadit()));
                }
            });

        // Cantidad, código comercial, estado and alternativas are centered; the marca and
        // descripción columns keep the default alignment.
        TableViewHelper.alinearColumna(tablaItemsCabeceraPedidos, ControladorPedidos.PEDIDOS_CABECERA_COLUMN_CANTIDAD, Pos.CENTER);
        TableViewHelper.alinearColumna(tablaItemsCabeceraPedidos, ControladorPedidos.PEDIDOS_CABECERA_COLUMN_CODIGO_COMERCIAL, Pos.CENTER);
        TableViewHelper.alinearColumna(tablaItemsCabeceraPedidos, ControladorPedidos.PEDIDOS_CABECERA_COLUMN_ESTADO, Pos.CENTER);
        TableViewHelper.alinearColumna(tablaItemsCabeceraPedidos, ControladorPedidos.PEDIDOS_CABECERA_COLUMN_ALTERNATIVAS, Pos.CENTER);

    }

    /**
     * Expects rows of PedidoCabecera in fixed column order: number, branch, date, time,
     * cancellation term and state. The number column uses PropertyValueFactory("nropedcb"), which
     * finds the value by reflection through the row's nropedcbProperty() or getNropedcb()
     * accessor.
     */
    @SuppressWarnings({"unchecked"})
	public void cargarTablaCabeceraHistorialDePedidos(TableView tablaCabeceraPedidos) {
		//  Número de pedido
        ((TableColumn) tablaCabeceraPedidos.getColumns().get(0)).
        	setCellValueFactory(new PropertyValueFactory("nropedcb"));
        //  Sucursal
        ((TableColumn) tablaCabeceraPedidos.getColumns().get(1)).
        	setCellValueFactory(new Callback<TableColumn.CellDataFeatures<PedidoCabecera, String>, ObservableValue<String>>() {
                public ObservableValue<String> call(TableColumn.CellDataFeatures<PedidoCabecera, String> pedidoCabecera) {
                    // Concatenating with "" turns whatever getSucursal returns into a String, and
                    // a null result shows as "null".
                    return new SimpleStringProperty("" + servicePedidos.getSucursal(pedidoCabecera.getValue().getCodscb()));
                }
            });
        //  Fecha
        ((TableColumn) tablaCabeceraPedidos.getColumns().get(2)).
        	setCellValueFactory(new Callback<TableColumn.CellDataFeatures<PedidoCabecera, String>, ObservableValue<String>>() {
                public ObservableValue<String> call(TableColumn.CellDataFeatures<PedidoCabecera, String> pedidoCabecera) {
                    // The date is formatted in GMT through the GENERAL_DATE pattern, not in the
                    // machine's local zone.
                    String value = DateTimeFormat.GENERAL_DATE.formatGMT( pedidoCabecera.getValue().getFechpcb());
                	return new SimpleStringProperty(value);
                }
            });
        //  Hora
        ((TableColumn) tablaCabeceraPedidos.getColumns().get(3)).
        	setCellValueFactory(new Callback<TableColumn.CellDataFeatures<PedidoCabecera, String>, ObservableValue<String>>() {
                public ObservableValue<String> call(TableColumn.CellDataFeatures<PedidoCabecera, String> pedidoCabecera) {
                    // The time uses the same GMT formatting with the GENERAL_TIME pattern, so date
                    // and time columns agree on zone.
                    String value = DateTimeFormat.GENERAL_TIME.formatGMT(pedidoCabecera.getValue().getHorapcb());
                	return new SimpleStringProperty(value);
                }
            });
        //  Plazo de cancelación
        ((TableColumn) tablaCabeceraPedidos.getColumns().get(4)).
        	setCellValueFactory(new Callback<TableColumn.CellDataFeatures<PedidoCabecera, String>, ObservableValue<String>>() {
                public ObservableValue<String> call(TableColumn.CellDataFeatures<PedidoCabecera, String> pedidoCabecera) {
                	// The stored term code is turned into text by the service each time the cell
                	// renders.
                	return new SimpleStringProperty(servicePedidos.getPlazoCancelacion(pedidoCabecera.getValue().getPlacacb()));
                }
            });
        //  Estado del pedido
        ((TableColumn) tablaCabeceraPedidos.getColumns().get(5)).
        	setCellValueFactory(new Callback<TableColumn.CellDataFeatures<PedidoCabecera, String>, ObservableValue<String>>() {
                public ObservableValue<String> call(TableColumn.CellDataFeatures<PedidoCabecera, String> pedidoCabecera) {
                	// The order state code is resolved the same way, on every render.
                	return new SimpleStringProperty(servicePedidos.getPedidoEstado(pedidoCabecera.getValue().getCodecb()));
                }
            });

        // Every column except the branch column (index 1) is centered.
        TableViewHelper.alinearColumna(tablaCabeceraPedidos, 0, Pos.CENTER);
        TableViewHelper.alinearColumna(tablaCabeceraPedidos, 2, Pos.CENTER);
        TableViewHelper.alinearColumna(tablaCabeceraPedidos, 3, Pos.CENTER);
        TableViewHelper.alinearColumna(tablaCabeceraPedidos, 4, Pos.CENTER);
        TableViewHelper.alinearColumna(tablaCabeceraPedidos, 5, Pos.CENTER);

	}

	/**
	 * Expects rows of DTORenglonPresupuesto; quantity and total price are read by reflection, and
	 * the other columns go through the row's article.
	 */
	@SuppressWarnings("unchecked")
	public void cargarAsociacionesTablaPresupuesto(TableView tablaPresupuesto) {

        //  Cantidad
        ((TableColumn) tablaPresupuesto.getColumns().get(ControladorPedidos.TABLE_PRESUPUESTO_COLUMN_CANTIDAD)).
        	setCellValueFactory(new PropertyValueFactory("cantidad"));
        //  Código comercial
        ((TableColumn) tablaPresupuesto.getColumns().get(ControladorPedidos.TABLE_PRESUPUESTO_COLUMN_CODIGO_COMERCIAL)).
        	setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTORenglonPresupuesto, String>, ObservableValue<String>>() {
                public ObservableValue<String> call(TableColumn.CellDataFeatures<DTORenglonPresupuesto, String> dtoRenglon) {
                    return new SimpleStringProperty(dtoRenglon.getValue().getArticulo().getCodigoComercial());
                }
            });  	
        //  Marca / Descripción
        ((TableColumn) tablaPresupuesto.getColumns().get(ControladorPedidos.TABLE_PRESUPUESTO_COLUMN_MARCA_DESCRIPCION)).
        	setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTORenglonPresupuesto, String>, ObservableValue<String>>() {
                public ObservableValue<String> call(TableColumn.CellDataFeatures<DTORenglonPresupuesto, String> dtoRenglon) {
                    // No exception is caught here, so a row whose article or brand is missing
                    // fails while rendering.
                    return new SimpleStringProperty(dtoRenglon.getValue().getArticulo().getArticuloMarca().getDescripcion());
                }
            });
        //  Descripción
        ((TableColumn) tablaPresupuesto.getColumns().get(ControladorPedidos.TABLE_PRESUPUESTO_COLUMN_DESCRIPCION)).
        	setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTORenglonPresupuesto, String>, ObservableValue<String>>() {
                public ObservableValue<String> call(TableColumn.CellDataFeatures<DTORenglonPresupuesto, String> dtoRenglon) {
                	return new SimpleStringProperty(dtoRenglon.getValue().getArticulo().getDescripcion());
                }
            });
        // Precio total
        TableColumn precioTotalColumn = (TableColumn) tablaPresupuesto.getColumns().get(ControladorPedidos.TABLE_PRESUPUESTO_COLUMN_PRECIO);
        // The value factory supplies the raw Double total; the cell factory below decides how it
        // is shown.
        precioTotalColumn.setCellValueFactory(new PropertyValueFactory("precioTotal"));
        // A custom cell is needed because a value factory only supplies the value; formatting it
        // as money happens when the cell draws.
        precioTotalColumn.setCellFactory(new Callback<TableColumn<DTORenglonPresupuesto, Double>, TableCell<DTORenglonPresupuesto, Double>>() {
			@Override
			public TableCell<DTORenglonPresupuesto, Double> call(TableColumn<DTORenglonPresupuesto, Double> param) {
				return new TableCell<DTORenglonPresupuesto, Double>() {
					@Override
					protected void updateItem(Double item, boolean empty) {
						// The base updateItem must run first so the cell records its item and
						// empty state before the text is set.
						super.updateItem(item, empty);
						// Cells are reused as rows scroll, so empty or null cells must clear their
						// text or a stale price would stay on screen.
						if (item == null || empty) {
							setText(null);
						} else {
							// Prefixes the formatted number with "$ ", matching the price column
							// of the stored-orders table.
							setText("$ " + FormatoNumero.format(item));
						}
					}
				};
			}
		});
	}

	/**
	 * Returns the selected row's PedidoItem, or null when nothing is selected; with several rows
	 * selected, only the one at selectedIndex is returned.
	 */
	public PedidoItem getPedidoItemSeleccionado(TableView tablaPedidosAlmacenados) {
    	PedidoItem pedidoSeleccionado = null;
    	int celdaSeleccionada = tablaPedidosAlmacenados.getSelectionModel().selectedIndexProperty().getValue();
    	// A selected index of -1 means no selection, so the list is read only for a real index.
    	if (celdaSeleccionada != -1)
    		pedidoSeleccionado = (PedidoItem) tablaPedidosAlmacenados.getItems().get(celdaSeleccionada);
    	return pedidoSeleccionado;
	}

    /**
     * Column 0 shows the brand, column 1 its profitability value, and column 2 holds a delete
     * button built by a cell factory; that column has no value factory, so its cells work from
     * their row index.
     */
    @SuppressWarnings("unchecked")
    public void cargarAsociacionesTablaMarcaRent(final TableView tablaRent) {
        ((TableColumn) tablaRent.getColumns().get(0)).
                setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTORentabilidadMarcaMarca, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<DTORentabilidadMarcaMarca, String> rentabilidad) {
                        // The brand is shown through its toString(), whatever text that gives.
                        return new SimpleStringProperty(rentabilidad.getValue().getUnaMarca().toString());
                    }
                });
        ((TableColumn) tablaRent.getColumns().get(1)).
                setCellValueFactory(new Callback<TableColumn.CellDataFeatures<DTORentabilidadMarcaMarca, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<DTORentabilidadMarcaMarca, String> rentabilidad) {
                        // Appending "" converts the profitability number to text for the cell.
                        return new SimpleStringProperty(rentabilidad.getValue().getRentabilidadmarca().getRentabilidadmarca() + "");
                    }
                });
        ((TableColumn<DTORentabilidadMarcaMarca, DTORentabilidadMarcaMarca>) tablaRent.getColumns().get(2)).
                setCellFactory(new Callback<TableColumn<DTORentabilidadMarcaMarca, DTORentabilidadMarcaMarca>, TableCell<DTORentabilidadMarcaMarca, DTORentabilidadMarcaMarca>>() {
                    @Override
                    public TableCell<DTORentabilidadMarcaMarca, DTORentabilidadMarcaMarca> call(final TableColumn<DTORentabilidadMarcaMarca, DTORentabilidadMarcaMarca> param) {
                        final TableCell<DTORentabilidadMarcaMarca, DTORentabilidadMarcaMarca> cell = new TableCell<DTORentabilidadMarcaMarca, DTORentabilidadMarcaMarca>() {
                            @Override
                            public void updateItem(DTORentabilidadMarcaMarca item, boolean empty) {                                
                                super.updateItem(item, empty);
                                // The table also creates cells for blank filler rows beyond the
                                // data; only indexes inside the item list get a working button.
                                // Example: with 3 items, rows 0 to 2 get a button and row 3 gets
                                // the hidden placeholder.
                                if (getTableRow().getIndex() < tablaRent.getItems().size()) { // Se está dentro de los items de data
                                    setAlignment(Pos.CENTER);

                                    // A new button and image are built on every updateItem call;
                                    // the icon path is resolved relative to ControladorMain's
                                    // package.
                                    Button botonEliminar = new Button("", new ImageView(
                                            new Image(ControladorMain.class.getResource("assets/delete.png").toExternalForm())));

                                    Tooltip tooltip = new Tooltip("Olvidar esta rentabilidad");
                                    botonEliminar.setTooltip(tooltip);
                                    botonEliminar.setPrefHeight(16);
                                    botonEliminar.setPrefWidth(16);
                                    botonEliminar.getStyleClass().add("botonTransparente");
                                    botonEliminar.setVisible(true);
                                    botonEliminar.setOnMouseClicked(new EventHandler<MouseEvent>() {
                                        @Override
                                        public void handle(MouseEvent event) {
                                            // The row index is read at click time, not when the
                                            // button is built, because the cell may have been
                                            // reused for another row since then.
                                            int filaBotonEliminar = getTableRow().getIndex();
                                            DTORentabilidadMarcaMarca dtoRentabilidad;                                    	
                                            dtoRentabilidad = (DTORentabilidadMarcaMarca) tablaRent.getItems().get(filaBotonEliminar);
                                            try {
                                                // The service's return value is treated as a count
                                                // of removed records: only exactly 1 removes the row
                                                // from the list. Any other value, or an exception,
                                                // which is logged, leaves the row in place.
                                                int remover = serviceConfiguracion.removerRentabilidadMarca(dtoRentabilidad.getRentabilidadmarca());
                                                if(remover == 1) {
                                                    tablaRent.getItems().remove(filaBotonEliminar);
                                                }
                                            } catch (Exception ex) {
                                                logger.error("Ocurrió un error eliminando la rentabilidad marca", ex);
                                            }
                                        }
                                    });
                                    setGraphic(botonEliminar);

                                } else {
                                    // An invisible button replaces any earlier graphic, so a
                                    // reused cell that moved onto a filler row shows no delete
                                    // button.
                                    Button aviso = new Button("");
                                    aviso.setVisible(false);
                                    setGraphic(aviso);
                                }
                            }
                        };
                        return cell;
                    }
                });

        // Column 2 is not aligned here because its cells center themselves in updateItem.
        TableViewHelper.alinearColumna(tablaRent, 0, Pos.CENTER_LEFT);
        TableViewHelper.alinearColumna(tablaRent, 1, Pos.CENTER_RIGHT);
    }

}
