/*
 * Callbacks that a product table raises from its cells: adding an article to an instant or regular
 * order, and opening warnings, the data sheet, promotions or stock details.
 */
package ar.com.syrador.guiUtiles.tableView;

import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.model.dto.StockCatalogoDTO;

import java.util.Set;

public interface TableViewProductoListener {

	public void onAddPedidoInstantaneo(final DTOArticulo articulo);
	
	public void onAddPedido(final DTOArticulo articulo);
	
	public void onClickAdvertencia(final DTOArticulo articulo);
	
	public void onClickFicha(final DTOArticulo articulo);
	
	public void onClickArticuloStock(Set<StockCatalogoDTO> stock);
	
	public void onClickPromocion(DTOArticulo articuloAlternativa);
}
