/*
 * Listener with two hooks: one takes no arguments, and the other receives a DTOArticulo with its
 * set of StockCatalogoDTO; neither uses T.
 */
package ar.com.syrador.utiles;

import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.model.dto.StockCatalogoDTO;

import java.util.Set;

public interface ArticuloStockCallback<T> {
	public void onBeforeSearch();
	public void onStockCatalogoFound(DTOArticulo dtoArticulo, Set<StockCatalogoDTO> stockCatalogo);
}
