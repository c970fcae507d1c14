/*
 * Supplies catalogue stock status for an article and its alternatives, keeping each result in a
 * Spring cache keyed by the entity ArticuloPK. search checks only the main article's key. On a
 * miss it starts an asynchronous lookup through ServiceArticuloAsyncStock and, when the future
 * finishes, fills the cache and reports through ArticuloStockCallback. On a hit it answers at once
 * from the cache. searchOrDefault reads the same cache and falls back to a neutral verify status,
 * while a failed lookup yields error statuses that are not cached.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.client.model.Stock;
import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.ArticuloPK;
import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.model.dto.StockCatalogoDTO;
import ar.com.syrador.servicios.ServiceArticuloStock;
import ar.com.syrador.servicios.async.ServiceArticuloAsyncStock;
import ar.com.syrador.utiles.ArticuloStockCallback;
import ar.com.syrador.utiles.CollectionUtils;
import ar.com.syrador.utiles.messages.Message;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;
import org.springframework.cache.annotation.CacheConfig;
import org.springframework.util.concurrent.FailureCallback;
import org.springframework.util.concurrent.ListenableFuture;
import org.springframework.util.concurrent.SuccessCallback;

@Named
@CacheConfig(cacheNames = ServiceArticuloStockBean.ARTICULO_STOCK_CACHE_NAME)
public class ServiceArticuloStockBean extends BaseService implements ServiceArticuloStock {

	public static final String ARTICULO_STOCK_CACHE_NAME = "articuloStockCache";
	private static final Logger logger = LoggerFactory.getLogger(ServiceArticuloStockBean.class);

	@Inject
	private ServiceArticuloAsyncStock serviceArticuloAsyncStock;
	@Inject
	private CacheManager cacheManager;

	@Override
	public StockCatalogoDTO searchOrDefault(ArticuloPK articuloPK) {
		// A miss returns a fresh default status with STOCK_DEFAULT_COLOR and the verify message;
		// it is not stored, so a later search can still fetch real data.
		if (cacheManager.getCache(ARTICULO_STOCK_CACHE_NAME).get(articuloPK) == null) {
			return getStockCatalogoDTODefault(articuloPK);
		} else {
			return (StockCatalogoDTO) cacheManager.getCache(ARTICULO_STOCK_CACHE_NAME).get(articuloPK).get();
		}
	}

	private DTOArticulo getDTOArticulo(List<DTOArticulo> articulos, Stock stockDTO) {
		// Converts the webservice key (marca, codigo, supermedida) to the entity ArticuloPK so it
		// can be matched with equals against the alternatives passed into search.
		ar.com.syrador.client.model.ArticuloPK articuloStockId = stockDTO.getIdArticulo();
		final ArticuloPK articuloPK = new ArticuloPK(articuloStockId.getMarcaId(), articuloStockId.getCodigo(),
				articuloStockId.getSupermedida());

		return CollectionUtils.first(articulos, new CollectionUtils.Predicate<DTOArticulo>() {
			public boolean apply(DTOArticulo obj) {
				return obj.getUnArticulo().getArticuloPK().equals(articuloPK);
			}
		});
	}

	@Override
	public void search(final DTOArticulo dtoArticulo, final List<DTOArticulo> alternativas,
			final ArticuloStockCallback<StockCatalogoDTO> articuloStockCallback) throws ServiceException {

		// La key de la cache es cada articulo.
		final Cache cache  = cacheManager.getCache(ARTICULO_STOCK_CACHE_NAME);
		final Articulo articulo = dtoArticulo.getUnArticulo();

		// Only the main article's key decides between fetching and reading the cache; alternatives
		// missing from the cache get default statuses in the else branch.
		if (cache.get(articulo.getArticuloPK()) == null) {
			ListenableFuture<Stock> future = serviceArticuloAsyncStock.findStock(articulo, alternativas);
			
			// onBeforeSearch runs before the callbacks are attached, so it comes before
			// onStockCatalogoFound even if the future has already completed, because a Spring
			// ListenableFuture then runs an added callback at once.
			articuloStockCallback.onBeforeSearch();
			
			future.addCallback(new SuccessCallback<Stock>() {
				public void onSuccess(Stock stockDTO) {
					logger.debug("Almacenando en cache stock del articulo con id {}: ", articulo.getArticuloPK());
					StockCatalogoDTO stockCatalogoDTO = new StockCatalogoDTO(
							articulo.getArticuloPK(), stockDTO.getColor(),
							stockDTO.getDescripcionAlternativa(),
							stockDTO.getDescripcionDisponibilidad(),
							stockDTO.isNotificationVisible());
					// The main article and each returned alternative are all cached from this one
					// response, so a later search keyed on any of them is a hit.
					cache.put(articulo.getArticuloPK(), stockCatalogoDTO);					
					dtoArticulo.setStockCatalogoDTO(stockCatalogoDTO);
					
					Set<StockCatalogoDTO> stockCatalogoDTOAlternativas = new HashSet<StockCatalogoDTO>();
					// Each returned alternative is matched back to the caller's DTOArticulo by key
					// to get the entity ArticuloPK used as cache key; the HashSet gives the
					// callback no ordering.
					for (Stock stockDTOAlternativa : stockDTO.getAlternativas()) {
						DTOArticulo dtoArticuloAlternativa = getDTOArticulo(alternativas, stockDTOAlternativa);
						StockCatalogoDTO stockCatalogoDTOAlternativa = new StockCatalogoDTO(dtoArticuloAlternativa.getUnArticulo().getArticuloPK(), stockDTOAlternativa.getColor(),
								stockDTOAlternativa.getDescripcionAlternativa(), stockDTOAlternativa.getDescripcionDisponibilidad(), stockDTOAlternativa.isNotificationVisible());

						stockCatalogoDTOAlternativas.add(stockCatalogoDTOAlternativa);
						cache.put(dtoArticuloAlternativa.getUnArticulo().getArticuloPK(), stockCatalogoDTOAlternativa);
					}
					
					articuloStockCallback.onStockCatalogoFound(dtoArticulo, stockCatalogoDTOAlternativas);
				}

			}, new FailureCallback() {
				public void onFailure( Throwable ex) {
					logger.error("Error al obtener asincronicamente el stock del articulo con id {} ", articulo.getArticuloPK(), ex);
					
					Set<StockCatalogoDTO> stockCatalogoDTOAlternativas = new HashSet<StockCatalogoDTO>();
					// Nothing is cached on failure, so the next search tries again; every
					// alternative passed in gets an error status.
					for (DTOArticulo alternativa : alternativas) {
						stockCatalogoDTOAlternativas.add(getStockCatalogoDTOError(alternativa.getUnArticulo().getArticuloPK()));
					}

					dtoArticulo.setStockCatalogoDTO(getStockCatalogoDTOError(articulo.getArticuloPK()));
					
					articuloStockCallback.onStockCatalogoFound(dtoArticulo, stockCatalogoDTOAlternativas);
				}
			});
		} else {
			// Answered synchronously on the calling thread, and onBeforeSearch is not called on
			// this path.
			Set<StockCatalogoDTO> stockCatalogoDTOAlternativas = new HashSet<StockCatalogoDTO>();
			for (DTOArticulo alternativa : alternativas) {
				stockCatalogoDTOAlternativas.add(searchOrDefault(alternativa.getUnArticulo().getArticuloPK()));
			}

			dtoArticulo.setStockCatalogoDTO(searchOrDefault(articulo.getArticuloPK()));
			
			articuloStockCallback.onStockCatalogoFound(dtoArticulo, stockCatalogoDTOAlternativas);
		}
	}

	private StockCatalogoDTO getStockCatalogoDTOError(ArticuloPK articuloPK) {
		// Error status: STOCK_ERROR_COLOR, empty alternative description, the availability-error
		// message and no notification.
		return new StockCatalogoDTO(articuloPK, StockCatalogoDTO.STOCK_ERROR_COLOR, "",
				Message.ARTICULO_STOCK_DISPONIBILIDAD_ERROR.getMessageDetail(), false);
	}

	private StockCatalogoDTO getStockCatalogoDTODefault(ArticuloPK articuloPK) {
		return new StockCatalogoDTO(articuloPK, StockCatalogoDTO.STOCK_DEFAULT_COLOR, "",
				Message.ARTICULO_STOCK_DISPONIBILIDAD_VERIFY.getMessageDetail(), false);
	}

}
