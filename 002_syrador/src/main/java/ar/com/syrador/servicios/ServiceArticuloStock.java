/*
 * Stock lookup for catalogue articles in two styles. search reports results for an article and its
 * alternatives through a callback and may throw ServiceException. searchOrDefault returns a
 * StockCatalogoDTO directly for a primary key.
 */
package ar.com.syrador.servicios;

import ar.com.syrador.entidades.ArticuloPK;
import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.model.dto.StockCatalogoDTO;
import ar.com.syrador.utiles.ArticuloStockCallback;

import java.util.List;

public interface ServiceArticuloStock {

    void search(DTOArticulo articulo, List<DTOArticulo> alternativas,
            ArticuloStockCallback<StockCatalogoDTO> callback) throws ServiceException;

    StockCatalogoDTO searchOrDefault(ArticuloPK articuloPK);
}
