/*
 * Contract for fetching the stock of an article and its alternatives asynchronously, with the
 * Stock delivered through a ListenableFuture.
 */
package ar.com.syrador.servicios.async;

import ar.com.syrador.client.model.Stock;
import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.exceptions.ServiceException;

import java.util.List;

import org.springframework.util.concurrent.ListenableFuture;

public interface ServiceArticuloAsyncStock {
    ListenableFuture<Stock> findStock(Articulo unArticulo, List<DTOArticulo> alts) throws ServiceException;
}
