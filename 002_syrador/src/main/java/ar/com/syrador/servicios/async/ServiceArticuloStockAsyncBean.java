/*
 * Queries the stock of one article and its alternatives off the calling thread. findStock runs on
 * the executor named articuloStockExecutor. It builds a StockRequest from the entity keys with
 * getStockRequest, passes it to ServiceArcoreRefactor.getArticuloStock, and wraps the returned
 * Stock in an already-completed AsyncResult.
 */
package ar.com.syrador.servicios.async;

import ar.com.syrador.client.exception.AuthenticationException;
import ar.com.syrador.client.model.Stock;
import ar.com.syrador.client.model.StockRequest;
import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.servicios.ServiceArcoreRefactor;
import ar.com.syrador.utiles.messages.Message;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.util.concurrent.ListenableFuture;

@Named
public class ServiceArticuloStockAsyncBean implements ServiceArticuloAsyncStock {

    private static final Logger logger = LoggerFactory.getLogger(ServiceArticuloStockAsyncBean.class);

    @Inject
    private ServiceArcoreRefactor serviceArcoreRefactor;

    @Override
    @Async("articuloStockExecutor")
    public ListenableFuture<Stock> findStock(Articulo unArticulo, List<DTOArticulo> alts) throws ServiceException {
        logger.debug("consultando asincronicamente stock para artículo con id {} ", unArticulo.getId());
        try {
            return new AsyncResult<>(serviceArcoreRefactor.getArticuloStock(getStockRequest(unArticulo.getArticuloPK(), alts)));

        } catch (AuthenticationException e) {
            // An authentication failure is logged with the article and rethrown as a
            // ServiceException carrying the general web-service message; the caller sees it when
            // reading the returned future.
            logger.error("Error de autenticación cdo se quizo obtener el stock del articulo {}", unArticulo, e);
            throw new ServiceException(Message.GENERAL_WEBSERVICE_ERROR, e);

        }
    }

    /**
     * Copies each entity key into a client model key field by field (marcaId, codigo, supermedida)
     * and keeps the alternatives in list order; an empty list gives a request with no
     * alternatives, and every DTOArticulo must hold an article.
     */
    private StockRequest getStockRequest(ar.com.syrador.entidades.ArticuloPK articuloId, List<DTOArticulo> alternativas) {
        ar.com.syrador.client.model.ArticuloPK articuloPk = new ar.com.syrador.client.model.ArticuloPK(articuloId.getMarcaId(), articuloId.getCodigo(), articuloId.getSupermedida());
        List<ar.com.syrador.client.model.ArticuloPK> alternativasPk = new ArrayList<>(alternativas.size());
        ar.com.syrador.client.model.ArticuloPK altPk;
        ar.com.syrador.entidades.ArticuloPK altLocalPk;
        for (DTOArticulo alternativa : alternativas) {
            altLocalPk = alternativa.getUnArticulo().getArticuloPK();
            altPk = new ar.com.syrador.client.model.ArticuloPK(altLocalPk.getMarcaId(), altLocalPk.getCodigo(), altLocalPk.getSupermedida());
            alternativasPk.add(altPk);
        }
        return new StockRequest(articuloPk, alternativasPk);
    }
}
