/*
 * Contract for setting up a table of DTOArticulo rows. initialize binds the table and the listener
 * that receives cell actions. Each setCellFactory method configures one kind of column at the
 * given column index.
 */
package ar.com.syrador.guiUtiles.tableView;

import ar.com.syrador.ControladorProducto;
import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.model.dto.StockCatalogoDTO;

import javafx.scene.control.TableView;

public interface TableViewProductoBuilder {

	public void initialize(TableView<DTOArticulo> table, TableViewProductoListener tableViewProductoListener);
	
	public void setCellFactoryCodigoComercial(int index);

	public void setCellFactoryMarca(int index);

	public void setCellFactoryDescripcion(int index);

	public void setCellFactoryPrecioLista(int index);

	public void setCellFactoryPrecioFinal(int index);

	public void setCellFactoryAdvertencia(int index);
	
	public void setCellFactoryFicha(int index);
	
	public void setCellFactoryAlternativa(int index);
	
	public void setCellFactoryPedidoInstantaneo(int index);
	
	public void setCellFactoryPedido(int index);

	public void setCellFactoryDisponibilidad(int index);

	/**
	 * Takes a column index plus two bounds whose use is left to implementations.
	 */
	public void configureSort(int index, int inferior, int superior);

	/**
	 * Updates the availability column from a single StockCatalogoDTO.
	 */
	public void refreshValueColumnDisponibilidad(final StockCatalogoDTO stock);

	public void setLastSearchType(final ControladorProducto.SearchType lastSearchType);
	
	public void setCellFactoryPromocion(int index);
}
